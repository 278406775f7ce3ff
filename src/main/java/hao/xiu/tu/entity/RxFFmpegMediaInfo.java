/*
 * Reads a video's bit rate and frame rate once, at construction, by asking RxFFmpeg for a
 * semicolon-separated key=value info string and parsing the two keys it cares about. After that
 * the values are fixed and only read through getters.
 */
package hao.xiu.tu.entity;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class RxFFmpegMediaInfo {

    private final String path;
    /**
     * These defaults, 400 and 50, remain whenever the matching key is absent from the info string.
     */
    private float bitRate = 400F;
    private float frameRate = 50F;

    private static final String BIT_RATE_TITLE = "videostream_codecpar_bit_rate";
    private static final String FRAME_RATE_TITLE = "videostream_r_frame_rate";

    public RxFFmpegMediaInfo(String path) {
        this.path = path;
        String mediaInfo = RxFFmpegInvoke.getInstance().getMediaInfo(path);
        System.out.println(mediaInfo);
        String[] infos = mediaInfo.split(";");
        for (String info : infos) {
            String[] split = info.split("=");
            if (split.length > 1) {
                if (split[0].equals(BIT_RATE_TITLE)) {
                    // Keeps the text before the last space: for a value such as "1200 kb/s",
                    // lastIndexOf(" ") is 4 and "1200" parses to 1200.0. A value with no space
                    // makes lastIndexOf return -1, and substring then throws.
                    bitRate = Float.parseFloat(split[1].substring(0, split[1].lastIndexOf(" ")));
                }
                if (split[0].equals(FRAME_RATE_TITLE)) {
                    frameRate = Float.parseFloat(split[1].substring(0, split[1].lastIndexOf(" ")));
                }
            }
        }
    }

    public String getPath() {
        return path;
    }

    public float getBitRate() {
        return bitRate;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public void print() {
        System.out.println("RxFFmpegMediaInfo{" +
                "bitRate=" + bitRate +
                ", frameRate=" + frameRate +
                "'}");
    }
}
