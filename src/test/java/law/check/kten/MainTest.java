/*
 * Tests the main screen the way a user would. Each test starts MainActivity, selects a tab through
 * page, taps views, and follows started activities with next, then checks text, dialogs, web
 * content and media state. layout forces a 480 × 2400 measure, so RecyclerView rows exist before
 * they are read. article waits for the detail page's HTML, which is loaded after the activity
 * starts.
 */
package law.check.kten;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.time.Duration;

import law.check.kten.activty.AboutActivity;
import law.check.kten.activty.ArticleDetailActivity;
import law.check.kten.activty.FeedbackActivity;
import law.check.kten.activty.PrivacyActivity;
import law.check.kten.activty.SearchActivity;
import law.check.kten.activty.ShowActivity;
import law.check.kten.activty.SimplePlayer;
import law.check.kten.ad.AdConfig;
import law.check.kten.ad.AdHelper;
import law.check.kten.fragment.HomeFrament;
import law.check.kten.fragment.SettingFragment;
import law.check.kten.fragment.Tab2Frament;
import law.check.kten.fragment.Tab3Frament;
import law.check.lone.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

/** The main screen, its tabs and the screens behind them. */
public class MainTest extends AppTest {
    MainActivity main;

    @Before
    public void startMain() {
        // Set before MainActivity starts, so the banner slot has a code id when the screen builds
        // its ad.
        AdConfig.setBannerCodeId("945000004");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Without a measure and layout pass the RecyclerView binds no rows, and
     * findViewHolderForAdapterPosition returns null.
     */
    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 2400);
    }

    static void tap(View v) {
        v.performClick();
        idle();
    }

    static CharSequence title(Activity a, int id) {
        return ((QMUITopBarLayout) a.findViewById(id)).getTopBar().getTitle();
    }

    /**
     * Lays out first, so the holder for position i exists when it is looked up.
     */
    static View row(Activity a, RecyclerView list, int i) {
        layout(a);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Selecting the tab and idling switches the page, and the assertion makes sure the fragment is
     * resumed before its view is used.
     */
    View page(int i) {
        main.tabSegment.selectTab(i);
        idle();
        layout(main);
        Fragment f = ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(i);
        assertTrue(f.isResumed());
        return f.requireView();
    }

    /**
     * Checks only the newest dialog: it must be a showing QMUITipDialog that contains word.
     */
    static void tip(String word) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof QMUITipDialog && d.isShowing());
        assertNotNull(text(d.getWindow().getDecorView(), word));
    }

    /**
     * Both settings rows open PrivacyActivity, and the title tells them apart: policy shows 用户协议,
     * layoutPrivacy shows 隐私政策.
     */
    WebView privacy(int row) {
        tap(page(3).findViewById(row));
        PrivacyActivity p = next(main, PrivacyActivity.class);
        assertEquals(row == R.id.policy ? "用户协议" : "隐私政策", title(p, R.id.topbar));
        return p.findViewById(R.id.webView);
    }

    static String article(Activity from, String title) throws Exception {
        ArticleDetailActivity a = next(from, ArticleDetailActivity.class);
        assertEquals(title, title(a, R.id.topbar));
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        // The article HTML reaches the WebView later than the activity start, so this waits for
        // loadDataWithBaseURL and returns the data it was given.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    /** Four tabs with icons over four fragments, the pager not swipeable, the banner ad in bannerView. */
    @Test
    public void mainShowsTabsPagesAndBanner() {
        // Tab order and pager order match: tab i shows an instance of pages[i].
        String[] names = {"首页", "法律大全", "小知识", "我的"};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
        assertEquals(4, main.tabSegment.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], main.tabSegment.getTab(i).getText().toString());
            assertNotNull(main.tabSegment.getTab(i).getTabIcon());
            page(i);
            assertEquals(i, main.viewPager.getCurrentItem());
            assertEquals(pages[i], ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(i).getClass());
        }
        // The pager returns false for a touch, so it doesn't handle swipes and only the tabs
        // change pages.
        assertFalse(main.viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertEquals(1, main.bannerView.getChildCount());
        assertNotNull(text(main.bannerView, "广告"));
        // adMode is 0 by default, so the second banner container stays empty.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView2)).getChildCount());
    }

    /** Home rows carry title, preview and the 推荐 tag on the first only; details opens that part's chapters, a chapter its article. */
    @Test
    public void homeRowOpensPartChaptersAndArticle() throws Exception {
        RecyclerView list = page(0).findViewById(R.id.list1);
        assertEquals(7, list.getAdapter().getItemCount());
        View first = row(main, list, 0);
        assertEquals("民法典第一编 总则", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.content)).getText().toString().startsWith("第一条 为了保护民事主体"));
        // tv_npc, the 推荐 tag, is visible on row 0 and gone on the others, here checked on row 2.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_npc).getVisibility());
        View third = row(main, list, 2);
        assertEquals(View.GONE, third.findViewById(R.id.tv_npc).getVisibility());
        // Row 2 is part 3, so the chapter screen lists 29 entries, each with a Chinese ordinal,
        // two spaces and the title.
        tap(third.findViewById(R.id.details));
        ShowActivity show = next(main, ShowActivity.class);
        assertEquals("民法典第三编 合同", title(show, R.id.topBar));
        RecyclerView chapters = show.findViewById(R.id.list1);
        assertEquals(29, chapters.getAdapter().getItemCount());
        assertEquals("第一章  一般规定", ((TextView) row(show, chapters, 0)).getText().toString());
        View second = row(show, chapters, 1);
        assertEquals("第二章  合同的订立", ((TextView) second).getText().toString());
        // Chapter 2 of part 3 opens 合同的订立, whose text contains article 469.
        tap(second);
        assertTrue(article(show, "合同的订立").contains("第四百六十九条 当事人订立合同"));
    }

    /** ENTER in the search box lists the matching chapters after 2 s, or the empty view; empty input only shows a tip, closing the last. */
    @Test
    public void searchListsMatchesOrEmptyView() throws Exception {
        EditText box = page(0).findViewById(R.id.et_search);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER);
        box.dispatchKeyEvent(down);
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        tip("请输入内容");
        Dialog first = ShadowDialog.getLatestDialog();
        // A second ENTER on empty input shows a new tip and closes the first.
        box.dispatchKeyEvent(down);
        idle();
        tip("请输入内容");
        assertFalse(first.isShowing());
        box.setText("合同");
        box.dispatchKeyEvent(down);
        // Down and up are both sent, yet only one SearchActivity starts.
        box.dispatchKeyEvent(up);
        idle();
        SearchActivity search = next(main, SearchActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());
        RecyclerView list = search.findViewById(R.id.list1);
        assertEquals(0, list.getAdapter().getItemCount());
        // Results appear only after two seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Twenty-five is the number of part 3 titles that contain 合同, listed in chapter order, so
        // index 4 is the fifth of them, 合同的变更和转让.
        assertEquals(25, list.getAdapter().getItemCount());
        View hit = row(search, list, 4);
        assertEquals("合同的变更和转让", ((TextView) hit).getText().toString());
        tap(hit);
        assertTrue(article(search, "合同的变更和转让").contains("合同的变更和转让"));
        // A word found in no title leaves the adapter data empty, and the adapter's empty layout
        // shows 没有找到相关内容.
        box.setText("火星");
        box.dispatchKeyEvent(down);
        idle();
        search = next(main, SearchActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BaseQuickAdapter<?, ?> empty = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.list1)).getAdapter();
        assertTrue(empty.getData().isEmpty());
        assertNotNull(text(empty.getEmptyLayout(), "没有找到相关内容"));
    }

    /** The home banner image opens the 世界法律日 article. */
    @Test
    public void bannerImageOpensLawDayArticle() throws Exception {
        tap(page(0).findViewById(R.id.iv_npc));
        assertTrue(article(main, "世界法律日").contains("每年的9月13日是世界法律日"));
    }

    /** The article page drops image styles and link targets before loading. */
    @Test
    public void articleStripsImageStylesAndLinks() throws Exception {
        tap(page(0).findViewById(R.id.iv_npc));
        ArticleDetailActivity a = next(main, ArticleDetailActivity.class);
        // loadHtmlFitWidth is private, so it is called by reflection with a styled img and a
        // linked a.
        java.lang.reflect.Method load = ArticleDetailActivity.class.getDeclaredMethod("loadHtmlFitWidth", String.class);
        load.setAccessible(true);
        load.invoke(a, "<img style=\"width:9px\" src=\"a.png\"><a href=\"http://x/\">k</a>");
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        // The page may already have loaded its own article, so the wait holds out for data that
        // contains a.png.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.contains("a.png"));
        String data = web.getLastLoadDataWithBaseURL().data;
        // The style attribute gives way to width 100% and height auto, and the href is dropped
        // while the link text stays.
        assertTrue(data, data.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(data, data.contains("<a>k</a>"));
    }

    /** 法律大全 shows the laws in rows of six; a slot opens its own article. */
    @Test
    public void lawsInRowsOfSixOpenTheirArticle() throws Exception {
        RecyclerView list = page(1).findViewById(R.id.list1);
        // Twelve laws in rows of six make two adapter items, so row 1 holds laws 7 to 12.
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(main, list, 1);
        // title stacks 劳动合同法, law 7, one character per line with a trailing newline; title3 and
        // title6 show laws 9 and 12 as plain names.
        assertEquals("劳\n动\n合\n同\n法\n", ((TextView) second.findViewById(R.id.title)).getText().toString());
        assertEquals("道路交通安全法", ((TextView) second.findViewById(R.id.title3)).getText().toString());
        assertEquals("食品安全法", ((TextView) second.findViewById(R.id.title6)).getText().toString());
        // Slot 5 of row 1 is law 6 + 5 = 11, 个人信息保护法.
        tap(second.findViewById(R.id.bgv5));
        assertTrue(article(main, "个人信息保护法").contains("中华人民共和国个人信息保护法"));
    }

    /** 小知识 grid opens the player: title in bar and controller, clip playing, back leaves full screen first, released on destroy. */
    @Test
    public void videoGridPlaysClip() throws Exception {
        RecyclerView list = page(2).findViewById(R.id.list1);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View cell = row(main, list, 1);
        assertEquals("租房押金怎么退", ((TextView) cell.findViewById(R.id.title)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.img)).getDrawable());
        String url = "android.resource://law.check.lone/raw/law_clip";
        // Registering media info, 1000 ms long, lets the shadow MediaPlayer accept the clip URI;
        // the create listener captures the player the screen makes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, s) -> media[0] = s);
        tap(cell);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = c.get();
        idle();
        assertEquals("租房押金怎么退", title(player, R.id.topbar));
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertNotNull(text(video, "租房押金怎么退"));
        assertEquals(DataSource.toDataSource(url), media[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, media[0].getState());
        tap(text(video, "全屏"));
        assertTrue(video.b());
        // After 全屏 the first back press must not finish the player; only the second one does.
        player.onBackPressed();
        assertFalse(video.b());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Destroying the activity must release the player, leaving it in END.
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, media[0].getState());
    }

    /** 隐私政策 shows the server's policy (page scripts run after load), else the bundled page; 用户协议 its own page. */
    @Test
    public void privacyPolicyFromServerElseBundled() throws Exception {
        WebView view = privacy(R.id.layoutPrivacy);
        ShadowWebView web = shadowOf(view);
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h3>隐私政策</h3><p>本应用仅在"));
        // onPageFinished is called directly, so the page's setNotice script runs and can be
        // checked.
        web.getWebViewClient().onPageFinished(view, null);
        assertTrue(web.getLastEvaluatedJavascript().startsWith("setNotice('为向您提供"));
        // 用户协议 loads a bundled asset by URL, not server data.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(privacy(R.id.policy)).getLastLoadedUrl());
        // An unreachable base URL, and then a 404 body from serve, must both fall back to the
        // bundled privacy page.
        System.setProperty("api.baseUrl", "http://127.0.0.1:9/");
        assertBundledPolicy();
        serve("{\"code\":404,\"msg\":\"none\"}", 0);
        assertBundledPolicy();
    }

    private void assertBundledPolicy() throws Exception {
        ShadowWebView local = shadowOf(privacy(R.id.layoutPrivacy));
        waitFor(() -> local.getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/privacy_policy.html", local.getLastLoadedUrl());
        // The fallback loads the asset by URL, so no HTML data load happens.
        assertNull(local.getLastLoadDataWithBaseURL());
    }

    /** The 个性化推荐 switch flips the stored flag, its icon and says so in a toast. */
    @Test
    public void noticeSwitchFlipsFlagIconAndToast() {
        ImageView sw = page(3).findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, sw.getVisibility());
        // Starting from on, the loop turns the switch off and then on, and after each tap it
        // checks that the flag, the icon resource and the toast agree.
        for (boolean open : new boolean[] {false, true}) {
            assertEquals(!open, AdHelper.isNoticeOpen());
            assertEquals(open ? R.mipmap.icon_set_notice_close : R.mipmap.icon_set_notice_open, shadowOf(sw.getDrawable()).getCreatedFromResId());
            tap(sw);
            assertEquals(open, AdHelper.isNoticeOpen());
            assertEquals(open ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close, shadowOf(sw.getDrawable()).getCreatedFromResId());
            assertEquals(open ? "个性化推荐已开启" : "个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        }
    }

    /** 建议反馈 opens feedback: each field required (a new tip closes the last), else 提交成功, content cleared and the screen closed. */
    @Test
    public void feedbackNeedsBothFields() {
        tap(page(3).findViewById(R.id.feedback));
        FeedbackActivity f = next(main, FeedbackActivity.class);
        EditText content = f.findViewById(R.id.etContent);
        EditText phone = f.findViewById(R.id.etphonenum);
        View submit = f.findViewById(R.id.btnSubmit);
        phone.setText("13800000000");
        // A phone number alone and content alone both fail; only both together submit.
        tap(submit);
        tip("请先填写意见或者联系方式");
        Dialog first = ShadowDialog.getLatestDialog();
        phone.setText("");
        content.setText("字大一点");
        tap(submit);
        tip("请先填写意见或者联系方式");
        assertFalse(first.isShowing());
        assertFalse(f.isFinishing());
        phone.setText("13800000000");
        tap(submit);
        tip("提交成功");
        // On success the content box is emptied and the screen finishes.
        assertEquals("", content.getText().toString());
        assertTrue(f.isFinishing());
    }

    /** About is registered and shows 关于我们 and V1.1; its back button closes it. */
    @Test
    public void aboutShowsVersionAndGoesBack() throws Exception {
        // getActivityInfo throws when the activity isn't in the manifest, so this line checks that
        // AboutActivity is registered.
        main.getPackageManager().getActivityInfo(new ComponentName(main, AboutActivity.class), 0);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(about, R.id.topbar));
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The right button of the top bar finishes the screen, so it works as back.
        tap(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());
    }
}
