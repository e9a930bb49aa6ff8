/*
 * Binds each ArticleModel to an item_show row whose text is the row number, passed through
 * TextConverter.toChineseNumber and framed by fixed text, followed by the title.
 */
package law.check.kten.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import law.check.kten.util.TextConverter;
import law.check.kten.entity.ArticleModel;
import law.check.lone.R;

public class ChapterAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ChapterAdapter(List<ArticleModel> data) {
        super(R.layout.item_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        // Adapter positions start at 0, so the first row gets "1".
        int position = helper.getAdapterPosition() + 1;
        String number = String.valueOf(position);
        number = TextConverter.toChineseNumber(number);
        helper.setText(R.id.title, "\u7b2c" + number + "\u7ae0  " + item.title);
    }

}
