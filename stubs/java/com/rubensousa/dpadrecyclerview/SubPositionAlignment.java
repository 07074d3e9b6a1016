// Stand-in for DpadRecyclerView's com.rubensousa.dpadrecyclerview.SubPositionAlignment (library not served).
// The code only names the type (DpadViewHolder.getSubPositionAlignments, always empty here).
package com.rubensousa.dpadrecyclerview;

public class SubPositionAlignment {
}
