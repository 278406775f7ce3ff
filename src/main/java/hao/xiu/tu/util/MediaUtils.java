/*
 * Loads media file paths from the media store on a worker thread and returns them on the UI
 * thread. loadPictures is loadMedia fixed to images. The other helpers delete media-store rows by
 * path or ask the scanner to index a file.
 */
package hao.xiu.tu.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import hao.xiu.tu.entity.MediaModel;

import java.util.ArrayList;

public class MediaUtils {

    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> datalist);
    }

    public static void loadPictures(Activity activity, LoadMediaCallback callback) {
        loadMedia(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, callback);
    }

    /**
     * Queries the media store off the main thread, newest first, and hands the files to the
     * callback on the main thread.
     */
    public static void loadMedia(Activity activity, Uri uri, LoadMediaCallback callback) {
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            // Only the file path column is read, newest first; try-with-resources closes the
            // cursor even if reading throws.
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                // A null cursor yields an empty list, which the callback still receives.
                while (cursor != null && cursor.moveToNext()) {
                    list.add(new MediaModel(cursor.getString(0)));
                }
            }
            // Posted to the UI thread so the callback can update views, as the picker's adapter
            // does.
            activity.runOnUiThread(() -> callback.callback(list));
        }).start();
    }

    public static void refreshSystemMedia(Context context, String path) {
        // Passes no MIME type and no completion callback; the scan runs asynchronously.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void deleteVideo(Context context, String path) {
        delete(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    public static void deletePicture(Context context, String path) {
        delete(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
    }

    private static void delete(Context context, Uri uri, String path) {
        // Removes media-store rows whose stored path equals path; the path is bound as a selection
        // argument rather than pasted into the query.
        context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
    }
}
