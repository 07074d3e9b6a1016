// Stand-in for DKVideoPlayer's xyz.doikki.videoplayer.render.SurfaceRenderViewFactory (missing from the served
// 3.3.7): a SurfaceView render view sized by the scale type. No video renderer is rebuilt: the stand-in core
// draws nothing, so the surface stays black.
package xyz.doikki.videoplayer.render;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceView;
import android.view.View;
import xyz.doikki.videoplayer.player.AbstractPlayer;

public class SurfaceRenderViewFactory extends RenderViewFactory {

    public static SurfaceRenderViewFactory create() {
        return new SurfaceRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new SurfaceRenderView(context);
    }

    static class SurfaceRenderView extends SurfaceView implements IRenderView {
        private int scaleType;

        SurfaceRenderView(Context context) {
            super(context);
            setBackgroundColor(Color.BLACK);
        }

        /**
         * Empty here, unlike the library's render views, which hand their surface to the player.
         */
        @Override
        public void attachToPlayer(AbstractPlayer player) {
        }

        @Override
        public void setScaleType(int scaleType) {
            this.scaleType = scaleType;
            requestLayout();
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void release() {
        }

        /**
         * Ignores the video's size, unlike the library's render views, so scale type 0 fills the
         * whole view.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
            if (scaleType == 1 || scaleType == 2) {
                float ratio = scaleType == 1 ? 16f / 9 : 4f / 3;
                if (width > height * ratio) width = Math.round(height * ratio); else height = Math.round(width / ratio);
            }
            setMeasuredDimension(width, height);
        }
    }
}
