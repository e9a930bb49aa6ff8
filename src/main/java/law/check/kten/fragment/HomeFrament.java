/*
 * Home screen that turns three user actions into a delayed navigation: tapping a tab row's details
 * view, pressing Enter in the search box with text, or tapping the image view. Each handler only
 * records its choice in a field and calls showAd(). onAdFinished later reads those fields in a
 * fixed priority, article before tab position before search keyword, and starts the matching
 * activity. The fields are the only state shared between the handlers and the ad callback.
 */
package law.check.kten.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import law.check.kten.activty.ArticleDetailActivity;
import law.check.kten.activty.SearchActivity;
import law.check.kten.activty.ShowActivity;
import law.check.kten.ad.AdFragment;
import law.check.kten.adapter.HomeTabAdapter;
import law.check.kten.entity.ArticleModel;
import law.check.kten.entity.TabModel;
import law.check.lone.R;

public class HomeFrament extends AdFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.iv_npc)
    ImageView ivNpc;

    private HomeTabAdapter tabAdapter;
    /**
     * -1 means no tab row is chosen, and it is reset to -1 after each ad finishes.
     */
    private int selectedPosition = -1;
    private String searchKeyword;
    private ArticleModel selectedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        list1.setLayoutManager(new LinearLayoutManager(context));
        tabAdapter = new HomeTabAdapter(TabModel.getData());
        list1.setAdapter(tabAdapter);
        // Registering the details id is what makes setOnItemChildClickListener fire, and only taps
        // on that child view reach onTabItemClick.
        tabAdapter.addChildClickViewIds(R.id.details);
        tabAdapter.setOnItemChildClickListener(this::onTabItemClick);
        etSearch.setOnKeyListener(this::onSearchKey);
        ivNpc.setOnClickListener(this::openLawDayArticle);
    }

    private void openLawDayArticle(View view) {
        selectedArticle = new ArticleModel("", "世界法律日", "", "", "a1/t.txt");
        showAd();
    }

    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        showAd();
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN makes one Enter press start one search rather than one per key
        // action.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String text = etSearch.getText().toString();
            // Whitespace counts as content, so a query of two spaces passes this check and is
            // searched.
            if (text.isEmpty()) {
                showTipDialog(list1, "请输入内容");
            } else {
                searchKeyword = text;
                showAd();
            }
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles it
        // normally.
        return false;
    }


    @Override
    protected void onAdFinished() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // If several fields were set before the ad ended, only the highest-priority one is
                // opened.
                if (selectedArticle != null) {
                    ArticleDetailActivity.start(context, selectedArticle, 1);
                } else if (selectedPosition != -1) {
                    ShowActivity.start(context, selectedPosition);
                } else if (!TextUtils.isEmpty(searchKeyword)) {
                    SearchActivity.start(context, searchKeyword);
                }
                // Only the article and the position are cleared here, and searchKeyword keeps its
                // last value.
                selectedArticle = null;
                selectedPosition = -1;
            }
        });
    }
}
