package io.microshow.rxffmpeg;

import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for RxFFmpeg (not served): getMediaInfo reads an MP4 file's video track with jcodec's
 * demuxer and answers with its bit rate and frame rate as "key=value unit;" pairs.
 */
public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /** An empty answer when the file can't be read as a video. */
    public String getMediaInfo(String path) {
        File file = new File(path);
        try (SeekableByteChannel channel = NIOUtils.readableChannel(file)) {
            // This stub reads only MP4 files and gives two keys, while RxFFmpeg probes any format
            // FFmpeg can open.
            DemuxerTrackMeta meta = MP4Demuxer.createMP4Demuxer(channel).getVideoTracks().get(0).getMeta();
            double seconds = meta.getTotalDuration();
            return "videostream_codecpar_bit_rate=" + Math.round(file.length() * 8 / 1000.0 / seconds) + " kb/s;"
                    + "videostream_r_frame_rate=" + Math.round(meta.getTotalFrames() / seconds) + " fps";
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
