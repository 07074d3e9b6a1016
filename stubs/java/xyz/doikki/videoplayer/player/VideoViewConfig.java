// Stand-in for DKVideoPlayer's xyz.doikki.videoplayer.player.VideoViewConfig (package replaced): the global
// player core and render view that new video views take.
package xyz.doikki.videoplayer.player;

import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.SurfaceRenderViewFactory;

public class VideoViewConfig {
    public final PlayerFactory<?> mPlayerFactory;
    public final RenderViewFactory mRenderViewFactory;
    public final boolean mIsEnableLog;

    private VideoViewConfig(Builder builder) {
        mPlayerFactory = builder.playerFactory != null ? builder.playerFactory : AndroidMediaPlayerFactory.create();
        // Without a render factory this stub falls back to a SurfaceView render view, whereas the
        // library falls back to a TextureView one.
        mRenderViewFactory = builder.renderViewFactory != null ? builder.renderViewFactory : SurfaceRenderViewFactory.create();
        mIsEnableLog = builder.enableLog;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private PlayerFactory<?> playerFactory;
        private RenderViewFactory renderViewFactory;
        private boolean enableLog;

        public Builder setPlayerFactory(PlayerFactory<?> playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public Builder setRenderViewFactory(RenderViewFactory renderViewFactory) {
            this.renderViewFactory = renderViewFactory;
            return this;
        }

        public Builder setLogEnabled(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
