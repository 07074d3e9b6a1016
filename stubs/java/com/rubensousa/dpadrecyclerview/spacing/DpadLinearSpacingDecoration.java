// Stand-in for DpadRecyclerView's com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
// (library not served): a gap of itemSpacing between neighbouring items along the list's orientation.
package com.rubensousa.dpadrecyclerview.spacing;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DpadLinearSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int itemSpacing;

    private DpadLinearSpacingDecoration(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public static DpadLinearSpacingDecoration create(int itemSpacing) {
        return new DpadLinearSpacingDecoration(itemSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) <= 0) return;
        RecyclerView.LayoutManager layout = parent.getLayoutManager();
        if (layout instanceof LinearLayoutManager && ((LinearLayoutManager) layout).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = itemSpacing;
        } else {
            outRect.top = itemSpacing;
        }
    }
}
