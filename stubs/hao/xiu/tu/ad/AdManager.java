package hao.xiu.tu.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the ad service, which is not rebuilt here: no ad ever shows. A video ad "closes" at
 * once through ADCloseEvent, a dialog ad through ADDialogCloseEvent, each posted to the main thread
 * as a real ad's close would come after the caller's setup; banners leave their container empty.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        return this;
    }

    public void showVideoAd() {
        close(new ADCloseEvent());
    }

    public void showVideoAd1() {
        close(new ADCloseEvent());
    }

    public void loadDialogAdNew() {
        close(new ADDialogCloseEvent());
    }

    private void close(Object event) {
        handler.post(() -> EventBus.getDefault().post(event));
    }

    public void showBannerBottom(ViewGroup container) {
        container.removeAllViews();
    }

    public void showBannerMiddle(ViewGroup container) {
        container.removeAllViews();
    }
}
