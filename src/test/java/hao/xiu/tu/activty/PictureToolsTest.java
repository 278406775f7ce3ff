/*
 * Tests each picture tool end to end. A tool is opened from its button on the main screen with a
 * generated half red, half blue picture, driven through its controls, and saved. The saved file is
 * then decoded to check its size or pixels. open and save hold the shared steps: the picker's
 * answer must lead to the expected tool. Saving must write into the app's image folder, register
 * the file with the media scanner, open the preview and close the tool.
 */
package hao.xiu.tu.activty;

import static hao.xiu.tu.activty.TestSupport.click;
import static hao.xiu.tu.activty.TestSupport.nextStarted;
import static hao.xiu.tu.activty.TestSupport.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import hao.xiu.tu.App;
import hao.xiu.tu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    /** The tool's button, the picker answered with a picture of width x height, the tool's screen. */
    private <T extends Activity> T open(int button, Class<T> tool, int width, int height) throws Exception {
        // pick answers the picker with this one picture and returns whatever started next.
        Intent intent = TestSupport.pick(main, main.findViewById(button), picture("in.png", width, height));
        assertEquals(tool.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(tool, intent).setup().get();
    }

    /** 处理并保存: the saved picture is registered with the gallery and previewed. */
    private Bitmap save(BasePicActivity tool) {
        click(tool.findViewById(R.id.top_bar_right_text));
        Intent preview = nextStarted();
        assertEquals(PreviewPicActivity.class.getName(), preview.getComponent().getClassName());
        String path = preview.getStringExtra("path");
        // The file must sit directly in the app's image folder.
        assertEquals(App.getContext().getImgPath(), new File(path).getParent());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertTrue(tool.isFinishing());
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Equal red, green and blue means the pixel carries no colour.
     */
    private static void assertGrey(int pixel) {
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
    }

    @Test
    public void filterSavesTheFilteredPicture() throws Exception {
        ImageFilterActivity filter = open(R.id.lvjing, ImageFilterActivity.class, 20, 20);
        // The second filter in the bar turns the picture grey; red above 50 rules out a black
        // result.
        click(filter.tools.getChildAt(1));
        int pixel = save(filter).getPixel(2, 2);
        assertGrey(pixel);
        assertTrue(Color.red(pixel) > 50);
    }

    @Test
    public void cropSavesTheFramedPartAsPng() throws Exception {
        ImageCropActivity crop = open(R.id.caijian, ImageCropActivity.class, 50, 50);
        // The dialog's confirm icon crops, and the path goes back to the caller as camera_path.
        click(crop.findViewById(R.id.qmui_dialog_edit_right_icon));
        String path = shadowOf(crop).getResultIntent().getStringExtra("camera_path");
        assertTrue(path.startsWith(App.getContext().getImgPath()) && path.endsWith(".png"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // A 50 × 50 source saves as 40 × 40, so with no dragging the crop frame does not cover the
        // whole picture.
        assertEquals(40, saved.getWidth());
        assertEquals(40, saved.getHeight());
    }

    @Test
    public void adjustChangesBrightnessAndSaturation() throws Exception {
        EnhanceActivity enhance = open(R.id.tiaojie, EnhanceActivity.class, 20, 20);
        // Each bar follows its label: brightness, contrast, saturation.
        ((SeekBar) enhance.tools.getChildAt(5)).setProgress(0);
        ((SeekBar) enhance.tools.getChildAt(1)).setProgress(200);
        // Saturation at 0 leaves grey, and red above 150 shows that the brightness bar, set to
        // 200, raised it.
        int pixel = save(enhance).getPixel(2, 2);
        assertGrey(pixel);
        assertTrue(Color.red(pixel) > 150);
    }

    @Test
    public void rotateTurnsAQuarterPerTap() throws Exception {
        JqActivity rotate = open(R.id.xuanzhuan, JqActivity.class, 40, 20);
        // One tap turns 40 × 20 into 20 × 40, swapping width and height.
        click(rotate.tools.getChildAt(0));
        Bitmap saved = save(rotate);
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // The left half, red, is now on top.
        assertEquals(Color.RED, saved.getPixel(10, 5));
        assertEquals(Color.BLUE, saved.getPixel(10, 35));
    }

    @Test
    public void mosaicCoversWhereTheFingerPasses() throws Exception {
        MosaicActivity mosaic = open(R.id.masaike, MosaicActivity.class, 60, 60);
        // Layout must finish first; otherwise the image's size is 0 and the touch lands at the
        // corner.
        TestSupport.idle();
        float x = mosaic.image.getWidth() / 2f, y = mosaic.image.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at the centre is enough to paint one block.
        mosaic.image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        Bitmap saved = save(mosaic);
        // The block at the centre takes the colour of its centre, blue, over the red half.
        assertEquals(Color.BLUE, saved.getPixel(28, 30));
        // The corner, far from the touch, keeps its red.
        assertEquals(Color.RED, saved.getPixel(2, 2));
    }

    @Test
    public void editorsCloseOnMissingInputAndRemoveFailedOutput() throws Exception {
        // An intent with no picture makes the editor show a toast and finish at once.
        ImageFilterActivity none = Robolectric.buildActivity(ImageFilterActivity.class, new Intent()).setup().get();
        assertEquals("图片有误或不存在！", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        EnhanceActivity enhance = open(R.id.tiaojie, EnhanceActivity.class, 20, 20);
        File partial = new File(App.getContext().getImgPath(), "partial.png");
        assertTrue(partial.createNewFile());
        TestSupport.serveMedia();
        // A failed save deletes its partial file and leaves the editor open.
        enhance.onEditorListenerShowImg(partial.getPath()).onFailure();
        assertFalse(partial.exists());
        assertFalse(enhance.isFinishing());
    }
}
