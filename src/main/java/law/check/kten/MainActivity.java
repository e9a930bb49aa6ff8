/*
 * Hosts the app's four main pages in a pager driven by a bottom tab bar, and shows banner ads
 * beneath it. initView first builds the tabs, then attaches the pager, then starts ads. That order
 * matters because the pager is linked to tabs that already exist rather than to tabs built from
 * adapter titles. The fragment list is created once per initView and is shared by reference with
 * the adapter.
 */
package law.check.kten;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import law.check.kten.ad.AdActivity;
import law.check.kten.ad.AdConfig;
import law.check.kten.ad.AdManager;
import law.check.kten.base.BaseFragment;
import law.check.kten.fragment.HomeFrament;
import law.check.kten.fragment.SettingFragment;
import law.check.kten.fragment.Tab2Frament;
import law.check.kten.fragment.Tab3Frament;
import law.check.lone.R;

public class MainActivity extends AdActivity {
    /**
     * Holds the pages in tab order: home, laws, tips, settings. Index i is shown when tab i is
     * selected.
     */
    private ArrayList<BaseFragment> fragments;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * initTabSegment must run before initViewPager, because setupWithViewPager is told to keep the
     * existing tabs.
     */
    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabSegment();
        initViewPager();
        initBannerAd();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, the page changes only when a tab is tapped, so the tab bar stays the
        // single source of navigation.
        viewPager.setSwipeable(false);
        // The false flag keeps the four tabs added by initTabSegment instead of replacing them
        // with titles from the adapter, which supplies none.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Serves pages straight from the shared list, so the fragment instances handed to the pager
     * are the ones created in initViewPager.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
        }

        @Override
        public int getCount() {
            // Always 4 here, matching the four tabs; the list and the tab bar must grow together
            // or positions stop lining up.
            return fragments.size();
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * A single builder is reused for all four tabs. The typeface, icon scale and 10sp text size
     * set once at the top carry over to every build call. Only the drawables and text are changed
     * per tab, and each build captures the settings current at that moment.
     */
    private void initTabSegment() {
        //Tab按钮
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0F);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabItem1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("法律大全");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabItem2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("小知识");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabItem3 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabItem4 = builder.build(this);
        tabSegment.addTab(tabItem1);
        tabSegment.addTab(tabItem2);
        tabSegment.addTab(tabItem3);
        tabSegment.addTab(tabItem4);
        // Tabs added with addTab are not drawn until the segment is told its data changed.
        tabSegment.notifyDataChanged();
    }

    /**
     * Does nothing when ads are blocked. In ad mode 2 it also preloads a full-screen video without
     * showing it. Every unblocked mode then shows the banner in both containers.
     */
    private void initBannerAd() {
        if(AdConfig.adsBlocked)return;
        if(AdConfig.adMode == 2){
            AdManager manager = AdManager.getInstance();
            manager.setActivity(this);
            manager.loadFullScreenVideo(false);
        }
        // The second banner container has no bound field, so it is looked up directly by id.
        showAds(bannerView, findViewById(R.id.bannerView2));
    }
}
