/*
 * Plays one video in a NiceVideoPlayer driven by a TxVideoPlayerController, taking the title and
 * the source string from Intent extras set by playVideo, with a small banner on the page. The
 * player is released through the shared NiceVideoPlayerManager when the activity is destroyed, and
 * a back press first leaves full screen before closing the screen.
 */
package hao.xiu.tu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import hao.xiu.tu.R;
import hao.xiu.tu.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar ;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer ;

    @BindView(R.id.banner)
    ViewGroup bannerView;


    /**
     * rawId is a String rather than a resource int; it is passed unchanged to setUp as the
     * player's source.
     */
    public static void playVideo(Context context, String title , String rawId){
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title",title);
        intent.putExtra("rawId",rawId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {

        initVideoPlayer();
    }

    private void initVideoPlayer(){


        String title = getIntent().getStringExtra("title");

        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
            .setOnClickListener(v -> finish());

        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(rawId, null);
        // The controller gets the same title as the top bar and must be attached before start so
        // it is in place when playback begins.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();

        showSecondPage_SmallBanner(bannerView);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so playback is stopped while the activity still exists.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, back only exits full screen and keeps the activity open; the null check
        // covers a back press before the views are bound.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();

    }
}
