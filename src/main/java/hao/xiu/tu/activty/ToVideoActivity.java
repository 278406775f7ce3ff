/*
 * Shows the first of the IMAGE_PATHS pictures and a count. Saving encodes every picture as one
 * frame of an MP4 on a background thread. Progress, success or failure go to the listener from
 * onEditorListenerShowVideo.
 */
package hao.xiu.tu.activty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.TextView;

import VideoHandle.OnEditorListener;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Makes an MP4 slideshow of the pictures, each shown for a second, saved beside the first picture.
 */
public class ToVideoActivity extends BasePicActivity {

    public static void show(Activity activity, ArrayList<String> paths) {
        activity.startActivity(new Intent(activity, ToVideoActivity.class).putExtra(TITLE, "图转视频").putStringArrayListExtra(IMAGE_PATHS, paths));
    }

    @Override
    protected void initEditor() {
        if (!loadImagePaths()) {
            return;
        }
        show(BitmapFactory.decodeFile(imagePaths.get(0)));
        TextView count = new TextView(this);
        count.setText("共" + imagePaths.size() + "张图片，每张一秒");
        count.setTextColor(Color.DKGRAY);
        tools.addView(count);
    }

    @Override
    protected void doSave() {
        // Named by the current time and saved in the first picture's folder.
        String savePath = new File(imagePaths.get(0)).getParent() + "/" + System.currentTimeMillis() + ".mp4";
        OnEditorListener listener = onEditorListenerShowVideo(savePath);
        showProgressDialog();
        new Thread(() -> {
            try {
                // The frame rate is 1, so each picture lasts one second.
                SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(new File(savePath), 1);
                // The encoder takes even sizes; every frame gets the first picture's size.
                int width = Math.min(720, bitmap.getWidth()) & ~1;
                // Sizes come from the first picture: 1001×750 gives width 720 and height
                // 720·750/1001 = 539, which the mask clears to 538.
                int height = (width * bitmap.getHeight() / bitmap.getWidth()) & ~1;
                for (int i = 0; i < imagePaths.size(); i++) {
                    // Every picture is scaled to exactly that size.
                    Bitmap frame = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(imagePaths.get(i)), width, height, true);
                    encoder.encodeNativeFrame(toPicture(frame));
                    // Progress runs from 1/n to 1; for example, 0.33, 0.67 and 1 for three
                    // pictures.
                    listener.onProgress((i + 1f) / imagePaths.size());
                }
                encoder.finish();
                listener.onSuccess();
            } catch (IOException | RuntimeException e) {
                listener.onFailure();
            }
        }).start();
    }

    /** jcodec keeps each RGB byte less 128. */
    private static Picture toPicture(Bitmap bitmap) {
        // Uses one plane of interleaved RGB, three bytes per pixel; red 200 is stored as 72, and 0
        // as -128.
        Picture picture = Picture.create(bitmap.getWidth(), bitmap.getHeight(), ColorSpace.RGB);
        byte[] data = picture.getPlaneData(0);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            data[3 * i] = (byte) (Color.red(pixels[i]) - 128);
            data[3 * i + 1] = (byte) (Color.green(pixels[i]) - 128);
            data[3 * i + 2] = (byte) (Color.blue(pixels[i]) - 128);
        }
        return picture;
    }
}
