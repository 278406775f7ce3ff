/*
 * Fragment version of AdActivity: it is registered with EventBus from onCreate to onDestroy and
 * asks AdManager for ads bound to its host activity. It calls fragmentAdClose when the close event
 * for its own request arrives. It writes its class name into the static AdActivity.curVideoClass,
 * so activities and fragments share one slot and the latest requester wins. Unlike the activity
 * version, loadDialogAd here has no first-call skip and asks for a dialog ad whenever ads are
 * enabled.
 */
package hao.xiu.tu.ad;

import android.os.Bundle;

import hao.xiu.tu.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {

    private boolean isShowDialog = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /*
     * 主要方法---------------------------------------------------------------------------
     */

    /**
     * 显示视频广告,关闭后回调 fragmentAdClose
     */
    protected void showVideoAd() {
        showVideoAd1();
    }

    /**
     * 只显示视频广告
     */
    protected void showVideoAd1() {
        // With ads disabled, fragmentAdClose runs at once, so the follow-up to the ad still
        // happens.
        if (AdConfig.adDisable) {
            fragmentAdClose();
            return;
        }
        AdActivity.curVideoClass = getClass().getName();
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            // getActivity() supplies the host activity at the time of the call; OFF_WORK and
            // HOLIDAY use showVideoAd, and the working default uses showVideoAd1.
            AdManager.getInstance().setActivity(getActivity()).showVideoAd();
        } else {
            AdManager.getInstance().setActivity(getActivity()).showVideoAd1();
        }
    }

    /**
     * 加载对话框广告
     */
    private void loadDialogAd() {
        if (AdConfig.adDisable) {
            return;
        }
        isShowDialog = true;
        AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
    }


    protected void loadVacationDialog() {
        if (AdConfig.adDisable) {
            return;
        }
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            // 加载对话框广告
            isShowDialog = true;
            AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
        }
    }



    /*
     * ---------------------------------公共：事件--------------------------------------------------------------
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        // Matches by class name, and the first match sets the slot to null, so one close event
        // reaches fragmentAdClose at most once.
        if (getClass().getName().equals(AdActivity.curVideoClass)) {
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
            // Clears the flag that loadDialogAd or loadVacationDialog set when they requested a
            // dialog ad.
            if (isShowDialog) {
                isShowDialog = false;
            }
    }

    /*
     *  ---------------------------------回调：广告关闭 事件--------------------------------------------------------------
     */
    protected void fragmentAdClose() {
        // 子类按需重写
    }

}
