/*
 * Shows a GIF from a file path carried in the launching Intent, with a back button, a share button
 * that hands the same path to FileUtils.shareFile, and a small banner below. previewGif builds
 * that Intent, and init reads the path before Glide loads it into the ImageView.
 */
package hao.xiu.tu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hao.xiu.tu.R;
import hao.xiu.tu.ad.AdActivity;
import hao.xiu.tu.util.FileUtils;

public class PreviewActivity extends AdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.image_gif)
    ImageView image_gif;

    @BindView(R.id.banner)
    ViewGroup bannerView;

    private String gifPath;

    public static void previewGif(Context context,String path){
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("path",path);
        context.startActivity(intent);
    }



    @Override
    protected void init() {

        topBar.setTitle("Gif预览");

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        topBar.addRightTextButton("分享", R.id.topbar_right_btn).setOnClickListener(v ->{
            FileUtils.shareFile(this,gifPath);
        });

        // The share listener reads gifPath only when tapped, so assigning it after the listener is
        // registered still works; a missing extra leaves it null.
        gifPath = getIntent().getStringExtra("path");

        Glide.with(this).asGif().load(gifPath).into(image_gif);
        
        showSecondPage_SmallBanner(bannerView);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preview_ui;
    }
}
