package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * Stand-in for NiceVideoPlayer (not served): plays the file through android.widget.VideoView with
 * the controller laid over it. Full screen moves the player onto the whole window; exitFullScreen
 * puts it back where it was.
 */
public class NiceVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private int playerType;
    private String url;
    private ViewGroup normalParent;
    private ViewGroup.LayoutParams normalParams;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerType(int playerType) {
        // This stub stores the type but never reads it, while NiceVideoPlayer picks its IjkPlayer
        // or native MediaPlayer engine by it.
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        // This stub ignores headers, while NiceVideoPlayer hands them to its media player along
        // with the URL.
        this.url = url;
    }

    public void setController(TxVideoPlayerController controller) {
        controller.setPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        videoView.setVideoPath(url);
        videoView.start();
    }

    public void release() {
        videoView.stopPlayback();
    }

    public boolean isFullScreen() {
        return normalParent != null;
    }

    public void enterFullScreen() {
        if (isFullScreen()) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void exitFullScreen() {
        if (!isFullScreen()) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalParams);
        normalParent = null;
    }
}
