/*
 * Robolectric tests of the app's opening screens: the consent dialog and its stored flag, the rule
 * pages reached from links and from settings, the splash handing over to the three-tab main
 * screen, and feedback. Robolectric does not start activities by itself. Each test therefore takes
 * the started intent off the application's queue with nextStarted and builds the next screen from
 * it.
 */
package hao.xiu.tu.activty;

import static hao.xiu.tu.activty.TestSupport.click;
import static hao.xiu.tu.activty.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import hao.xiu.tu.R;
import hao.xiu.tu.fragment.HomeFrament;
import hao.xiu.tu.fragment.SettingFragment;
import hao.xiu.tu.fragment.Tab2Frament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /**
     * The store StartActivity reads and writes. A missing "first" reads as true, meaning consent
     * is still needed.
     */
    private SharedPreferences privacy() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
    }

    @Test
    public void consentShowsUntilAcceptedThenLaterLaunchesSkipIt() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        assertEquals(View.VISIBLE, start.dialog.getVisibility());
        click(start.findViewById(R.id.positive));
        // Accepting writes first=false, which is what lets the second launch below skip the
        // dialog.
        assertFalse(privacy().getBoolean("first", true));
        assertEquals(LauncherActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Same process and same preferences, so this launch sees the stored flag and forwards at
        // once.
        StartActivity later = Robolectric.setupActivity(StartActivity.class);
        assertTrue(later.isFinishing());
        assertEquals(LauncherActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void declineClosesAndKeepsAsking() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        click(start.findViewById(R.id.negtive));
        assertTrue(start.isFinishing());
        // Declining starts nothing and leaves the flag unset, so the dialog appears again on the
        // next launch.
        assertNull(nextStarted());
        assertTrue(privacy().getBoolean("first", true));
    }

    @Test
    public void linksAndSettingsOpenEachRule() throws Exception {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        TextView links = start.findViewById(R.id.tv_yd);
        Spanned text = (Spanned) links.getText();
        // A tap on the opening 《 of each title opens its page.
        text.getSpans(11, 11, ClickableSpan.class)[0].onClick(links);
        // Offsets 11 and 4 depend on the consent text's wording; rewording that text moves the
        // spans and breaks these lookups.
        assertRule(nextStarted(), "隐私政策", "privacy_policy.html");
        text.getSpans(4, 4, ClickableSpan.class)[0].onClick(links);
        assertRule(nextStarted(), "用户协议", "user_agreement.html");

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.policy));
        assertRule(nextStarted(), "用户协议", "user_agreement.html");
        click(main.findViewById(R.id.layoutPrivacy));
        assertRule(nextStarted(), "隐私政策", "privacy_policy.html");
        // Called directly with a rule constant, to check the helper's title-and-page mapping for
        // the purchase rule.
        PrivacyActivity.showRule(main, PrivacyActivity.VIPRULE);
        assertRule(nextStarted(), "购买须知", "vip.html");
    }

    /**
     * Builds the rule screen from the started intent and checks the asset URL it loads. No page
     * really loads, so it fires onPageFinished by hand, then checks the script call that passes in
     * the app name. It also checks that the asset defines both functions, or the evaluated script
     * would have nothing to call.
     */
    private void assertRule(Intent intent, String title, String page) throws Exception {
        PrivacyActivity rule = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals(title, rule.topBar.getTitleView().getText().toString());
        String url = "file:///android_asset/" + page;
        assertEquals(url, shadowOf(rule.webView).getLastLoadedUrl());
        shadowOf(rule.webView).getWebViewClient().onPageFinished(rule.webView, url);
        assertEquals("textModify('" + rule.getString(R.string.app_name) + "')", shadowOf(rule.webView).getLastEvaluatedJavascript());
        try (InputStream in = rule.getAssets().open(page)) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("function setCompany(name)") && html.contains("function textModify(appName)"));
        }
    }

    @Test
    public void splashGoesOnToTheMainScreenWithItsThreeTabs() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        assertTrue(launcher.mSplashContainer != null);
        // Advances virtual main-looper time, enough to run whatever delay the splash posts before
        // it moves on; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(launcher.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // getFragments lists them in the order they were added: home, second tab, settings.
        assertTrue(tabs.get(0) instanceof HomeFrament && tabs.get(1) instanceof Tab2Frament && tabs.get(2) instanceof SettingFragment);
        assertFalse(tabs.get(0).isHidden());
        // The tab bar's third child selects settings, which hides home instead of removing it.
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(2));
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(2).isHidden());
    }

    @Test
    public void feedbackSubmitsClearsAndCloses() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.feedback));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, nextStarted()).setup().get();
        feedback.etContent.setText("很好用");
        click(feedback.findViewById(R.id.tijiao));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The field is emptied before the screen finishes.
        assertEquals("", feedback.etContent.getText().toString());
        assertTrue(feedback.isFinishing());

        // A second instance checks the back button on its own, without submitting.
        FeedbackActivity other = Robolectric.setupActivity(FeedbackActivity.class);
        click(other.findViewById(R.id.back));
        assertTrue(other.isFinishing());
    }
}
