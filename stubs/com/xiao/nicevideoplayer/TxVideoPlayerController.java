// Stand-in for NiceVideoPlayer's controller: title, play/pause and full-screen buttons over the video.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the library's controller, this one has no seek bar, position or duration and never hides
 * its buttons.
 */
public class TxVideoPlayerController extends FrameLayout {
    NiceVideoPlayer player;
    private final TextView title;
    private final Button full;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        Button play = new Button(context);
        play.setText("暂停");
        play.setOnClickListener(v -> play.setText(player.playOrPause() ? "暂停" : "播放"));
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        full = new Button(context);
        full.setText("全屏");
        full.setOnClickListener(v -> {
            if (!player.c()) {
                player.enterFullScreen();
            }
        });
        addView(full, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    // Moving the player in or out of full screen attaches it again.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        full.setText(player.b() ? "退出全屏" : "全屏");
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
