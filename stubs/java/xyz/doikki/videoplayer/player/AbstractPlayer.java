// Stand-in for DKVideoPlayer's xyz.doikki.videoplayer.player.AbstractPlayer (the served dkplayer-java 3.3.7 lacks
// getFps(); the whole package is replaced): the player core behind BaseVideoView. Events go to the
// PlayerEventListener on the main thread.
package xyz.doikki.videoplayer.player;

import java.util.Map;

public abstract class AbstractPlayer {
    /** onInfo what: the first frame is shown, buffering starts, buffering ends (Android's MediaPlayer values). */
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();
    }

    protected PlayerEventListener mPlayerEventListener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        mPlayerEventListener = listener;
    }

    public abstract void initPlayer();

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    public abstract void release();

    public abstract void seekTo(long time);

    public abstract boolean isPlaying();

    /** In ms. */
    public abstract long getCurrentPosition();

    /** In ms, 0 for a live stream. */
    public abstract long getDuration();

    /** Frames shown a second now (0 while not playing or buffering). */
    public abstract float getFps();
}
