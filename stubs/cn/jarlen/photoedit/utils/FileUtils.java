package cn.jarlen.photoedit.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for jarlen photoedit's FileUtils (not served): writes a bitmap to a file, as PNG or JPEG
 * by the path's ending.
 */
public class FileUtils {

    public static boolean writeImage(Bitmap bitmap, String path, int quality) {
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
