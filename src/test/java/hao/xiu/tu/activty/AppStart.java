/*
 * Walks consent, splash and main screen in order, saving each after the main thread has gone idle.
 * Each step's intent comes from nextStarted, so the order of the click, the virtual wait and the
 * builds decides which screen gets captured.
 */
package hao.xiu.tu.activty;

import static hao.xiu.tu.activty.TestSupport.click;
import static hao.xiu.tu.activty.TestSupport.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import hao.xiu.tu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command of the README, not a test: runs the app from its launcher, StartActivity, and
 * saves a PNG of each screen it reaches under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Called by hand, since this class has no @Before.
        TestSupport.setUp();
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        save(start, "screen-1-consent.png");
        click(start.findViewById(R.id.positive));
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class, nextStarted()).setup().get();
        save(splash, "screen-2-splash.png");
        // Virtual time moves the splash on to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get(), "screen-3-main.png");
    }

    private static void save(Activity activity, String name) throws Exception {
        // Runs posted layout and drawing work first, so the capture shows a finished screen.
        TestSupport.idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes the
        // drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist or opening
        // the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/" + name);
    }
}
