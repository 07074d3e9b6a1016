// Stand-in for DpadRecyclerView's com.rubensousa.dpadrecyclerview.DpadSpanSizeLookup (library not served).
package com.rubensousa.dpadrecyclerview;

public abstract class DpadSpanSizeLookup {

    /** How many of DpadRecyclerView's spans the item at position takes. */
    public abstract int getSpanSize(int position);
}
