/*
 * Runs the app under Robolectric against a server primed through serve with a JSON body and a
 * count of requests to fail first. The config and retry tests read the ad state that the launcher
 * leaves in AdConfig and AdActivity, and call resetAds between launches so that each launch starts
 * alike. The converter and paging tests call plain code directly, the paging one through
 * reflection. The picker tests host one fragment in a bare AppCompatActivity, feed picker results
 * back through the shadow activity, and read the dialog that follows as plain text.
 */
package law.check.kten;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;
import java.util.List;

import law.check.kten.activty.LauncherActivity;
import law.check.kten.ad.AdActivity;
import law.check.kten.ad.AdConfig;
import law.check.kten.entity.ArticleModel;
import law.check.kten.fragment.Tab2Frament;
import law.check.kten.fragment.Tab4Fragment;
import law.check.kten.fragment.TestFragment;
import law.check.kten.util.TextConverter;
import law.check.lone.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** LauncherActivity's config rules and retries against a server answering what each case chose, TextConverter, Tab2's pages, the picking fragments. */
public class RulesTest extends AppTest {
    /**
     * Primes the server, runs the launcher through setup, and waits until it starts another
     * screen. Every case must end on MainActivity, even an error answer or a run of failures, so a
     * row never stalls on the splash.
     */
    private void launch(String json, int failFirst) throws Exception {
        serve(json, failFirst);
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** queryConfig: the status "0" + "1.1" shortcut, closeAd -1 / vivo closeAd, status then meizu on adMode, baidu minutes, non-200. */
    @Test
    public void configRulesSetBlockModeAndInterval() throws Exception {
        // Each row holds the body, the expected adsBlocked, the expected adMode and the expected
        // interval in ms. The third row sets baidu to '5' and expects 300000, which is five times
        // 60000. Rows whose baidu is missing or 'x', or whose code is 404, expect the one-hour
        // 3600000. The two 404 rows expect opposite block flags, and both still reach main.
        Object[][] cases = {
                {"{code:200,obj:{status:'0',vivo:'1.1'},closeAd:0,vacation:2}", true, 0, 3600000L},
                {"{code:200,obj:{vivo:'1.1'},closeAd:-1,vacation:1}", true, 1, 3600000L},
                {"{code:200,obj:{status:'1',vivo:'1.1',meizu:'2',baidu:'5'},closeAd:0,vacation:1}", false, 2, 300000L},
                {"{code:200,obj:{status:'0',meizu:'1',baidu:'x'},closeAd:1,vacation:2}", true, 1, 3600000L},
                {"{code:404,obj:{vivo:'1.1',meizu:'2'},closeAd:-1}", false, 0, 3600000L},
                {"{code:404,closeAd:1}", true, 0, 3600000L}};
        for (Object[] c : cases) {
            // Clears the ad state so that one row's result cannot leak into the next.
            resetAds();
            // Both ids are set before each launch, so a row's block flag follows from its body
            // rather than from an empty id. The id x also becomes the request key checked below.
            AdConfig.setAdAppId("x");
            AdConfig.setNativeCodeId("n");
            launch((String) c[0], 0);
            // The form body sent to the server is key= plus the app id set above. The retry test
            // sets no id and sees law.check.lone instead.
            assertEquals("key=x", sent);
            // The body is the assertion message, so a failure names its row.
            assertEquals(c[0] + "", c[1], AdConfig.adsBlocked);
            assertEquals(c[0] + "", c[2], AdConfig.adMode);
            assertEquals(c[0] + "", c[3], AdActivity.adIntervalMs);
        }
    }

    /** Errors retry to three requests in all, then main with ads blocked (no code id); a retry that succeeds stores the app key's code ids. */
    @Test
    public void retriesThenAppKeyStoresCodeIds() throws Exception {
        // Nine failures outlast the attempts. The launcher stops after three requests and still
        // goes on to main, with ads blocked.
        launch("{}", 9);
        assertEquals(3, hits.get());
        assertTrue(AdConfig.adsBlocked);
        resetAds();
        // With one failure, the second request gets this body, so there are two hits, and its
        // fields fill the code ids.
        launch("{code:200,obj:{appName:'a1',huawei:'h1',vivo:'1.1',xiaomi:'x1',oppo:'o1',status:'0'},closeAd:0,vacation:2}", 1);
        assertEquals(2, hits.get());
        assertEquals("key=law.check.lone", sent);
        // Fields map to getters as asserted: appName to the app id, huawei to native, vivo to the
        // full-video fallback, xiaomi to full video, and oppo to banner.
        assertEquals("a1", AdConfig.getAdAppId());
        assertEquals("h1", AdConfig.getNativeCodeId());
        assertEquals("1.1", AdConfig.getFullVideoFallbackCodeId());
        assertEquals("x1", AdConfig.getFullVideoCodeId());
        assertEquals("o1", AdConfig.getBannerCodeId());
        assertFalse(AdConfig.adsBlocked);
        assertEquals(0, AdConfig.adMode);
    }

    /** TextConverter: digits to numerals as the code builds them, lines to columns. */
    @Test
    public void textConverter() {
        // 105 gives 一百零五, where 零 fills the empty tens. 12 gives 一十二 with a leading 一 rather than
        // a bare 十.
        assertEquals("三 一百零五 一十二", TextConverter.toChineseNumber("3") + " " + TextConverter.toChineseNumber("105") + " " + TextConverter.toChineseNumber("12"));
        // Each input line becomes a column, with the first line leftmost. Row i joins the i-th
        // character of every line with spaces and ends in a newline. The shorter line is padded
        // with U+3000, so "ab" over "c" gives "a c", then "b" followed by the ideographic space.
        assertEquals("a c\nb \u3000\n", TextConverter.toVerticalText("ab\nc"));
    }

    /** Tab2: a trailing part-page is dropped; the app's list fills size/6 rows in MainActivity's 法律大全 tab. */
    @Test
    @SuppressWarnings("unchecked")
    public void tab2PagesOfSix() throws Exception {
        // splitIntoPages is private, so it is reached through reflection and invoked on a fresh
        // Tab2Frament.
        Method split = Tab2Frament.class.getDeclaredMethod("splitIntoPages", List.class);
        split.setAccessible(true);
        // Fourteen chapters make two full pages of six, items 0–5 and 6–11. The last two, 12 and
        // 13, form no page.
        List<ArticleModel> in = ArticleModel.getAllChapters().subList(0, 14);
        List<List<ArticleModel>> pages = (List<List<ArticleModel>>) split.invoke(new Tab2Frament(), in);
        assertEquals(2, pages.size());
        assertEquals(in.subList(0, 6), pages.get(0));
        assertEquals(in.subList(6, 12), pages.get(1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        // Lets the pager create and attach the second tab's fragment before it is looked up.
        idle();
        // Index 1 relies on the fragment manager listing the tabs in pager order.
        Fragment tab = main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(tab instanceof Tab2Frament);
        int n = ArticleModel.getData().size();
        // A count that is a multiple of six keeps the expected row count exact, since no part-page
        // is dropped.
        assertTrue(n > 0 && n % 6 == 0);
        // There is one adapter row per page, so n items give n / 6 rows.
        assertEquals(n / 6, ((RecyclerView) tab.requireView().findViewById(R.id.list1)).getAdapter().getItemCount());
    }

    /**
     * commitNow attaches the fragment and builds its view before returning, so its buttons can be
     * found and clicked at once.
     */
    private AppCompatActivity host(Fragment f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /**
     * Clicks a view and returns the for-result intent it fired, checking the action, the MIME type
     * and the multiple flag. The default given to getBooleanExtra is the opposite of the expected
     * value, so a missing extra also fails. For example, with many false and no extra, the read
     * gives true.
     */
    private IntentForResult tap(Activity a, int id, String type, boolean many) {
        a.findViewById(id).performClick();
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
        assertEquals(type, r.intent.getType());
        assertEquals(many, r.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, !many));
        return r;
    }

    private String pick(Activity a, IntentForResult r, int n) {
        // The clip always starts with item 0, and the loop adds items 1 to n-1, so n of 3 gives
        // three URIs.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://m/0"));
        for (int i = 1; i < n; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("content://m/" + i)));
        }
        Intent data = new Intent().setData(Uri.parse("content://m/one"));
        // For a multiple pick, the data URI is cleared so that only the clip carries the choice.
        if (n > 0) {
            data.setData(null);
            data.setClipData(clip);
        }
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, data);
        idle();
        // The whole dialog's text is compared, so the dialog may hold no other non-empty text
        // besides the tip.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Walks the views depth-first, taking a TextView's own text and then each child's in order,
     * joined with no separator. Other views add nothing of their own.
     */
    private static String texts(View v) {
        String s = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /** TestFragment hosted: each button launches the picker with its type and count; a cancel shows nothing, a pick its tip. */
    @Test
    public void testFragmentPicksAndShowsTips() {
        AppCompatActivity a = host(new TestFragment());
        // A canceled result with null data must leave no dialog behind.
        shadowOf(a).receiveResult(tap(a, AppViewIds.pickOne, "image/*", false).intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // The single picker's tip is the chosen URI itself. Each multiple picker's tip counts the
        // clip's items in its own wording, so even one audio goes through the clip path.
        assertEquals("content://m/one", pick(a, tap(a, AppViewIds.pickOne, "image/*", false), 0));
        assertEquals("选择了2张图片", pick(a, tap(a, AppViewIds.pickImages, "image/*", true), 2));
        assertEquals("选择了3个视频", pick(a, tap(a, AppViewIds.pickVideos, "video/*", true), 3));
        assertEquals("选择了1个音频", pick(a, tap(a, AppViewIds.pickAudios, "audio/*", true), 1));
    }

    /** Tab4Fragment hosted: 选择 in its top bar launches the single image picker, and a pick is taken without a dialog. */
    @Test
    public void tab4PicksOneImage() {
        AppCompatActivity a = host(new Tab4Fragment());
        // The top bar's right button must read 选择 before it is tapped.
        assertEquals("选择", ((TextView) a.findViewById(R.id.topbar_right_btn)).getText().toString());
        IntentForResult r = tap(a, R.id.topbar_right_btn, "image/*", false);
        // A single pick comes back in the data field, as the single picker reads it.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://m/one")));
        idle();
        // Unlike TestFragment, this pick shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
