/*
 * Second tab, offering four tools that each run only after a video ad closes. Three of them open
 * the media picker with a request code, and the registered result callback maps that code to a
 * screen. Code 0 picks 2 to 20 pictures and sends all their paths to ToVideoActivity, code 1 opens
 * JqActivity with type 4 and one picture, and code 2 opens MosaicActivity. The tuping tool skips
 * the picker and opens the splicing template screen directly.
 */
package hao.xiu.tu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import hao.xiu.tu.R;
import hao.xiu.tu.activty.JqActivity;
import hao.xiu.tu.activty.MosaicActivity;
import hao.xiu.tu.activty.SplicingTemplateActivity;
import hao.xiu.tu.activty.ToVideoActivity;
import hao.xiu.tu.ad.AdFragment;
import hao.xiu.tu.entity.MediaModel;
import hao.xiu.tu.entity.PickerMediaParameter;
import hao.xiu.tu.view.PickerMediaContract;

import java.util.ArrayList;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.i1)
    ImageView i1;
    private ActivityResultLauncher<PickerMediaParameter> pickerMedia;
    /**
     * Holds the tapped tool until the ad closes, and is cleared after every dispatch.
     */
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @OnClick({R.id.xuanzhuan, R.id.tuping, R.id.tuzhuan, R.id.masaike})
    public void OnClick(View view) {
        clickedView = view;
        showVideoAd();
    }

    @Override
    protected void init() {
        super.init();
        // The launcher must be registered before the fragment reaches STARTED, as the
        // ActivityResult API requires, so init has to run that early.
        pickerMedia = registerForActivityResult(new PickerMediaContract(), result -> {
            if (result.isPicker()) {
                switch (result.getRequestCode()) {
                    case 0:
                        // Collects every picked path in the order the picker returned them,
                        // because the video screen takes the whole list.
                        ArrayList<String> paths=new ArrayList<>();
                        for (MediaModel m: result.getResultData()){
                            paths.add(m.getPath());
                        }
                        ToVideoActivity.show(requireActivity(), paths);
                        break;
                    case 1:
                        Intent intent = new Intent(getContext(), JqActivity.class);
                        // JqActivity receives the mode value 4 under the key "type", plus the
                        // single path under "picturePath".
                        intent.putExtra("type", 4);
                        intent.putExtra("picturePath", result.getResultData().get(0).getPath());
                        startActivity(intent);
                        break;
                    case 2:
                        MosaicActivity.show(getContext(), result.getResultData().get(0).getPath());
                        break;
                }
            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        i1.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.xuanzhuan:
                            pickerMedia.launch(new PickerMediaParameter().picture().requestCode(1));
                            break;
                        case R.id.tuping:
                            Intent intent = new Intent(mContext, SplicingTemplateActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.tuzhuan:
                            // Only this request allows more than one item, between 2 and 20
                            // pictures. The other requests keep the default of exactly one, which
                            // is why their cases read only index 0.
                            pickerMedia.launch(new PickerMediaParameter().picture().min(2).max(20).requestCode(0));
                            break;
                        case R.id.masaike:
                            pickerMedia.launch(new PickerMediaParameter().picture().requestCode(2));
                            break;
                    }
                }
                // Reset unconditionally, so a later ad close with no new tap does nothing.
                clickedView = null;
            }
        });
    }
}
