// Stand-in for the indicator library's com.zhpan.indicator.IndicatorView (not served): a row of sliders, one a
// page, the current one wider and in the checked colour; configured by BannerViewPager. No XML attributes.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.zhpan.indicator.base.IIndicator;
import com.zhpan.indicator.option.IndicatorOptions;

public class IndicatorView extends View implements IIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private IndicatorOptions options = new IndicatorOptions();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setIndicatorOptions(IndicatorOptions options) {
        this.options = options;
    }

    @Override
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    /**
     * Only the selected page moves the checked slider. The library's indicator also follows scroll
     * offsets through onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
        options.currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = options.pageSize;
        int width = n == 0 ? 0 : (n - 1) * (options.normalSliderWidth + options.sliderGap) + options.checkedSliderWidth;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(options.sliderHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), top = getPaddingTop();
        float radius = options.indicatorStyle == 0 ? options.sliderHeight / 2f : options.sliderRadius;
        for (int i = 0; i < options.pageSize; i++) {
            boolean checked = i == options.currentPosition;
            float width = checked ? options.checkedSliderWidth : options.normalSliderWidth;
            paint.setColor(checked ? options.checkedSliderColor : options.normalSliderColor);
            rect.set(left, top, left + width, top + options.sliderHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + options.sliderGap;
        }
    }
}
