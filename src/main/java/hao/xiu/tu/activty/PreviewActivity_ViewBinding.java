/*
 * Looks up PreviewActivity's top bar, GIF ImageView and banner container by id and assigns them to
 * its fields. Each lookup is required, so a layout lacking any of these ids makes construction
 * throw. unbind nulls all three fields and throws if called a second time.
 */
package hao.xiu.tu.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hao.xiu.tu.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  /**
   * With no explicit root, the search covers the activity's whole window decor view, so init must
   * run after the content view is set.
   */
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.image_gif = Utils.findRequiredViewAsType(source, R.id.image_gif, "field 'image_gif'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.image_gif = null;
    target.bannerView = null;
  }
}
