/*
 * Tests of how the app reads the device's pictures: the home cover flow filled from the served
 * media store, the request for all-files access when storage is refused, and the picker's
 * selection limits with its hand-off to the filter tool. MediaProvider stands in for the device
 * store, and intents are passed through sent the way a real start would deliver them.
 */
package hao.xiu.tu.activty;

import static hao.xiu.tu.activty.TestSupport.click;
import static hao.xiu.tu.activty.TestSupport.nextStarted;
import static hao.xiu.tu.activty.TestSupport.picture;
import static hao.xiu.tu.activty.TestSupport.sent;
import static hao.xiu.tu.activty.TestSupport.serveMedia;
import static hao.xiu.tu.activty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hao.xiu.tu.R;
import hao.xiu.tu.entity.MediaModel;
import hao.xiu.tu.entity.PickerMediaParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PickTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void homeShowsTheDevicePicturesAndOpensOneFullSize() throws Exception {
        // Registered before the screen is built, so its first query finds the two files.
        serveMedia(picture("a.png", 20, 20), picture("b.png", 20, 20));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView flow = main.findViewById(R.id.rcfView);
        // The list fills asynchronously. A click can only land once the count is right and at
        // least one child has been laid out.
        waitFor(() -> flow.getAdapter().getItemCount() == 2 && flow.getChildCount() > 0);
        assertEquals(View.VISIBLE, flow.getVisibility());
        click(flow.getChildAt(0));
        // A tap on a cover opens a dialog, not a new activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutStorageAccessHomeAsksForItAndShowsNothing() throws Exception {
        // MODE_ERRORED on all-files access makes the app send the user to the system settings
        // page.
        TestSupport.allowStorage(false);
        serveMedia(picture("a.png", 20, 20));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted().getAction());
        // Gives any background load time to finish, so the empty count below is not merely early.
        Thread.sleep(100);
        TestSupport.idle();
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rcfView)).getAdapter().getItemCount());
    }

    @Test
    public void pickerKeepsToMinAndMaxAndHandsTheChoiceToTheTool() throws Exception {
        String a = picture("a.png", 20, 20);
        serveMedia(a, picture("b.png", 20, 20));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.lvjing));
        // The picker is started for a result, so its request is read from the activity's
        // for-result record.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Passing the intent through a Parcel unparcels the parameter, as a real start would.
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, sent(request.intent)).setup().get();
        RecyclerView list = picker.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 2);
        View confirm = picker.findViewById(R.id.top_bar_right_text);
        click(confirm);
        // Confirming with nothing chosen is refused with a toast, and the picker stays open.
        assertEquals("至少选择1个", ShadowToast.getTextOfLatestToast());
        click(list.getChildAt(0));
        click(list.getChildAt(1));
        // The filter tool allows exactly one picture. The second tap is refused, so only a stays
        // chosen.
        assertEquals("最多选择1个", ShadowToast.getTextOfLatestToast());
        click(confirm);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<MediaModel> chosen = result.getParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA_DATA);
        assertEquals(a, chosen.get(0).getPath());

        // Feeding the picker's own result back to main shows that the request code survives the
        // trip. It selects the filter tool, which receives the path as imagePath.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);
        Intent filter = nextStarted();
        assertEquals(ImageFilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(a, filter.getStringExtra("imagePath"));
    }
}
