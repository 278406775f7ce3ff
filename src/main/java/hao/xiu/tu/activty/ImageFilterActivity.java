/*
 * Adds one button per filter. Each tap redraws the picture as first loaded through that filter's
 * matrix, so filters replace each other rather than stack. The first matrix is the identity, which
 * brings the picture back.
 */
package hao.xiu.tu.activty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Applies one of a few colour filters to the picture.
 */
public class ImageFilterActivity extends BasePicActivity {

    private static final String[] NAMES = {"原图", "黑白", "怀旧", "反色"};
    /**
     * Rows pair with NAMES by index, and each holds a 4×5 colour matrix. In the last row, each
     * colour becomes 255 minus itself; for example, red 200 becomes 55.
     */
    private static final float[][] FILTERS = {
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}};

    public static void start(Context context, String path) {
        start(context, ImageFilterActivity.class, "滤镜", path);
    }

    @Override
    protected void initEditor() {
        if (!loadBitmap()) {
            return;
        }
        Bitmap original = bitmap;
        for (int i = 0; i < NAMES.length; i++) {
            ColorMatrix filter = new ColorMatrix(FILTERS[i]);
            addTool(NAMES[i], v -> show(applyColorMatrix(original, filter)));
        }
    }
}
