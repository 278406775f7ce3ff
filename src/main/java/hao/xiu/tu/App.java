/*
 * Keeps the running Application in a static field set in onCreate, so code without a Context can
 * reach it and its save folder.
 */
package hao.xiu.tu;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class App extends Application {

    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * Edited pictures are saved here, in the shared pictures folder, so the gallery shows them.
     */
    public String getImgPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        // Creates any missing folders; the result is ignored, so the path comes back even if
        // creation fails.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
