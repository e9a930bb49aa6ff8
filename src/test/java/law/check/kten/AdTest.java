/*
 * Runs the ad flows under Robolectric. Each test sets the static AdConfig and AdActivity fields,
 * starts MainActivity or ShowActivity, and checks three things: which ad containers got children,
 * which dialogs appeared, and whether the chapters screen was requested. The @Before here runs
 * after AppTest's reset, so every test begins with the same three code ids. After each action the
 * helpers idle the main looper, so posted ad callbacks have run before anything is asserted.
 */
package law.check.kten;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import law.check.kten.activty.ShowActivity;
import law.check.kten.ad.AdActivity;
import law.check.kten.ad.AdConfig;
import law.check.kten.ad.AdHelper;
import law.check.kten.ad.DislikeDialog;
import law.check.lone.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Banners, the interval, adMode, AdFragment's prompt and video, the dislike dialog and AdHelper's switch. */
public class AdTest extends AppTest {
    private MainActivity main;

    @Before
    public void freshProcess() throws Exception {
        // failedVideoStillGoesOn later blanks the fallback id to make its video fail.
        AdConfig.setBannerCodeId("b");
        AdConfig.setFullVideoCodeId("f");
        AdConfig.setFullVideoFallbackCodeId("v");
    }

    /**
     * Counts the views an ad placed in a container; 0 means nothing was shown there.
     */
    private static int children(Activity a, int id) {
        return ((ViewGroup) a.findViewById(id)).getChildCount();
    }

    /**
     * Each call builds a new screen, so lastAdTime left by the previous one decides whether this
     * one shows ads.
     */
    private static ShowActivity show() {
        ShowActivity a = Robolectric.buildActivity(ShowActivity.class).setup().get();
        idle();
        return a;
    }

    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Clicks details on row 0 of the first pager fragment, then idles so a prompt or a started
     * activity is in place before the checks.
     */
    private void tapFirstRow() {
        View home = main.getSupportFragmentManager().getFragments().get(0).requireView();
        RecyclerView list = home.findViewById(R.id.list1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details).performClick();
        idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each true result uses up one start,
     * and a repeat call without a new tap returns false.
     */
    private boolean chaptersOpened() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (intent == null) {
            return false;
        }
        assertEquals(ShowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("type", -1));
        return true;
    }

    /** The main screen's banner renders; its × shows the dislike dialog with the flattened words, and a pick clears the banner. */
    @Test
    public void mainBannerRendersAndDislikeClearsIt() {
        startMain();
        ViewGroup banner = main.findViewById(R.id.bannerView);
        assertEquals(1, banner.getChildCount());
        text(banner, "×").performClick();
        idle();
        DislikeDialog dislike = (DislikeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dislike.isShowing());
        ListView list = dislike.findViewById(R.id.lv_dislike_custom);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            words.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        assertEquals(Arrays.asList("不感兴趣", "低俗", "虚假", "重复出现"), words);
        // Position 1 picks 低俗; any pick must close the dialog and empty the banner container.
        list.performItemClick(null, 1, 1);
        idle();
        assertFalse(dislike.isShowing());
        assertEquals(0, banner.getChildCount());
    }

    /** Ads show once an interval; adMode 0 keeps the second banner and full-screen ad off, 1 shows them; blocked shows nothing. */
    @Test
    public void intervalAdModeAndBlockedRules() {
        // lastAdTime starts at 0, so the first screen shows a banner; adMode 0 leaves the second
        // banner empty and opens no video dialog.
        ShowActivity first = show();
        assertEquals(1, children(first, R.id.bannerView));
        assertEquals(0, children(first, R.id.bannerView2));
        assertNull(ShadowDialog.getLatestDialog());
        // A second screen right away falls inside the one-hour interval, so its banner stays
        // empty.
        assertEquals(0, children(show(), R.id.bannerView));
        // Puts the last ad one millisecond beyond the interval: now minus 3,600,001 ms, which
        // makes the next screen eligible again.
        AdActivity.lastAdTime = System.currentTimeMillis() - AdActivity.adIntervalMs - 1;
        AdConfig.adMode = 1;
        ShowActivity later = show();
        assertEquals(1, children(later, R.id.bannerView));
        assertEquals(1, children(later, R.id.bannerView2));
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertNotNull(text(video.getWindow().getDecorView(), "关闭"));
        AdConfig.adsBlocked = true;
        AdActivity.lastAdTime = 0;
        ShowActivity blocked = show();
        assertEquals(0, children(blocked, R.id.bannerView) + children(blocked, R.id.bannerView2));
        // The blocked screen opened no dialog and kept lastAdTime at 0, so it recorded no ad time.
        assertSame(video, ShadowDialog.getLatestDialog());
        assertEquals(0, AdActivity.lastAdTime);
    }

