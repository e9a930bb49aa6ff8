/*
 * Full-screen video screen driven only by the two intent extras "title" and "rawId", which start()
 * writes. initView calls setupPlayer, which titles the top bar, adds a back button, passes rawId
 * to the player, attaches a TxVideoPlayerController with the same title and starts playback. Back
 * presses go to the player first, and onDestroy calls f_2.a().b() before the base teardown.
 */
package law.check.kten.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import law.check.kten.ad.AdActivity;
import law.check.lone.R;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(222);
        videoPlayer.l(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, String title, String rawId) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", rawId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so it happens while AdActivity is still registered with
        // EventBus.
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // When videoPlayer.b() is true, the press goes to videoPlayer.c() and the screen stays
        // open; otherwise the base class handles it.
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
        } else {
            super.doOnBackPressed();
        }
    }
}
