/*
 * Shows each ArticleModel as an item_search row holding only its title text.
 */
package law.check.kten.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import law.check.kten.entity.ArticleModel;
import law.check.lone.R;

public class SearchAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public SearchAdapter(List<ArticleModel> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        helper.setText(R.id.title, item.title);
    }

}
