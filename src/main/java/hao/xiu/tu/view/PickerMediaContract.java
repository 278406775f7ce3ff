/*
 * Puts a PickerMediaParameter into the intent that starts PickerMediaActivity, and turns the
 * picker's reply back into a PickerMediaResutl keyed by the request code found inside that reply.
 */
package hao.xiu.tu.view;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import hao.xiu.tu.activty.PickerMediaActivity;
import hao.xiu.tu.entity.PickerMediaParameter;
import hao.xiu.tu.entity.PickerMediaResutl;

/**
 * Opens the picker with the parameter. The picker hands the parameter back with its choice, so the
 * result carries the request code even when the caller was made again in between.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        return new Intent(context, PickerMediaActivity.class).putExtra(PickerMediaParameter.PICKER_MEDIA, input);
    }

    @Override
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        // A cancelled or data-less reply still yields a result, with DEFAULT_REQUEST_CODE and no
        // data, so callers never receive null.
        if (resultCode != PickerMediaParameter.RESULT_OK || intent == null) {
            return new PickerMediaResutl(PickerMediaParameter.DEFAULT_REQUEST_CODE);
        }
        // The contract keeps no state; the request code comes from the parameter echoed in the
        // reply.
        PickerMediaParameter parameter = intent.getParcelableExtra(PickerMediaParameter.PICKER_MEDIA);
        PickerMediaResutl result = new PickerMediaResutl(parameter.getRequestCode());
        // The chosen media list is taken as sent under PICKER_MEDIA_DATA.
        result.addData(intent.getParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA_DATA));
        return result;
    }
}
