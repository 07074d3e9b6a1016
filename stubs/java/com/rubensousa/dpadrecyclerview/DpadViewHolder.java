// Stand-in for DpadRecyclerView's com.rubensousa.dpadrecyclerview.DpadViewHolder (library not served):
// a ViewHolder that DpadRecyclerView tells about its selection.
package com.rubensousa.dpadrecyclerview;

import java.util.Collections;
import java.util.List;

public interface DpadViewHolder {

    default void onViewHolderSelected() {
    }

    default void onViewHolderSelectedAndAligned() {
    }

    default void onViewHolderDeselected() {
    }

    /** Alignments of sub views inside the item; the stand-in aligns whole items only. */
    default List<SubPositionAlignment> getSubPositionAlignments() {
        return Collections.emptyList();
    }
}
