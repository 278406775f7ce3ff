/*
 * Home tab: shows the device's pictures in a cover-flow list and offers three editing tools. A
 * tool tap only records the tapped view and shows a video ad. When the ad closes, fragmentAdClose
 * launches the picker with request code 1, 2 or 3 based on that view. The result callback
 * registered in onAttach then maps the code back to the filter, crop or enhance screen, passing
 * the first picked path. mImgs mirrors the adapter's items by index, so a click position can be
 * turned into an image path for the full-screen preview.
 */
package hao.xiu.tu.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import hao.xiu.tu.R;
import hao.xiu.tu.activty.EnhanceActivity;
import hao.xiu.tu.activty.ImageCropActivity;
import hao.xiu.tu.activty.ImageFilterActivity;
import hao.xiu.tu.ad.AdFragment;
import hao.xiu.tu.adapter.RcfViewAdapter;
import hao.xiu.tu.entity.MediaModel;
import hao.xiu.tu.entity.PickerMediaParameter;
import hao.xiu.tu.util.MediaUtils;
import hao.xiu.tu.view.CoverFlowLayoutManger;
import hao.xiu.tu.view.PickerMediaContract;
import hao.xiu.tu.view.RecyclerCoverFlow;

import java.util.ArrayList;
import java.util.List;

public class HomeFrament extends AdFragment {

    @BindView(R.id.rcfView)
    RecyclerCoverFlow rcfView;

    private RcfViewAdapter mRcfViewAdapter;
    /**
     * The index must match the adapter's item positions, because the click handler looks up
     * mImgs.get(position).
     */
    private List<String> mImgs = new ArrayList<>();
    private ActivityResultLauncher<PickerMediaParameter> pickerMedia;
    /**
     * Remembers which tool button was tapped until the ad closes. It is cleared after each use, so
     * an ad closing without a tool tap launches nothing.
     */
    private View clickedView;

    @OnClick({R.id.lvjing,R.id.tiaojie,R.id.caijian})
    public void OnClick(View view) {
        // The tool action is deferred; the picker opens only from fragmentAdClose, after the ad
        // has been dismissed.
        clickedView = view;
        showVideoAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        initRcf();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {


    }

    private void initRcf() {
        // Starts with no data; the list stays empty until the permission is granted and loadPics
        // fills it.
        mRcfViewAdapter = new RcfViewAdapter(null);
        XXPermissions.with(getContext())
                .permission(
                        "android.permission.MANAGE_EXTERNAL_STORAGE"
                )
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        hideLoading();
                        // Pictures load only when every requested permission was granted. A
                        // partial grant just hides the loading indicator, the same as a denial.
                        if (all) {
                            loadPics();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        hideLoading();
                    }
                });

        // Attached right away, before the asynchronous permission result arrives. loadPics later
        // fills whichever adapter the field holds at that moment.
        rcfView.setAdapter(mRcfViewAdapter);
        mRcfViewAdapter.setOnItemClickListener((adapter, view, position) -> ImagePreview.getInstance()
                // 上下文
                .setContext(requireContext())
                // 大图 imageSource
                .setImage(mImgs.get(position))
                // 隐藏关闭按钮
                .setShowCloseButton(false)
                // 隐藏保存按钮
                .setShowDownButton(false).start());
        rcfView.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
            @Override
            public void onItemSelected(int position) {
            }
        });
    }

    private void loadPics() {

        // An empty or null result returns early, leaving the previous adapter contents, mImgs and
        // rcfView visibility untouched.
        MediaUtils.loadPictures(requireActivity(), new MediaUtils.LoadMediaCallback() {
            @Override
            public void callback(ArrayList<MediaModel> datalist) {
                if (datalist == null || datalist.size() == 0) {
                    return;
                }
                rcfView.setVisibility(View.VISIBLE);
                mRcfViewAdapter.setNewInstance(datalist);
                // 与适配器数据保持一致，避免重复加载时下标错位
                mImgs.clear();
                for (MediaModel model : datalist) {
                    mImgs.add(model.getPath());
                }
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens in onAttach because the ActivityResult API requires launchers to be
        // registered before the fragment reaches STARTED.
        pickerMedia = registerForActivityResult(new PickerMediaContract(), result -> {
            if (result.isPicker()) {
                // The codes match fragmentAdClose: lvjing gives 1 (filter), caijian gives 2
                // (crop), tiaojie gives 3 (enhance). Only the first item is read, since these
                // requests use the default max of 1.
                switch (result.getRequestCode()) {
                    case 1:
                        ImageFilterActivity.start(mContext, result.getResultData().get(0).getPath());
                        break;
                    case 2:
                        ImageCropActivity.start(mContext, result.getResultData().get(0).getPath());
                        break;
                    case 3:
                        EnhanceActivity.show(mContext, result.getResultData().get(0).getPath());
                        break;

                }

            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Posting to rcfView's queue delays the launch until the ad-close callback has returned.
        rcfView.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.lvjing:
                            pickerMedia.launch(new PickerMediaParameter().picture().requestCode(1));
                            break;
                        case R.id.caijian:
                            pickerMedia.launch(new PickerMediaParameter().picture().requestCode(2));
                            break;
                        case R.id.tiaojie:
                            pickerMedia.launch(new PickerMediaParameter().picture().requestCode(3));
                            break;
                    }
                }
                // Cleared whether or not a case matched, so each tap triggers at most one launch.
                clickedView = null;
            }
        });
    }
}
