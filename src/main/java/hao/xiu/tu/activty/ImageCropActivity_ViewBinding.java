/*
 * Binds ImageCropActivity's topBar, cropImage and bannerView fields to the R.id.topBar,
 * R.id.cropmageView and R.id.bannerView views. findRequiredViewAsType throws if a view is missing
 * or has the wrong type. unbind() nulls all three fields and marks the binding cleared.
 */
package hao.xiu.tu.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jarlen.photoedit.crop.CropImageView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hao.xiu.tu.R;

public class ImageCropActivity_ViewBinding implements Unbinder {
  private ImageCropActivity target;

  public ImageCropActivity_ViewBinding(ImageCropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageCropActivity_ViewBinding(ImageCropActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.cropImage = Utils.findRequiredViewAsType(source, R.id.cropmageView, "field 'cropImage'", CropImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ImageCropActivity target = this.target;
    // A second unbind() throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.cropImage = null;
    target.bannerView = null;
  }
}
