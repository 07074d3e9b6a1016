// Stand-in for DpadRecyclerView's com.rubensousa.dpadrecyclerview.spacing.DpadGridSpacingDecoration
// (library not served): itemSpacing between rows (along the scroll direction), perpendicularItemSpacing
// between the spans of a row, edgeSpacing before the first and after the last row.
package com.rubensousa.dpadrecyclerview.spacing;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DpadGridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int itemSpacing;
    private final int perpendicularItemSpacing;
    private final int edgeSpacing;

    private DpadGridSpacingDecoration(int itemSpacing, int perpendicularItemSpacing, int edgeSpacing) {
        this.itemSpacing = itemSpacing;
        this.perpendicularItemSpacing = perpendicularItemSpacing;
        this.edgeSpacing = edgeSpacing;
    }

    public static DpadGridSpacingDecoration create(int itemSpacing, int perpendicularItemSpacing, int edgeSpacing) {
        return new DpadGridSpacingDecoration(itemSpacing, perpendicularItemSpacing, edgeSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager layout = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = layout.getSpanSizeLookup();
        int spans = layout.getSpanCount();
        int row = lookup.getSpanGroupIndex(position, spans);
        int lastRow = lookup.getSpanGroupIndex(state.getItemCount() - 1, spans);
        int index = lookup.getSpanIndex(position, spans);
        int before = row == 0 ? edgeSpacing : itemSpacing;
        int after = row == lastRow ? edgeSpacing : 0;
        int start = index * perpendicularItemSpacing / spans;
        int end = perpendicularItemSpacing - (index + lookup.getSpanSize(position)) * perpendicularItemSpacing / spans;
        if (layout.getOrientation() == RecyclerView.VERTICAL) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }
}
