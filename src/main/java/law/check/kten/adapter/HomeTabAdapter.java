/*
 * Binds each TabModel's title and content into an item_home row and shows the tv_npc view only on
 * the first row.
 */
package law.check.kten.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import law.check.kten.entity.TabModel;
import law.check.lone.R;

public class HomeTabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {

    public HomeTabAdapter(List<TabModel> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabModel item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.content, item.content);
        int position = helper.getAdapterPosition();
        // Visibility is set in both branches because a recycled row may still carry VISIBLE from
        // position 0.
        boolean isFirstRow = position == 0;
        helper.getView(R.id.tv_npc).setVisibility(isFirstRow ? View.VISIBLE : View.GONE);
    }

}
