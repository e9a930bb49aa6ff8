// Stand-in for NiceVideoPlayer's player view: a FrameLayout showing an android.media.MediaPlayer.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private String url;
    private Map<String, String> headers;
    private MediaPlayer player;
    private boolean prepared;
    private ViewGroup parent;
    private ViewGroup.LayoutParams params;
    private int index;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Full screen lies over the activity's views: keep their touches out.
        setClickable(true);
    }

    // Only the MediaPlayer type is here.
    public void setPlayerType(int type) {
    }

    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        controller.player = this;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        // Replaces the current player without releasing the previous one, which the library's
        // manager does when the player changes.
        f_2.a().current = this;
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), Uri.parse(url), headers);
        } catch (IOException | IllegalArgumentException e) {
            Log.e("NiceVideoPlayer", "cannot open " + url, e);
            return;
        }
        // Draws on a SurfaceView here, where the library uses a TextureView.
        SurfaceView surface = new SurfaceView(getContext());
        surface.getHolder().addCallback(this);
        addView(surface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
        });
        player.prepareAsync();
    }

    // Returns whether it plays (or will once prepared) afterwards.
    boolean playOrPause() {
        if (!prepared) {
            return true;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        return player.isPlaying();
    }

    public boolean b() {
        return parent != null;
    }

    /**
     * Only moves the view into android.R.id.content; the library also hides the action bar and
     * turns the activity to landscape.
     */
    void enterFullScreen() {
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        parent = (ViewGroup) getParent();
        params = getLayoutParams();
        index = parent.indexOfChild(this);
        parent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean c() {
        ViewGroup old = parent;
        if (old == null) {
            return false;
        }
        parent = null;
        ((ViewGroup) getParent()).removeView(this);
        old.addView(this, index, params);
        return true;
    }

    public void release() {
        player.release();
        player = null;
        prepared = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
