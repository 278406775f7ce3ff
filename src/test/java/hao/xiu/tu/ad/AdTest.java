/*
 * Robolectric tests that the ad steps never hold the app back. A tool button on MainActivity opens
 * PickerMediaActivity both with ads on and with AdConfig.adDisable set. PreviewActivity in holiday
 * mode ends with no dialog showing and an empty banner.
 */
package hao.xiu.tu.ad;

import static hao.xiu.tu.activty.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import hao.xiu.tu.R;
import hao.xiu.tu.activty.MainActivity;
import hao.xiu.tu.activty.PickerMediaActivity;
import hao.xiu.tu.activty.PreviewActivity;
import hao.xiu.tu.activty.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @After
    public void tearDown() {
        // AdConfig's flags are static and outlive a test, so after each test they go back to ads
        // on and the working vacation.
        AdConfig.adDisable = false;
        AdConfig.vacation = AdConfig.VACATION_WORKING;
    }

    private void assertPickerOpens(MainActivity main, int button) {
        click(main.findViewById(button));
        // When nothing was started, getNextStartedActivityForResult gives null, and the test then
        // fails with a NullPointerException rather than an assertion message.
        assertEquals(PickerMediaActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void videoAdClosesAtOnceSoTheToolGoesOn() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertPickerOpens(main, R.id.lvjing);
        // The flag is flipped between the two clicks, so one activity covers both the ad path and
        // the no-ad path.
        AdConfig.adDisable = true;
        assertPickerOpens(main, R.id.caijian);
    }

    @Test
    public void dialogAdClosesThroughItsEventAndBannersStayEmpty() {
        AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, new Intent().putExtra("path", "none.gif")).setup().get();
        TestSupport.idle();
        assertFalse(preview.isShowDialog);
        assertEquals(0, ((ViewGroup) preview.findViewById(R.id.banner)).getChildCount());
    }
}
