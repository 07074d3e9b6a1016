/*
 * Singleton that wraps Glide requests into ImageViews. Before loading, each public load method
 * calls isDestroy on the context and does nothing if the Activity is finishing or destroyed, or
 * the context is null. The variants differ in placeholder image, disk caching, cropping and
 * transform. These include rounded corners from a dp radius, a circular crop for avatars, and a
 * static block frame for blocked channels. Clearing the memory cache runs on the caller's thread,
 * and clearing the disk cache runs on a new thread.
 */
package org.evvovo.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import org.evvovo.common.R;
import org.evvovo.common.account.BlockHelper;

public class ImageLoader {
    private static final ImageLoader ourInstance = new ImageLoader();
    /**
     * Shared empty options, applied when no corner radius is asked for, so apply() adds no
     * transform.
     */
    private static RequestOptions defaultOptions = new RequestOptions();

    public static ImageLoader getInstance() {
        return ourInstance;
    }

    private ImageLoader() {
    }

    public void displayDrawableImage(Context context,int id, ImageView imageView){
        displayDrawableImage(context, id, imageView, 0);
    }

    public void displayDrawableImage(Context context, int id, ImageView imageView, int cornerRadius){
        if(!isDestroy(context) && imageView != null){
            // A negative radius is clamped to zero and then takes the plain defaultOptions path.
            if (cornerRadius <0 ){
                cornerRadius = 0;
            }

            RequestOptions options;
            if (cornerRadius > 0){
                int leftDp = ConvertUtils.dp2px(cornerRadius);
                // The rounded path here also forces a 300x300 size; the URL-based displayImage
                // does not.
                options = RequestOptions.bitmapTransform(new RoundedCorners(leftDp)).override(300, 300);
            }else {
                options = defaultOptions;
            }
            // The same default image covers loading, fallback and error.
            Glide.with(context).load(id)
                    .dontAnimate()
                    .placeholder(R.mipmap.img_live_default)
                    .fallback(R.mipmap.img_live_default)
                    .error(R.mipmap.img_live_default)
                    .centerCrop()
                    .apply(options)
                    .into(imageView);
        }
    }
    /**
     * isDestroy is checked here and again inside the four-argument overload; radius 0 selects
     * defaultOptions.
     */
    public void displayImage(Context context, String url, ImageView imageView){
        if(!isDestroy(context)){
            displayImage(context, url, imageView, 0);
        }
    }
    /**
     * Avatar loader: the CircleCrop transform is applied through the options, and a null url shows
     * img_head through fallback.
     */
    public void loadHead(Context context, String url, ImageView imageView){
        if(!isDestroy(context)){
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.img_head)
                    .fallback(R.mipmap.img_head)
                    .error(R.mipmap.img_head)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
    }

    public void loadLive(Context context, String url, ImageView imageView){
        if(!isDestroy(context)){
            load(context, url, imageView, R.mipmap.img_live_default);
        }
    }
    public void loadLive(Context context, int channelId, String url, ImageView imageView){
        if(isDestroy(context)) {
            return;
        }
        // Clears any pending Glide request on the view first, so a late load cannot replace the
        // static block-frame image.
        if (BlockHelper.getInstance().isStaticFrame(channelId)) {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.mipmap.live_default_block_frame_small);
        } else {
            load(context, url, imageView, R.mipmap.img_live_default);
        }

    }
    /**
     * Generic loader: def serves as placeholder, fallback and error image, with no crop or
     * transform applied.
     */
    public void load(Context context, String url, ImageView imageView, int def){
        if(!isDestroy(context)){
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(def)
                    .fallback(def)
                    .error(def)
                    .into(imageView);
        }
    }

    /**
     *
     * @param cornerRadius corner radius in dp
     */
    public void displayImage(Context context, String url, ImageView imageView, int cornerRadius){
        // Unlike load and loadHead, a null imageView returns early here.
        if(isDestroy(context) || imageView == null){
            return;
        }
        // Radius is in dp: for example, 8 becomes ConvertUtils.dp2px(8) pixels for RoundedCorners.
        if (cornerRadius <0 ){
            cornerRadius = 0;
        }

        RequestOptions options;
        if (cornerRadius > 0){
            int leftDp = ConvertUtils.dp2px(cornerRadius);
            options = RequestOptions.bitmapTransform(new RoundedCorners(leftDp));
        }else {
            options = defaultOptions;
        }

        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.img_live_default)
                .fallback(R.mipmap.img_live_default)
                .error(R.mipmap.img_live_default)
                .apply(options)
                .into(imageView);
    }


    /**
     * 跳过内存缓存且不使用占位，用于封面刷新
     */
    public void displayImageNoCache(Context context, String url, ImageView imageView){
        if(isDestroy(context)){
            return;
        }

        // Uses no placeholder and no animation, and skipMemoryCache makes Glide decode again
        // instead of reusing a memory hit; disk caching stays at Glide's default.
        Glide.with(context).load(url)
                .skipMemoryCache(true)
                .dontAnimate()
                .centerCrop()
                .into(imageView);
    }

    /**
     * 清理内存缓存，在UI执行
     */
    public void clearMemoryCache(Context context){
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * 清理磁盘缓存，建议在子线程
     */
    public void clearFileCache(Context context){
        // clearDiskCache cannot run on the main thread, so a new thread runs it and this method
        // returns at once with no completion signal.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    public static boolean isDestroy(Context context) {
        // An Application context lasts as long as the process, so it is never treated as
        // destroyed.
        if (context instanceof Application){
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        // Any other non-null Context, such as a Service, counts as alive; only null counts as
        // destroyed.
        return context == null;
    }

    public static boolean isDestroy(Fragment fragment) {
        // A fragment counts as destroyed when it is null, detached or being removed; none of the
        // loaders here call this overload.
        return fragment==null || fragment.isDetached() || fragment.isRemoving();
    }
}
