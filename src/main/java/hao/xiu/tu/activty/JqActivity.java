/*
 * Copies the path from its own extra into the extra that loadBitmap reads, then adds one rotate
 * button.
 */
package hao.xiu.tu.activty;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns the picture named by the picturePath extra 90° clockwise per tap.
 */
public class JqActivity extends BasePicActivity {

    @Override
    protected void initEditor() {
        topbar.setTitle("旋转");
        getIntent().putExtra(IMAGE_PATH, getIntent().getStringExtra("picturePath"));
        if (!loadBitmap()) {
            return;
        }
        addTool("旋转90°", v -> {
            Matrix matrix = new Matrix();
            // Rotates the current bitmap, not the first one, so taps add up: four taps bring the
            // picture back to where it started.
            matrix.postRotate(90);
            show(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        });
    }
}
