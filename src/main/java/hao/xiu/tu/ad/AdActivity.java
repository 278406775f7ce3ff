/*
 * Base activity that asks the AdManager singleton for ads and turns EventBus close events into a
 * subclass callback. It registers with the default EventBus in onCreate and unregisters in
 * onDestroy, so the subscriber methods fire only between those calls. Before a video request it
 * stores its class name in the static curVideoClass. When an ADCloseEvent arrives, only a matching
 * class clears that name and runs adCloseCallBack. When AdConfig.adDisable is set, a video request
 * runs the callback at once, and dialog and banner requests return without calling AdManager.
 */
package hao.xiu.tu.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import hao.xiu.tu.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {

    /**
     * Class name of the activity or fragment that last requested a video, or null once its close
     * event is handled; AdFragment writes the same field, so a later request from either replaces
     * an earlier one.
     */
    public static String curVideoClass;

    /**
     * Static, so it is shared by every AdActivity subclass in the process: only the first
     * loadDialogAd call among them skips the ad.
     */
    private static boolean isFirstDialog = true;

    protected boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示视频广告,关闭后回调 adCloseCallBack
     */
    protected void showVideoAd() {
        showVideoAd1();
    }

    /**
     * 只显示视频广告
     */
    protected void showVideoAd1() {
        // With ads disabled the callback still runs, so code waiting for the ad to close goes on
        // at once.
        if (AdConfig.adDisable) {
            adCloseCallBack();
            return;
        }
        curVideoClass = getClass().getName();
        // OFF_WORK and HOLIDAY both take the showVideoAd path; only the working default uses
        // showVideoAd1.
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            AdManager.getInstance().setActivity(this).showVideoAd();
        } else {
            AdManager.getInstance().setActivity(this).showVideoAd1();
        }
    }

    /**
     * 加载对话框广告，首次调用时跳过
     */
    private void loadDialogAd() {
        if ((!AdConfig.adDisable) && (!isFirstDialog)) {
            isShowDialog = true;
            AdManager.getInstance().setActivity(this).loadDialogAdNew();
        } else {
            isFirstDialog = false;
        }
    }


    protected void loadVacationDialog() {
        if (AdConfig.adDisable) {
            return;
        }
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            // 加载对话框广告
            isShowDialog = true;
            AdManager.getInstance().setActivity(this).loadDialogAdNew();
        }
    }



    //显示小窗口广告
    private void showBannerAd(ViewGroup bannerContainer) {
       if (AdConfig.adDisable) {
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerBottom(bannerContainer);

    }
    private void showMidBannerAd(ViewGroup bannerContainer) {
        if (AdConfig.adDisable) {
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerMiddle(bannerContainer);

    }



    private void showSecondPageAd_BigBanner(ViewGroup bannerContainer) {
        loadVacationDialog();
        showMidBannerAd(bannerContainer);
    }

    protected void showSecondPage_SmallBanner(ViewGroup bannerContainer) {
        loadVacationDialog();
        showBannerAd(bannerContainer);
    }

    /*
     * ---------------------------------公共：事件--------------------------------------------------------------
     */
    //adClose : adCloseCallBack
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        // The first handler whose class name matches sets the slot to null, so one close event
        // runs adCloseCallBack at most once, even with several live instances of that class.
        if (getClass().getName().equals(curVideoClass)) {
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }


    /*
     * ---------------------------------回调：广告关闭activity or fragment --------------------------------------------------------------
     */
    protected void adCloseCallBack() {
        // 子类按需重写
    }

}
