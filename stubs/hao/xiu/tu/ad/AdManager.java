package hao.xiu.tu.ad;

import android.app.Activity;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the ad service, which is not rebuilt here: no ad ever shows. A video ad "closes" at
 * once through ADCloseEvent, a dialog ad through ADDialogCloseEvent, and banners leave their
 * container empty.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        return this;
    }

    public void showVideoAd() {
        EventBus.getDefault().post(new ADCloseEvent());
    }

    public void showVideoAd1() {
        EventBus.getDefault().post(new ADCloseEvent());
    }

    public void loadDialogAdNew() {
        EventBus.getDefault().post(new ADDialogCloseEvent());
    }

    public void showBannerBottom(ViewGroup container) {
        container.removeAllViews();
    }

    public void showBannerMiddle(ViewGroup container) {
        container.removeAllViews();
    }
}
