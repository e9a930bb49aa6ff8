/*
 * Lays out one row per group of six articles, giving each of six tiles a title and a click handler
 * that reports which tile and which row were tapped. The first and fourth titles go through
 * TextConverter.toVerticalText; the rest are shown as they are. OnArticleClickListener receives
 * the tile index 0 to 5 and the row position, so the caller can look up
 * data.get(position).get(itemIndex).
 */
package law.check.kten.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import law.check.kten.util.TextConverter;
import law.check.kten.entity.ArticleModel;
import law.check.lone.R;

public class ManyArticlesAdapter extends BaseQuickAdapter<List<ArticleModel>, BaseViewHolder> {

    /**
     * Must be set before any tile is tapped, since it is called without a null check.
     */
    private OnArticleClickListener listener;

    public ManyArticlesAdapter(List<List<ArticleModel>> data, OnArticleClickListener listener) {
        super(R.layout.item_many, data);
        this.listener = listener;
    }

    private void onFirstArticleClick(BaseViewHolder helper, View view) {
        // The position is read when the tap happens rather than at bind time, so it stays current
        // after rows move.
        listener.onArticleClick(0, helper.getAdapterPosition());
    }

    private void onSecondArticleClick(BaseViewHolder helper, View view) {
        listener.onArticleClick(1, helper.getAdapterPosition());
    }

    private void onThirdArticleClick(BaseViewHolder helper, View view) {
        listener.onArticleClick(2, helper.getAdapterPosition());
    }

    private void onFourthArticleClick(BaseViewHolder helper, View view) {
        listener.onArticleClick(3, helper.getAdapterPosition());
    }

    private void onFifthArticleClick(BaseViewHolder helper, View view) {
        listener.onArticleClick(4, helper.getAdapterPosition());
    }

    private void onSixthArticleClick(BaseViewHolder helper, View view) {
        listener.onArticleClick(5, helper.getAdapterPosition());
    }

    @Override
    protected void convert(BaseViewHolder helper, List<ArticleModel> item) {
        // Indices 0 to 5 are read directly, so each group needs at least six articles or binding
        // throws.
        helper.setText(R.id.title, TextConverter.toVerticalText(item.get(0).title));
        helper.setText(R.id.title2, item.get(1).title);
        helper.setText(R.id.title3, item.get(2).title);
        helper.setText(R.id.title4, TextConverter.toVerticalText(item.get(3).title));
        helper.setText(R.id.title5, item.get(4).title);
        helper.setText(R.id.title6, item.get(5).title);
        // Handlers are reassigned on every bind because holders are reused; tapping bgv3 in the
        // third row calls onArticleClick(2, 2).
        helper.findView(R.id.bgv).setOnClickListener(v -> onFirstArticleClick(helper, v));
        helper.findView(R.id.bgv2).setOnClickListener(v -> onSecondArticleClick(helper, v));
        helper.findView(R.id.bgv3).setOnClickListener(v -> onThirdArticleClick(helper, v));
        helper.findView(R.id.bgv4).setOnClickListener(v -> onFourthArticleClick(helper, v));
        helper.findView(R.id.bgv5).setOnClickListener(v -> onFifthArticleClick(helper, v));
        helper.findView(R.id.bgv6).setOnClickListener(v -> onSixthArticleClick(helper, v));
    }

    public interface OnArticleClickListener {
        void onArticleClick(int itemIndex, int position);
    }
}
