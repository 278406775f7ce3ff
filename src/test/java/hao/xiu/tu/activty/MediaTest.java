/*
 * Robolectric tests, with native graphics, of the tools that produce media: stitching pictures,
 * turning pictures into an MP4, reading its info back, playing a clip, and sharing a GIF. setUp
 * builds a fresh MainActivity for each test. TestSupport.pick answers the picker, and the next
 * screen is built from the intent started after it.
 */
package hao.xiu.tu.activty;

import static hao.xiu.tu.activty.TestSupport.click;
import static hao.xiu.tu.activty.TestSupport.nextStarted;
import static hao.xiu.tu.activty.TestSupport.picture;
import static hao.xiu.tu.activty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import hao.xiu.tu.R;
import hao.xiu.tu.entity.RxFFmpegMediaInfo;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void spliceJoinsThePicturesOneBelowAnother() throws Exception {
        click(main.findViewById(R.id.tuping));
        SplicingTemplateActivity splice = Robolectric.buildActivity(SplicingTemplateActivity.class, nextStarted()).setup().get();
        // From widths 20 and 40, the joined picture is 20 wide and 10 + 20 = 30 tall. So the
        // square is scaled to the first picture's width (40 × 40 becomes 20 × 20) and placed below
        // it.
        TestSupport.pick(splice, splice.tools.getChildAt(0), picture("wide.png", 20, 10), picture("square.png", 40, 40));
        click(splice.findViewById(R.id.top_bar_right_text));
        // The saved file's path travels on the started intent as "path".
        String path = nextStarted().getStringExtra("path");
        Bitmap joined = BitmapFactory.decodeFile(path);
        assertEquals(20, joined.getWidth());
        assertEquals(30, joined.getHeight());
    }

    /**
     * Shared by two tests. Three pictures of the same size go through the tool, and the player's
     * intent carries the MP4 path as "rawId". The result arrives later, so waitFor polls for the
     * start.
     */
    private String slideshow() throws Exception {
        Intent intent = TestSupport.pick(main, main.findViewById(R.id.tuzhuan),
                picture("1.png", 64, 48), picture("2.png", 64, 48), picture("3.png", 64, 48));
        ToVideoActivity toVideo = Robolectric.buildActivity(ToVideoActivity.class, intent).setup().get();
        click(toVideo.findViewById(R.id.top_bar_right_text));
        Intent[] player = new Intent[1];
        // The intent is held in an array because the lambda cannot assign a local variable.
        waitFor(() -> (player[0] = nextStarted()) != null);
        assertEquals(SimplePlayer.class.getName(), player[0].getComponent().getClassName());
        return player[0].getStringExtra("rawId");
    }

    @Test
    public void picturesBecomeAnMp4OfOneFrameEachThatThePlayerOpens() throws Exception {
        String mp4 = slideshow();
        assertTrue(mp4.endsWith(".mp4") && mp4.startsWith(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath()));
        // One frame per picture, so three pictures give three frames.
        assertEquals(3, MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(new File(mp4))).getVideoTrack().getMeta().getTotalFrames());
    }

    @Test
    public void mediaInfoComesFromTheFile() throws Exception {
        RxFFmpegMediaInfo info = new RxFFmpegMediaInfo(slideshow());
        // At one frame per second, each picture is shown for one second.
        assertEquals(1f, info.getFrameRate(), 0);
        // The rate must be positive and must also differ from 400, so a result of exactly 400
        // fails even though it is positive.
        assertTrue(info.getBitRate() > 0 && info.getBitRate() != 400f);
    }

    @Test
    public void playerShowsTheTitlePlaysAndBackLeavesFullScreenFirst() {
        SimplePlayer.playVideo(main, "片段", "/sdcard/clip.mp4");
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, nextStarted()).setup().get();
        NiceVideoPlayer video = player.videoPlayer;
        VideoView view = (VideoView) video.getChildAt(0);
        // The path reaches the player's VideoView unchanged.
        assertEquals("/sdcard/clip.mp4", shadowOf(view).getVideoPath());
        assertEquals(1, shadowOf(view).getCurrentVideoState());
        ArrayList<View> title = new ArrayList<>();
        video.findViewsWithText(title, "片段", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());

        ArrayList<View> fullScreen = new ArrayList<>();
        video.findViewsWithText(fullScreen, "全屏", View.FIND_VIEWS_WITH_TEXT);
        click(fullScreen.get(0));
        assertTrue(video.isFullScreen());
        // The first back leaves full screen and keeps the activity open; only the second back
        // finishes it.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void gifLoadsAndIsShared() throws Exception {
        File gif = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "a.gif");
        // The bytes go into the app's external files folder so the preview can open them by path.
        Files.write(gif.toPath(), Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw=="));
        PreviewActivity.previewGif(main, gif.getPath());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, nextStarted()).setup().get();
        // Glide decodes off the main thread, so the test polls until a GifDrawable has been set.
        waitFor(() -> preview.image_gif.getDrawable() instanceof GifDrawable);
        click(preview.findViewById(R.id.topbar_right_btn));
        // The share button starts a chooser, and the send intent rides inside it as EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream is a content URI under the app's FileProvider authority.
        assertEquals("hao.xiu.tu.fileprovider", share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getAuthority());
    }
}
