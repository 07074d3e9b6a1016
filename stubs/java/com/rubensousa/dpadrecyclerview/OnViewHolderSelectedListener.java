// Stand-in for DpadRecyclerView's com.rubensousa.dpadrecyclerview.OnViewHolderSelectedListener (library not served).
package com.rubensousa.dpadrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface OnViewHolderSelectedListener {

    /** The item at position is selected (focused, or chosen by setSelectedPosition); -1 when none. */
    default void onViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
    }

    /** The selected item has been scrolled to its alignment keyline. */
    default void onViewHolderSelectedAndAligned(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
    }
}
