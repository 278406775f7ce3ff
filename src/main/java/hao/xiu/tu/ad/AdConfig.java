/*
 * Holds the process-wide ad settings that AdActivity and AdFragment read: ad unit IDs behind
 * getters and setters, the adDisable switch, counter and threshold fields, and a vacation mode.
 * Apart from the VACATION constants, every field is static and non-final, so any code can change
 * these values while the app runs. Of these fields, the ad host classes read only adDisable and
 * vacation. The vacation value picks which AdManager video method they call and whether
 * loadVacationDialog requests a dialog ad.
 */
package hao.xiu.tu.ad;

/**
 * 广告配置文件
 */
public class AdConfig {
    /*
     * 广告ID---------------------------------------------------
     */

    private static String AD_APP_ID = "YOUR_AD_APP_ID";
    

    private static String SplashCodeId = "YOUR_SPLASH_CODE_ID";


    private static String BannerCodeId = "YOUR_BANNER_CODE_ID";



    /**
     * Unlike the other IDs it starts empty, and it has its own getter and setter pair further
     * down.
     */
    private static String BannerCodeId_600x150 = "";

    private static String DialogCodeId = "YOUR_DIALOG_CODE_ID";



    private static String VideoCodeId = "YOUR_VIDEO_CODE_ID";


    /*
     * 广告屏蔽----------------------------------------------------
     */
   public static boolean isShowAd = true;


    /**
     * 广告次数--视频
     */
     public static int showVideoCount = 0;
    /**
     * 视频广告次数阈值
     */
    public static int rewardAmount = 8;

    /**
     * 广告次数--对话框
     */
    public static int showDialogAdCount = 0;
    public static int dialogAdAmount = 6;



    /**
     * 是否屏蔽广告
     */
    public static boolean adDisable = false;





    /*
     * 广告ID getter & setter---------------------------------------------------
     */

    public static String getAdAppId() {
        return AD_APP_ID;

    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;

    }

    public static String getDialogCodeId() {
        return DialogCodeId;

    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static void setAdAppId(String adAppId) {
        AD_APP_ID = adAppId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600_150) {
        BannerCodeId_600x150 = bannerCodeId_600_150;
    }

    /**
     * The ad hosts test only for VACATION_WORKING, so OFF_WORK and HOLIDAY give the same behaviour
     * there.
     */
    public final static int VACATION_WORKING = 0;
    public final static int VACATION_OFF_WORK = 1;
    public final static int VACATION_HOLIDAY = 2;


    /**
     * In the working default, video requests go to AdManager.showVideoAd1 and loadVacationDialog
     * returns without requesting anything.
     */
    public static int vacation = VACATION_WORKING;


    /*
     *  umeng------------------------------------------------
     */
    public static String UmengId = "YOUR_UMENG_APP_KEY";

}
