// Stand-in for bas.leanback.tab.LeanbackViewPager (library not served): an androidx ViewPager for the D-pad whose
// arrow keys move the focus, not the pages (pages follow the tab bar), unless keyEventEnabled_lbt; swiping can be
// turned off; without focus-out, left/right never leave the pager.
// XML attributes (app:): keyEventEnabled_lbt (default false), touchEnabled_lbt (default true),
// focusOutEnabled_lbt (default true).
package bas.leanback.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import androidx.viewpager.widget.ViewPager;

public class LeanbackViewPager extends ViewPager {
    private final boolean keyEventEnabled, touchEnabled, focusOut;

    public LeanbackViewPager(Context context) {
        this(context, null);
    }

    public LeanbackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeanbackViewPager);
        keyEventEnabled = a.getBoolean(R.styleable.LeanbackViewPager_keyEventEnabled_lbt, false);
        touchEnabled = a.getBoolean(R.styleable.LeanbackViewPager_touchEnabled_lbt, true);
        focusOut = a.getBoolean(R.styleable.LeanbackViewPager_focusOutEnabled_lbt, true);
        a.recycle();
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        return keyEventEnabled && super.executeKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return touchEnabled && super.onTouchEvent(ev);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        if (focusOut || (direction != FOCUS_LEFT && direction != FOCUS_RIGHT)) return next;
        ViewParent p = next == null ? null : next.getParent();
        while (p != null && p != this) p = p.getParent();
        return p == this ? next : focused;
    }
}
