/*
 * Keeps the loaded picture untouched and paints onto a mutable copy that the view shows. Each
 * touch event maps the finger into bitmap pixels and repaints the 3×3 blocks around it. Block
 * colours always come from the untouched original.
 */
package hao.xiu.tu.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Where the finger passes over the picture, it turns into mosaic blocks, each filled with the
 * original colour at its centre.
 */
public class MosaicActivity extends BasePicActivity {

    public static void show(Context context, String path) {
        start(context, MosaicActivity.class, "马赛克", path);
    }

    private Bitmap original;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEditor() {
        if (!loadBitmap()) {
            return;
        }
        original = bitmap;
        // The copy is mutable, which the Canvas below needs; the original stays as the colour
        // source.
        show(original.copy(Bitmap.Config.ARGB_8888, true));
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The block side is a thirtieth of the longer side, with a minimum of 4: 1200×900 gives
        // 40, and 90×60 gives 4.
        int block = Math.max(4, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 30);
        image.setOnTouchListener((v, event) -> {
            Matrix toBitmap = new Matrix();
            image.getImageMatrix().invert(toBitmap);
            float[] point = {event.getX(), event.getY()};
            toBitmap.mapPoints(point);
            // floor puts points just left of or above the picture in block -1; a plain cast would
            // put -5 in block 0.
            int col = (int) Math.floor(point[0] / block), row = (int) Math.floor(point[1] / block);
            for (int c = col - 1; c <= col + 1; c++) {
                for (int r = row - 1; r <= row + 1; r++) {
                    // Samples at the block centre, clamped to the last pixel: with width 100 and
                    // block 40, column 2 gives 100, which is clamped to 99.
                    int x = Math.min(c * block + block / 2, original.getWidth() - 1);
                    int y = Math.min(r * block + block / 2, original.getHeight() - 1);
                    if (c >= 0 && r >= 0 && c * block < original.getWidth() && r * block < original.getHeight()) {
                        paint.setColor(original.getPixel(x, y));
                        canvas.drawRect(c * block, r * block, (c + 1) * block, (r + 1) * block, paint);
                    }
                }
            }
            image.invalidate();
            // Returning true takes the whole gesture, so move events keep arriving.
            return true;
        });
    }
}
