/*
 * Binds StartActivity's dialog field to the view with id dialog as a plain View, so no type cast
 * is checked, using the decor view as root by default; unbind nulls it and throws if repeated.
 */
package hao.xiu.tu.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hao.xiu.tu.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.dialog = Utils.findRequiredView(source, R.id.dialog, "field 'dialog'");
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog = null;
  }
}
