/*
 * Waits 1.5 seconds on the splash container, then starts MainActivity and closes itself so that
 * Back does not return to the splash.
 */
package hao.xiu.tu.activty;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import hao.xiu.tu.R;
import hao.xiu.tu.base.BaseActivity;

/**
 * Splash screen: shows the app's name for a moment, then opens the main screen.
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Bound by BaseActivity's ButterKnife.bind before init runs, so it is set when postDelayed is
     * called.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        mSplashContainer.postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 1500);
    }
}
