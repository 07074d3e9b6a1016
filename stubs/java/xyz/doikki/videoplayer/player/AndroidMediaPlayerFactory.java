// Stand-in for DKVideoPlayer's xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory (package replaced): the
// "system" core; like IjkPlayerFactory it hands out the stand-in core AndroidMediaPlayer.
package xyz.doikki.videoplayer.player;

import android.content.Context;

public class AndroidMediaPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static AndroidMediaPlayerFactory create() {
        return new AndroidMediaPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
