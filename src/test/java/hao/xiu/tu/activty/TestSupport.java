/*
 * Shared state and helpers for the Robolectric tests. setUp must run first in each test: it drops
 * the EventBus default instance and grants storage. serveMedia registers MediaProvider as the
 * media store with a fixed list of paths. pick clicks a tool's button, answers the picker's
 * request as if the picker had returned, and gives back the intent that starts next. The main
 * looper is paused, so posted work runs only when click, waitFor or idle let it.
 */
package hao.xiu.tu.activty;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;

import hao.xiu.tu.entity.MediaModel;
import hao.xiu.tu.entity.PickerMediaParameter;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Pictures, the device's media store and the picker's answer, as the tests need them. */
public final class TestSupport {

    /** The device's media store, serving the files of serveMedia. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static and shared by every registration; each serveMedia call replaces the list, so the
         * last call wins.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not served: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Storage allowed, and a new event bus: screens of earlier tests are never destroyed, so they
     * would still take the ad events.
     */
    public static void setUp() throws ReflectiveOperationException {
        // Clearing the private singleton makes EventBus.getDefault build a new bus, so subscribers
        // from earlier tests stay on the discarded one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        allowStorage(true);
    }

    /** All-files access, which the app asks for on Android 11 and later. */
    public static void allowStorage(boolean allowed) {
        Application app = RuntimeEnvironment.getApplication();
        // Registers an external storage directory so the app's external paths resolve.
        ShadowEnvironment.addExternalDir("storage");
        // The grant is an app op keyed by uid and package; MODE_ERRORED stands for refusal.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    public static void serveMedia(String... paths) {
        MediaProvider.paths.clear();
        MediaProvider.paths.addAll(Arrays.asList(paths));
        // Registered under the media store's authority, so the app's queries reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** A PNG picture, its left half red and its right half blue. */
    public static String picture(String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        // The blue half starts at width / 2: width 20 gives red columns 0 to 9 and blue columns 10
        // to 19.
        canvas.drawRect(width / 2f, 0, width, height, paint);
        // Reusing a name overwrites the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the red and blue come back from decoding exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main thread runs what it posted (ButterKnife lets the next click through). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean done = false;
        // Up to 1000 tries with 10 ms sleeps, roughly ten seconds of wall time plus looper work.
        // The condition is checked before each sleep, so one that already holds costs no wait.
        for (int i = 0; i < 1000 && !(done = condition.getAsBoolean()); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test if the condition never held.
        assertTrue(done);
    }

    /** The most recent start, taken off the list. */
    public static Intent nextStarted() {
        // Returns null when nothing has been started, which the decline test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The picker's request that a click on button made, answered with the paths; what starts next. */
    public static Intent pick(Activity activity, View button, String... paths) {
        click(button);
        // The for-result record and the plain start list are separate queues. The nextStarted
        // below drops the picker's start from the plain list, so the final call returns the tool.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        nextStarted();
        // The parameter is read from the parcelled copy, so the reply echoes exactly what the
        // picker would have received, request code included.
        PickerMediaParameter parameter = sent(request.intent).getParcelableExtra(PickerMediaParameter.PICKER_MEDIA);
        ArrayList<MediaModel> chosen = new ArrayList<>();
        for (String path : paths) {
            chosen.add(new MediaModel(path));
        }
        // RESULT_OK and the echoed parameter let PickerMediaContract.parseResult recover the
        // request code; the activity's result handler then starts the tool.
        shadowOf(activity).receiveResult(request.intent, PickerMediaParameter.RESULT_OK,
                new Intent().putExtra(PickerMediaParameter.PICKER_MEDIA, parameter)
                        .putParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA_DATA, chosen));
        return nextStarted();
    }

    /** The intent as another activity gets it: through a Parcel. */
    public static Intent sent(Intent intent) {
        // Writing to a Parcel throws on extras that cannot be parcelled and gives the receiver its
        // own copy, as a start between activities would.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The app's class loader lets getParcelableExtra find the app's Parcelable classes when
        // the extras are unparcelled.
        copy.setExtrasClassLoader(PickerMediaParameter.class.getClassLoader());
        return copy;
    }
}
