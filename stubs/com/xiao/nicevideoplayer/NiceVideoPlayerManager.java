/*
 * Tracks one current player, releasing the old one when replaced.
 */
package com.xiao.nicevideoplayer;

/**
 * Stand-in for NiceVideoPlayer's manager (not served): holds the player that started last.
 */
public class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager instance = new NiceVideoPlayerManager();

    private NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return instance;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
