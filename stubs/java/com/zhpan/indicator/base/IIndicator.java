// Stand-in for the indicator library's com.zhpan.indicator.base.IIndicator (not served): a page indicator that
// BannerViewPager drives.
package com.zhpan.indicator.base;

import com.zhpan.indicator.option.IndicatorOptions;

public interface IIndicator {

    void setIndicatorOptions(IndicatorOptions options);

    /** The options (page count, sizes, colours) changed: measure and draw again. */
    void notifyDataChanged();

    void onPageSelected(int position);
}
