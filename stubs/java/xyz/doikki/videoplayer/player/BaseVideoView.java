// Stand-in for DKVideoPlayer's xyz.doikki.videoplayer.player.BaseVideoView (package replaced, see AbstractPlayer):
// a FrameLayout that plays one URL with a player core from its PlayerFactory (VideoViewConfig's unless
// setPlayerFactory) in a render view from the config's RenderViewFactory, and tells OnStateChangeListeners the play
// state (STATE_*). start() prepares and plays (from skipPositionWhenPlay's position); after STATE_PREPARED the core
// starts unless a listener paused or released it. No XML attributes.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;

/**
 * Unlike the library's BaseVideoView, this one has no video controller, audio focus, progress
 * manager or looping, and puts the render view straight into itself rather than into an inner
 * container.
 */
public class BaseVideoView<P extends AbstractPlayer> extends FrameLayout implements AbstractPlayer.PlayerEventListener {
    /**
     * The library also has match-parent, original and center-crop scale types (3 to 5), and only
     * these three exist here.
     */
    public static final int SCREEN_SCALE_DEFAULT = 0, SCREEN_SCALE_16_9 = 1, SCREEN_SCALE_4_3 = 2;
    /**
     * There is no STATE_START_ABORT (8 in the library), the state the library's start enters when
     * it holds back playback for a mobile-network warning, so start here always goes on to
     * prepare.
     */
    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2,
            STATE_PLAYING = 3, STATE_PAUSED = 4, STATE_PLAYBACK_COMPLETED = 5, STATE_BUFFERING = 6, STATE_BUFFERED = 7;

    public interface OnStateChangeListener {
        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    protected P mMediaPlayer;
    protected PlayerFactory<? extends P> mPlayerFactory;
    protected IRenderView mRenderView;
    protected RenderViewFactory mRenderViewFactory;
    protected int mCurrentScreenScaleType = SCREEN_SCALE_DEFAULT;
    protected int mCurrentPlayState = STATE_IDLE;
    protected String mUrl;
    protected Map<String, String> mHeaders;
    protected long mCurrentPosition;
    private final List<OnStateChangeListener> mOnStateChangeListeners = new ArrayList<>();

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VideoViewConfig config = VideoViewManager.getConfig();
        mPlayerFactory = (PlayerFactory<? extends P>) config.mPlayerFactory;
        mRenderViewFactory = config.mRenderViewFactory;
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayerFactory(PlayerFactory<? extends P> playerFactory) {
        mPlayerFactory = playerFactory;
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /** Where the next start() begins, in ms. */
    public void skipPositionWhenPlay(long position) {
        mCurrentPosition = position;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.remove(listener);
    }

    public void start() {
        if (mMediaPlayer == null || mCurrentPlayState == STATE_IDLE) {
            if (mUrl == null || mUrl.isEmpty()) return;
            initPlayer();
            addDisplay();
            startPrepare();
        } else if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    protected void initPlayer() {
        mMediaPlayer = mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
        setInitOptions();
    }

    /** Called once a new player core is made, before it prepares. */
    protected void setInitOptions() {
    }

    protected void addDisplay() {
        if (mRenderView != null) {
            removeView(mRenderView.getView());
            mRenderView.release();
        }
        mRenderView = mRenderViewFactory.createRenderView(getContext());
        mRenderView.attachToPlayer(mMediaPlayer);
        mRenderView.setScaleType(mCurrentScreenScaleType);
        addView(mRenderView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    protected void startPrepare() {
        mMediaPlayer.setDataSource(mUrl, mHeaders);
        mMediaPlayer.prepareAsync();
        setPlayState(STATE_PREPARING);
    }

    public void pause() {
        if (isInPlaybackState() && (mMediaPlayer.isPlaying() || mCurrentPlayState == STATE_PREPARED)) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /** Prepares the same URL again, from the start if resetPosition. */
    public void replay(boolean resetPosition) {
        if (resetPosition) mCurrentPosition = 0;
        if (mMediaPlayer == null) {
            start();
            return;
        }
        mMediaPlayer.reset();
        addDisplay();
        startPrepare();
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        mCurrentPosition = 0;
        if (mCurrentPlayState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    public void seekTo(long position) {
        if (isInPlaybackState()) mMediaPlayer.seekTo(position);
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    public void setScreenScaleType(int screenScaleType) {
        mCurrentScreenScaleType = screenScaleType;
        if (mRenderView != null) mRenderView.setScaleType(screenScaleType);
    }

    protected boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentPlayState != STATE_ERROR && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING;
    }

    /**
     * Only the listeners hear the new state, while the library also passes it to the attached
     * video controller.
     */
    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) l.onPlayStateChanged(playState);
    }

    @Override
    public void onPrepared() {
        if (mCurrentPosition > 0) mMediaPlayer.seekTo(mCurrentPosition);
        setPlayState(STATE_PREPARED);
        if (mMediaPlayer != null && mCurrentPlayState == STATE_PREPARED) mMediaPlayer.start();
    }

    /**
     * Other codes are ignored, whereas the library also turns the render view when the core
     * reports a rotation.
     */
    @Override
    public void onInfo(int what, int extra) {
        if (what == AbstractPlayer.MEDIA_INFO_BUFFERING_START) setPlayState(STATE_BUFFERING);
        else if (what == AbstractPlayer.MEDIA_INFO_BUFFERING_END) setPlayState(STATE_BUFFERED);
        else if (what == AbstractPlayer.MEDIA_INFO_VIDEO_RENDERING_START && mCurrentPlayState != STATE_PLAYING) setPlayState(STATE_PLAYING);
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    /**
     * No progress is saved here, while the library also stores position 0 for this URL in its
     * ProgressManager.
     */
    @Override
    public void onCompletion() {
        mCurrentPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }
}
