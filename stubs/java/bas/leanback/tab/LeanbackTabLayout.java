// Stand-in for bas.leanback.tab.LeanbackTabLayout (library not served): a material TabLayout for the D-pad. In
// leanback mode a tab is selected when it takes the focus (so its ViewPager page follows); with focus memory,
// focus coming into the bar goes to the selected tab; the selected tab view carries the duplicated state
// (MemoryState: selected is TabLayout's own mark, activated is added here) while the focus is elsewhere;
// without focus-out, left/right stop at the end tabs.
// XML attributes (app:): isLeanbackMode_lbt (default true), focusMemoryEnabled_lbt (default true),
// focusOutEnabled_lbt (default false), duplicateTabViewState_lbt (none|selected|activated, default none),
// plus TabLayout's own.
package bas.leanback.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import bas.leanback.core.MemoryState;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;

public class LeanbackTabLayout extends TabLayout {
    private final boolean leanbackMode, focusMemory, focusOut;
    @MemoryState
    private final int duplicateState;

    public LeanbackTabLayout(Context context) {
        this(context, null);
    }

    public LeanbackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeanbackTabLayout);
        leanbackMode = a.getBoolean(R.styleable.LeanbackTabLayout_isLeanbackMode_lbt, true);
        focusMemory = a.getBoolean(R.styleable.LeanbackTabLayout_focusMemoryEnabled_lbt, true);
        focusOut = a.getBoolean(R.styleable.LeanbackTabLayout_focusOutEnabled_lbt, false);
        duplicateState = a.getInt(R.styleable.LeanbackTabLayout_duplicateTabViewState_lbt, MemoryState.NONE);
        a.recycle();
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (duplicateState == MemoryState.ACTIVATED) tab.view.setActivated(true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                tab.view.setActivated(false);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        tab.view.setFocusable(true);
        tab.view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && leanbackMode && !tab.isSelected()) tab.select();
        });
    }

    private View selectedTabView() {
        Tab tab = getSelectedTabPosition() < 0 ? null : getTabAt(getSelectedTabPosition());
        return tab == null ? null : tab.view;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        View selected = selectedTabView();
        if (focusMemory && !hasFocus() && selected != null && selected.isFocusable()) {
            views.add(selected);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View selected = selectedTabView();
        if (focusMemory && selected != null && selected.requestFocus(direction, previouslyFocusedRect)) return true;
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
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
