// Stand-in for DKVideoPlayer's xyz.doikki.videoplayer.player.PlayerFactory (package replaced, see AbstractPlayer).
package xyz.doikki.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory<P extends AbstractPlayer> {

    public abstract P createPlayer(Context context);
}
