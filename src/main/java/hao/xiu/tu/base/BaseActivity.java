/*
 * onCreate sets the context fields and the layout, binds views with ButterKnife, then calls init,
 * so subclasses see bound views there. Back goes through doOnBackPressed, which subclasses may
 * override.
 */
package hao.xiu.tu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        setContentView(getContentViewId());
        // Must follow setContentView, since binding looks views up in the layout.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    protected abstract int getContentViewId();

    protected abstract void init();
}
