// Stand-in for DKVideoPlayer's xyz.doikki.videoplayer.player.VideoViewManager (package replaced): holds the
// global VideoViewConfig (a default one until setConfig).
package xyz.doikki.videoplayer.player;

public class VideoViewManager {
    private static VideoViewConfig sConfig;

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }

    public static VideoViewConfig getConfig() {
        if (sConfig == null) sConfig = VideoViewConfig.newBuilder().build();
        return sConfig;
    }
}
