/*
 * Shows the chapter list for one of seven parts of the Civil Code and opens a tapped chapter in
 * ArticleDetailActivity. start() stores the part index as the "type" extra. initView reads it
 * back, sets the matching title, fills a ChapterAdapter from that part's ArticleModel getter and
 * wires row taps to the detail screen. Banner ads are requested last, through AdActivity.showAds.
 */
package law.check.kten.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import law.check.kten.ad.AdActivity;
import law.check.kten.adapter.ChapterAdapter;
import law.check.kten.entity.ArticleModel;
import law.check.lone.R;

public class ShowActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Row tapped most recently; it is overwritten on every tap just before it is handed to the
     * detail screen.
     */
    private ArticleModel selectedArticle;

    private ChapterAdapter adapter;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Only positions 0 to 6 map to a part; any other value opens the screen with no title and an
     * empty list.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("type", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        list1.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ChapterAdapter(null);
        // A missing extra yields -1 and matches no case. Example: start(context, 2) sets the third
        // part's title and loads getPart3Chapters().
        switch (getIntent().getIntExtra("type", -1)) {
            case 0:
                topBar.setTitle("民法典第一编 总则");
                adapter.addData(ArticleModel.getPart1Chapters());
                break;
            case 1:
                topBar.setTitle("民法典第二编 物权");
                adapter.addData(ArticleModel.getPart2Chapters());
                break;
            case 2:
                topBar.setTitle("民法典第三编 合同");
                adapter.addData(ArticleModel.getPart3Chapters());
                break;
            case 3:
                topBar.setTitle("民法典第四编 人格权");
                adapter.addData(ArticleModel.getPart4Chapters());
                break;
            case 4:
                topBar.setTitle("民法典第五编 婚姻家庭");
                adapter.addData(ArticleModel.getPart5Chapters());
                break;
            case 5:
                topBar.setTitle("民法典第六编 继承");
                adapter.addData(ArticleModel.getPart6Chapters());
                break;
            case 6:
                topBar.setTitle("民法典第七编 侵权责任");
                adapter.addData(ArticleModel.getPart7Chapters());
                break;
        }
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Qualified with ShowActivity.this because the callback parameter named adapter
                // hides the field and is only wildcard-typed.
                selectedArticle = ShowActivity.this.adapter.getItem(position);
                ArticleDetailActivity.start(activity, selectedArticle, 1);
            }
        });
        // The second container is found by id rather than bound, and showAds may return before
        // filling either container.
        showAds(bannerView, findViewById(R.id.bannerView2));
    }
}
