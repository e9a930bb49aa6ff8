/*
 * Searches the in-memory chapter list for titles that contain the keyword from the "type" extra.
 * initView shows a loading dialog, sets up the list and banner ads, and after a 2 s delay runs
 * searchArticles. searchArticles fills the adapter, or sets an empty view, and then dismisses the
 * dialog. Tapping a result opens ArticleDetailActivity with type 1.
 */
package law.check.kten.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import law.check.kten.ad.AdActivity;
import law.check.kten.adapter.SearchAdapter;
import law.check.kten.entity.ArticleModel;
import law.check.lone.R;

public class SearchActivity extends AdActivity {

    /**
     * The full chapter list is loaded once when the activity is built. Each search scans it again.
     */
    private List<ArticleModel> articles = ArticleModel.getAllChapters();
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private SearchAdapter adapter;
    private ArticleModel selectedArticle;

    private void onBackClicked(View v) {
        finish();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from this.adapter, the activity's field, not from the listener's adapter
        // parameter.
        selectedArticle = this.adapter.getItem(position);
        ArticleDetailActivity.start(context, selectedArticle, 1);
    }

    private void searchArticles(String searchKeyword) {

        List<ArticleModel> arr = new ArrayList<>();
        for (int i = 0; i < articles.size(); i++) {
            // This is a case-sensitive substring match. An empty keyword matches every title,
            // since indexOf("") is 0.
            if (articles.get(i).title.indexOf(searchKeyword) != -1) {
                arr.add(articles.get(i));
            }
        }

        if (arr.size() > 0) {
            adapter.setList(arr);
        } else {
            // With no matches, the adapter keeps its null starting list and shows the empty_view
            // layout.
            adapter.setEmptyView(R.layout.empty_view);
        }

        dismissLoadingDialog();
    }

    public static void start(Context context, String searchKeyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        // The keyword is stored under the key "type", which initView reads back.
        intent.putExtra("type", searchKeyword);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {

        String searchKeyword = getIntent().getStringExtra("type");
        showLoadingDialog("正在查询");
        topBar.setTitle(searchKeyword);
        topBar.addLeftBackImageButton()
                .setOnClickListener(v -> {
                    onBackClicked(v);
                });
        list1.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new SearchAdapter(null);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClicked(adapter, view, position);
        });

        // The search waits 2000 ms before it runs. The loading dialog opened above is dismissed at
        // the end of searchArticles.
        topBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchArticles(searchKeyword);
            }
        }, 2000);

        showAds(bannerView, findViewById(R.id.bannerView2));
    }
}
