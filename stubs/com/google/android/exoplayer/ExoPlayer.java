// Stand-in for ExoPlayer 1, which no registry here serves: only what ReproductorExo uses.
// It plays no sound, opens no network connection and decodes nothing.
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the playback state and tells its listeners of each change. Once prepared, it reports
 * READY on the main looper, as if the stream had buffered.
 */
public final class ExoPlayer {

    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_READY = 4;

    public interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    public static final class Factory {
        private Factory() {
        }

        public static ExoPlayer newInstance(int rendererCount) {
            return new ExoPlayer();
        }
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private TrackRenderer[] renderers = new TrackRenderer[0];

    private ExoPlayer() {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void prepare(TrackRenderer... renderers) {
        for (TrackRenderer renderer : renderers) {
            if (renderer.released) {
                throw new IllegalStateException("Renderer already released");
            }
        }
        this.renderers = renderers;
        setState(STATE_PREPARING);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A stop() before this runs leaves the player idle.
                if (playbackState == STATE_PREPARING) {
                    setState(STATE_READY);
                }
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyListeners();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void stop() {
        for (TrackRenderer renderer : renderers) {
            renderer.released = true;
        }
        setState(STATE_IDLE);
    }

    /** Stops the player and drops what it still had to report. */
    public void release() {
        stop();
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void setState(int state) {
        playbackState = state;
        notifyListeners();
    }

    private void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
