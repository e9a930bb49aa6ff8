/*
 * Video tab that shows VideoModel items in a two-column grid. A tap stores the video and shows an
 * ad; when the ad finishes, SimplePlayer opens with that video's title and url. selectedVideo is
 * the only state passed from the tap to the ad callback, and it is cleared after each use.
 */
package law.check.kten.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import law.check.kten.activty.SimplePlayer;
import law.check.kten.ad.AdFragment;
import law.check.kten.adapter.VideoAdapter;
import law.check.kten.decoration.GridSpacingItemDecoration;
import law.check.kten.entity.VideoModel;
import law.check.lone.R;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;

    private VideoAdapter videoAdapter;
    private VideoModel selectedVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        list1.setLayoutManager(new GridLayoutManager(context, 2));
        // The column count of 2 matches the GridLayoutManager's span count; the two spacings are
        // given in dp and converted to pixels for the screen's density.
        list1.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(context, 27), QMUIDisplayHelper.dp2px(context, 34)));
        videoAdapter = new VideoAdapter(VideoModel.getVideos());
        list1.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this::onVideoItemClick);
    }

    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read at tap time, so later changes to the adapter do not alter which video
        // plays.
        selectedVideo = videoAdapter.getItem(position);
        showAd();
    }


    @Override
    protected void onAdFinished() {
        // Posting starts the player on the UI thread after the ad callback has returned.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (selectedVideo != null) {
                    SimplePlayer.start(context, selectedVideo.title, selectedVideo.url);
                }
                selectedVideo = null;
            }
        });
    }
}
