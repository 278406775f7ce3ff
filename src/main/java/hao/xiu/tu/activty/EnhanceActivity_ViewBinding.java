/*
 * Binds EnhanceActivity's topbar field to the R.id.topbar view. The single-argument constructor
 * searches the window's decor view. unbind() clears the field again.
 */
package hao.xiu.tu.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hao.xiu.tu.R;

public class EnhanceActivity_ViewBinding implements Unbinder {
  private EnhanceActivity target;

  public EnhanceActivity_ViewBinding(EnhanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnhanceActivity_ViewBinding(EnhanceActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    EnhanceActivity target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
  }
}
