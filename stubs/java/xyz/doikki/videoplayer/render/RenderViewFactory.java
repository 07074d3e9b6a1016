// Stand-in for DKVideoPlayer's xyz.doikki.videoplayer.render.RenderViewFactory (package replaced).
package xyz.doikki.videoplayer.render;

import android.content.Context;

public abstract class RenderViewFactory {

    public abstract IRenderView createRenderView(Context context);
}
