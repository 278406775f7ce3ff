/*
 * Builds three 0–200 bars under the picture. A move on any bar rebuilds one colour matrix from all
 * three and applies it to the picture as first loaded. Changes therefore never stack on an earlier
 * result.
 */
package hao.xiu.tu.activty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Brightness, contrast and saturation, each a bar from 0 to 200 with 100 leaving the picture as
 * it is.
 */
public class EnhanceActivity extends BasePicActivity {

    private final SeekBar[] bars = new SeekBar[3];
    /**
     * The picture as loaded; every adjustment starts from it.
     */
    private Bitmap original;

    public static void show(Context context, String path) {
        start(context, EnhanceActivity.class, "调节", path);
    }

    @Override
    protected void initEditor() {
        if (!loadBitmap()) {
            return;
        }
        original = bitmap;
        tools.setOrientation(LinearLayout.VERTICAL);
        String[] names = {"亮度", "对比度", "饱和度"};
        for (int i = 0; i < bars.length; i++) {
            TextView label = new TextView(this);
            label.setText(names[i]);
            tools.addView(label);
            bars[i] = new SeekBar(this);
            bars[i].setMax(200);
            // Progress is set before the listener is attached, so adjust does not run while later
            // bars are still null.
            bars[i].setProgress(100);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    adjust();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            tools.addView(bars[i]);
        }
    }

    private void adjust() {
        // Maps 0–200 to an offset of -128 to 128 that is added to each channel; for example, 150
        // gives 64.
        float brightness = (bars[0].getProgress() - 100) * 1.28f;
        float contrast = bars[1].getProgress() / 100f;
        // Contrast scales each channel about 128, with offset = 128·(1−c) + brightness. For
        // example, a contrast bar at 150 (c = 1.5) with brightness at 100 turns a channel value x
        // into 1.5x − 64.
        float offset = 128 * (1 - contrast) + brightness;
        ColorMatrix matrix = new ColorMatrix();
        // Saturation is applied first; postConcat then runs the contrast and brightness matrix
        // after it.
        matrix.setSaturation(bars[2].getProgress() / 100f);
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset, 0, contrast, 0, 0, offset, 0, 0, contrast, 0, offset, 0, 0, 0, 1, 0}));
        show(applyColorMatrix(original, matrix));
    }
}
