/*
 * Crop screen. It decodes the image at the "camera_path" extra into a CropImageView with free-form
 * cropping. Saving writes the cropped bitmap as a PNG into the app's image directory and refreshes
 * the system album. It then sets RESULT_OK with the new path under the same "camera_path" key and
 * finishes. Both the top-bar save icon and adCloseCallBack lead to save().
 */
package hao.xiu.tu.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.jarlen.photoedit.crop.CropImageView;
import cn.jarlen.photoedit.utils.FileUtils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hao.xiu.tu.App;
import hao.xiu.tu.R;
import hao.xiu.tu.ad.AdActivity;

public class ImageCropActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.cropmageView)
    CropImageView cropImage;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private String mPath = null;

    @Override
    protected int getContentViewId() {
        return R.layout.crop_image;
    }

    @Override
    protected void init() {
        topBar.setTitle("图片裁剪");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topBar.addRightImageButton(R.mipmap.ic_picture_editor_save, R.id.qmui_dialog_edit_right_icon)
                .setOnClickListener(view -> save());

        mPath = getIntent().getStringExtra("camera_path");
        Bitmap bitmap = BitmapFactory.decodeFile(mPath);
        // The corner bitmap draws the drag handles at the crop overlay's corners.
        Bitmap cornerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.crop_button);

        cropImage.setCropOverlayCornerBitmap(cornerBitmap);
        cropImage.setImageBitmap(bitmap);
        cropImage.setGuidelines(1);
        // false allows any crop width-to-height ratio.
        cropImage.setFixedAspectRatio(false);
        showSecondPage_SmallBanner(bannerView);
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        save();
    }

    private void save() {
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        // The file name is the current time in milliseconds, giving a path of the form
        // <imgPath>/<millis>.png. The 100 passed below is the highest compression quality.
        String path = App.getContext().getImgPath()+"/" + System.currentTimeMillis() + ".png";
        FileUtils.writeImage(cropImage.getCroppedImage(), path, 100);
        hao.xiu.tu.util.FileUtils.refreshSystemAlbum(activity, path);
        Intent intent = new Intent();
        // The result reuses the key that init reads, so a caller gets the cropped file's path
        // under "camera_path".
        intent.putExtra("camera_path", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Puts the source path under "camera_path", the key init reads.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.putExtra("camera_path", path);
        context.startActivity(intent);
    }
}
