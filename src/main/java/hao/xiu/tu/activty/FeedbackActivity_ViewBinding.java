/*
 * Wires FeedbackActivity's etContent field and gives the submit and back views click listeners
 * that forward to onViewClick. The clickable views are kept in fields so unbind() can detach their
 * listeners later. Any required view missing from the layout makes the constructor throw.
 */
package hao.xiu.tu.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hao.xiu.tu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View tijiaoView;
    private View backView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tijiao, "method 'onViewClick'");
        tijiaoView = view;
        // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not call
        // onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Binding state is single use. After one unbind, target is null and any further call
        // throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;

        // Removing the listeners releases the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        tijiaoView.setOnClickListener(null);
        tijiaoView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
