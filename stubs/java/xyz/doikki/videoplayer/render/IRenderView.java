// Stand-in for DKVideoPlayer's xyz.doikki.videoplayer.render.IRenderView (package replaced): the view a video is
// drawn in.
package xyz.doikki.videoplayer.render;

import android.view.View;
import xyz.doikki.videoplayer.player.AbstractPlayer;

public interface IRenderView {

    void attachToPlayer(AbstractPlayer player);

    /** BaseVideoView.SCREEN_SCALE_*: 0 fill the video view, 1 16:9, 2 4:3. */
    void setScaleType(int scaleType);

    View getView();

    void release();
}
