/*
 * Article tab that shows the articles as a vertical list of pages, with six ArticleModel items per
 * page. A click reports the page position and the item's index within that page. The fragment
 * stores that page and index, shows an ad, and opens the chosen article in ArticleDetailActivity
 * once the ad finishes.
 */
package law.check.kten.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import law.check.kten.activty.ArticleDetailActivity;
import law.check.kten.ad.AdFragment;
import law.check.kten.adapter.ManyArticlesAdapter;
import law.check.kten.entity.ArticleModel;
import law.check.lone.R;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;

    /**
     * Loaded once when the field is initialised, before initView splits it into pages.
     */
    private List<ArticleModel> articles = ArticleModel.getData();
    private ManyArticlesAdapter pageAdapter;
    private int selectedIndex = -1;
    private List<ArticleModel> selectedPage;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        pageAdapter = new ManyArticlesAdapter(splitIntoPages(articles), new ManyArticlesAdapter.OnArticleClickListener() {
            @Override
            public void onArticleClick(int itemIndex, int position) {
                // itemIndex indexes into the page fetched with position. Both are kept until the
                // ad ends.
                selectedIndex = itemIndex;
                // The page is fetched from the adapter at click time, so the stored page and index
                // describe the same item.
                selectedPage = pageAdapter.getItem(position);
                showAd();
            }
        });
        list1.setLayoutManager(new LinearLayoutManager(requireContext()));
        list1.setAdapter(pageAdapter);
    }

    // Groups the articles into pages of six; a trailing incomplete page is left out
    private List<List<ArticleModel>> splitIntoPages(List<ArticleModel> data) {
        List<List<ArticleModel>> pages = new ArrayList<>();
        List<ArticleModel> page = new ArrayList<>();
        // j counts the items already in the current page before this one; when j reaches 5 the
        // sixth item has just been added and the page is closed. Example with 14 articles: indexes
        // 0–5 form page one, 6–11 form page two, and 12 and 13 stay in a page that is never added,
        // so two pages are returned.
        for (int i = 0, j = 0; i < data.size(); i++) {
            page.add(data.get(i));
            if (j > 4) {
                if (page.size() < 6) {
                    return pages;
                }
                pages.add(page);
                page = new ArrayList<>();
                j = 0;
            } else {
                j++;
            }
        }
        return pages;
    }

    @Override
    protected void onAdFinished() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // selectedPage is null when no article click came before the ad, and then nothing
                // opens.
                if (selectedPage != null) {
                    ArticleDetailActivity.start(getContext(), selectedPage.get(selectedIndex), 1);
                }
                // With the page cleared, a later ad that follows no new click opens nothing;
                // selectedIndex is left as it is but is only read together with a page.
                selectedPage = null;
            }
        });
    }

}
