// Stand-in for BannerViewPager's indicator library, com.zhpan.indicator.option.IndicatorOptions (not served):
// what an indicator draws, set by BannerViewPager's setIndicator* calls. Lengths in px.
package com.zhpan.indicator.option;

public class IndicatorOptions {
    /** 0 circle, 4 round rectangle (2 dash: drawn as a round rectangle). */
    public int indicatorStyle;
    /** Declared only; the checked slider moves page by page. */
    public int slideMode;
    public int pageSize;
    public int currentPosition;
    public int normalSliderWidth = 16, checkedSliderWidth = 16, sliderHeight = 8, sliderGap = 16;
    public float sliderRadius = 4;
    public int normalSliderColor = 0x80FFFFFF, checkedSliderColor = 0xFFFFFFFF;
}
