// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (not served; native-only): the stand-in
// player core (DKVideoPlayer's IjkPlayerFactory) needs no native library, so the loader is never asked for one.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {

    public interface IjkLibLoader {
        void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
    }

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }
}
