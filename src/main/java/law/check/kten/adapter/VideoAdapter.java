package law.check.kten.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.a.a.a.a.a;

import java.util.List;

import law.check.kten.entity.VideoModel;
import law.check.lone.R;

/**
 * Rows show a picture from item.img and the title; R.mipmap.ic_empty is the only fallback resource
 * referenced.
 */
public class VideoAdapter extends a<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void k(BaseViewHolder helper, VideoModel item) {
        b.t(getContext())
                .s(item.img)
                .Q(R.mipmap.ic_empty)
                .p0((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }

}