    /** adMode 2: a home row asks first; 取消 only closes, 观看广告 plays the video, whose 关闭 opens the chapters; later taps skip the prompt. */
    @Test
    public void adMode2PromptVideoThenChapters() {
        AdConfig.adMode = 2;
        // Because the interval has not passed, the prompt and the video in this test come from
        // adMode 2 alone.
        AdActivity.lastAdTime = System.currentTimeMillis();
        startMain();
        tapFirstRow();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // 取消 is the negative button; it only closes the prompt, and the next tap asks again with a
        // new dialog.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertFalse(chaptersOpened());
        tapFirstRow();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(prompt, again);
        assertEquals("观看广告", again.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Dialog video = ShadowDialog.getLatestDialog();
        assertNotSame(again, video);
        assertTrue(video.isShowing());
        assertFalse(chaptersOpened());
        // The chapters start only after the video's 关闭, so the row's navigation waits until the
        // video ends.
        text(video.getWindow().getDecorView(), "关闭").performClick();
        idle();
        assertFalse(video.isShowing());
        assertTrue(chaptersOpened());
        // After one watched video no new dialog replaces it as the latest one, and the chapters
        // open at once.
        tapFirstRow();
        assertSame(video, ShadowDialog.getLatestDialog());
        assertTrue(chaptersOpened());
    }

    /** Blocked ads, even in adMode 2, and modes other than 2 open the chapters at once, with no prompt. */
    @Test
    public void blockedOrOtherModeGoesOnAtOnce() {
        // adsBlocked overrides adMode 2, and adMode 1 also skips the prompt; no dialog appears
        // anywhere in this test.
        AdConfig.adsBlocked = true;
        AdConfig.adMode = 2;
        startMain();
        tapFirstRow();
        assertTrue(chaptersOpened());
        AdConfig.adsBlocked = false;
        AdConfig.adMode = 1;
        tapFirstRow();
        assertTrue(chaptersOpened());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A video that fails to load after 观看广告 still lets the waiting screen go on. */
    @Test
    public void failedVideoStillGoesOn() {
        AdConfig.adMode = 2;
        // With the fallback id empty the video fails, and the prompt stays the latest dialog, yet
        // the chapters still start.
        AdConfig.setFullVideoFallbackCodeId("");
        AdActivity.lastAdTime = System.currentTimeMillis();
        startMain();
        tapFirstRow();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertTrue(chaptersOpened());
    }

    /** The personal-ads switch defaults on, is stored in ADNotice, and reaches the SDK as JSON at init and on change. */
    @Test
    public void noticeSwitchIsStoredAndSentAsJson() throws Exception {
        String json = "[{\"name\":\"personal_ads_type\",\"value\":\"%s\"}]";
        // Reads the SDK's static data field by reflection to see the last JSON it received;
        // clearing it and AdHelper's initialized flag makes init send the stored choice again.
        Field data = field(TTAdSdk.class, "data");
        assertTrue(AdHelper.isNoticeOpen());
        AdHelper.setNoticeOpen(false);
        assertFalse(App.getContext().getSharedPreferences("ADNotice", 0).getBoolean("isOpen", true));
        assertFalse(AdHelper.isNoticeOpen());
        assertEquals(String.format(json, "0"), data.get(null));
        data.set(null, null);
        field(AdHelper.class, "initialized").set(null, false);
        AdHelper.init(new TTAdSdk.InitCallback() {
            public void success() {
            }

            public void fail(int code, String msg) {
            }
        });
        assertEquals(String.format(json, "0"), data.get(null));
        AdHelper.setNoticeOpen(true);
        assertEquals(String.format(json, "1"), data.get(null));
    }
}
