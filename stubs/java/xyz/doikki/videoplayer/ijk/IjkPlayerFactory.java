// Stand-in for DKVideoPlayer's ijk module, xyz.doikki.videoplayer.ijk.IjkPlayerFactory (player-ijk not served):
// ijkplayer's native core can't run here, so it hands out the same stand-in core as AndroidMediaPlayerFactory.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
