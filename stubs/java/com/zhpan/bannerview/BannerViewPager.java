// Stand-in for BannerViewPager's com.zhpan.bannerview.BannerViewPager (library not served): a RelativeLayout
// around a ViewPager2 (id "vp") that shows the adapter's pages, turns them every interval ms (the last one back
// to the first) while looping, drives an IIndicator and reports page clicks. Looping follows the lifecycle given
// to registerLifecycleObserver (resume starts it, pause/stop/destroy stop it). Indicator gravity and margins apply
// to an indicator that is a child of the banner. No XML attributes.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;
import com.zhpan.indicator.base.IIndicator;
import com.zhpan.indicator.option.IndicatorOptions;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final IndicatorOptions options = new IndicatorOptions();
    private BaseBannerAdapter<T> adapter;
    private IIndicator indicator;
    private OnPageClickListener pageClickListener;
    private int interval = 3000, indicatorGravity;
    private int[] indicatorMargin;
    private boolean looping;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (!looping || count < 2) return;
            int next = (viewPager.getCurrentItem() + 1) % count;
            // When wrapping from the last page to the first, this stub jumps back without
            // animation. When looping, the library pages forward through a long run of repeated
            // items, so the wrap still animates forward.
            viewPager.setCurrentItem(next, next != 0);
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setId(R.id.vp);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
            }
        });
    }

    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        options.indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        options.slideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        options.sliderRadius = radius;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        options.sliderHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        options.normalSliderWidth = normalWidth;
        options.checkedSliderWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        options.normalSliderColor = normalColor;
        options.checkedSliderColor = checkedColor;
        return this;
    }

    /** 0 centre, 2 start, 4 end (bottom of the banner). */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin = new int[]{left, top, right, bottom};
        return this;
    }

    /** Shows data as pages and starts looping. */
    public void create(List<T> data) {
        adapter.pageClickListener = pageClickListener;
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        if (indicator != null) {
            options.pageSize = data.size();
            options.currentPosition = viewPager.getCurrentItem();
            indicator.setIndicatorOptions(options);
            if (indicator instanceof View && ((View) indicator).getParent() == this) {
                View view = (View) indicator;
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(ALIGN_PARENT_BOTTOM);
                lp.addRule(indicatorGravity == 2 ? ALIGN_PARENT_START : indicatorGravity == 4 ? ALIGN_PARENT_END : CENTER_HORIZONTAL);
                if (indicatorMargin != null) lp.setMargins(indicatorMargin[0], indicatorMargin[1], indicatorMargin[2], indicatorMargin[3]);
                view.setLayoutParams(lp);
                view.bringToFront();
            }
            indicator.notifyDataChanged();
        }
        startLoop();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void startLoop() {
        removeCallbacks(loop);
        looping = true;
        postDelayed(loop, interval);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(loop);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This stub has no onAttachedToWindow override, so a banner that is detached and attached
        // again stays stopped until startLoop, create or an ON_RESUME event. The library restarts
        // looping on attach when it is set to stop looping on detach.
        stopLoop();
        super.onDetachedFromWindow();
    }
}
