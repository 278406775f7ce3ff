/*
 * ButterKnife binding for HomeFrament. The constructor looks up rcfView and the three tool buttons
 * in source and routes their clicks through debouncing listeners to target.OnClick. It keeps the
 * button references so unbind can detach those listeners and null out the fragment's field.
 */
package hao.xiu.tu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hao.xiu.tu.R;
import hao.xiu.tu.view.RecyclerCoverFlow;

public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  private View lvjingView;

  private View tiaojieView;

  private View caijianView;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the layout lacks the id, so all four views must exist in
    // the bound layout.
    target.rcfView = Utils.findRequiredViewAsType(source, R.id.rcfView, "field 'rcfView'", RecyclerCoverFlow.class);
    view = Utils.findRequiredView(source, R.id.lvjing, "method 'OnClick'");
    lvjingView = view;
    // DebouncingOnClickListener drops near-simultaneous repeat clicks, so one tap does not show
    // two ads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaojie, "method 'OnClick'");
    tiaojieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.caijian, "method 'OnClick'");
    caijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // The target is set to null first, so a second unbind call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcfView = null;

    lvjingView.setOnClickListener(null);
    lvjingView = null;
    tiaojieView.setOnClickListener(null);
    tiaojieView = null;
    caijianView.setOnClickListener(null);
    caijianView = null;
  }
}
