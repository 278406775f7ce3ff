/*
 * Binds Tab2Frament to its view. It sets the i1 image field and routes clicks on the four tool
 * views to the single OnClick method, passing the clicked View. unbind undoes this once, and a
 * second call throws.
 */
package hao.xiu.tu.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hao.xiu.tu.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  /**
   * Each view is kept so that unbind can remove its listener.
   */
  private View xuanzhuanView;

  private View tupingView;

  private View tuzhuanView;

  private View masaikeView;

  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    this.target = target;

    View view;
    // These lookups fail with the given description when the id is missing from the layout.
    target.i1 = Utils.findRequiredViewAsType(source, R.id.i1, "field 'i1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xuanzhuan, "method 'OnClick'");
    xuanzhuanView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuping, "method 'OnClick'");
    tupingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuzhuan, "method 'OnClick'");
    tuzhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.masaike, "method 'OnClick'");
    masaikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    // The target doubles as the bound flag: clearing it first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i1 = null;

    xuanzhuanView.setOnClickListener(null);
    xuanzhuanView = null;
    tupingView.setOnClickListener(null);
    tupingView = null;
    tuzhuanView.setOnClickListener(null);
    tuzhuanView = null;
    masaikeView.setOnClickListener(null);
    masaikeView = null;
  }
}
