package hao.xiu.tu.view;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import hao.xiu.tu.activty.PickerMediaActivity;
import hao.xiu.tu.entity.PickerMediaParameter;
import hao.xiu.tu.entity.PickerMediaResutl;

/**
 * Opens the picker with the parameter. The Parcel does not carry the request code, so the contract
 * keeps it and hands it back with the result.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {

    private int requestCode = PickerMediaParameter.DEFAULT_REQUEST_CODE;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        requestCode = input.getRequestCode();
        return new Intent(context, PickerMediaActivity.class).putExtra(PickerMediaParameter.PICKER_MEDIA, input);
    }

    @Override
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        PickerMediaResutl resutl = new PickerMediaResutl(requestCode);
        if (resultCode == PickerMediaParameter.RESULT_OK && intent != null) {
            resutl.addData(intent.getParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA_DATA));
        }
        return resutl;
    }
}
