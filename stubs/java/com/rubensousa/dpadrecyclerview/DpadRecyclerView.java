// Stand-in for DpadRecyclerView's com.rubensousa.dpadrecyclerview.DpadRecyclerView (library not served): a
// RecyclerView with its own grid layout in which the focused item is the selected one. Selection is told to
// DpadViewHolders and OnViewHolderSelectedListeners; the selected item is scrolled to the keyline (parent
// fraction/offset against child fraction/offset, at once, clamped at the list's ends); focus coming from outside
// goes back to the selected item; the first item is selected once items are laid out.
// XML attributes: android:orientation, app:spanCount, app:reverseLayout (recyclerview's), android:focusable,
// android:focusableInTouchMode, android:fadingEdgeLength, app:dpadRecyclerViewFocusOutFront/Back/SideFront/SideBack,
// app:dpadRecyclerViewParentAlignmentFraction(Enabled)/Offset, app:dpadRecyclerViewChildAlignmentFraction(Enabled)/Offset.
// Declared but not acted on: android:gravity, dpadRecyclerViewFocusableDirection, dpadRecyclerViewLoopDirection,
// dpadRecyclerViewParentAlignmentEdge (the ends always clamp), ...PreferKeylineOverEdge, ...SmoothFocusChangesEnabled.
package com.rubensousa.dpadrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class DpadRecyclerView extends RecyclerView {
    private final GridLayoutManager layout;
    private final List<OnViewHolderSelectedListener> listeners = new ArrayList<>();
    private final boolean[] focusOut = new boolean[4]; // front, back, side front, side back
    private final float parentFraction, childFraction;
    private final int parentOffset, childOffset;
    private int selectedPosition = NO_POSITION;
    private int pendingPosition = NO_POSITION;
    private ViewHolder selectedHolder;
    private DpadSpanSizeLookup spanSizeLookup;

    public DpadRecyclerView(Context context) {
        this(context, null);
    }

    public DpadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.dpadRecyclerViewStyle);
    }

    public DpadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DpadRecyclerView, defStyleAttr, 0);
        focusOut[0] = a.getBoolean(R.styleable.DpadRecyclerView_dpadRecyclerViewFocusOutFront, true);
        focusOut[1] = a.getBoolean(R.styleable.DpadRecyclerView_dpadRecyclerViewFocusOutBack, true);
        focusOut[2] = a.getBoolean(R.styleable.DpadRecyclerView_dpadRecyclerViewFocusOutSideFront, true);
        focusOut[3] = a.getBoolean(R.styleable.DpadRecyclerView_dpadRecyclerViewFocusOutSideBack, true);
        parentFraction = a.getBoolean(R.styleable.DpadRecyclerView_dpadRecyclerViewParentAlignmentFractionEnabled, true)
                ? a.getFloat(R.styleable.DpadRecyclerView_dpadRecyclerViewParentAlignmentFraction, 0.5f) : 0f;
        parentOffset = a.getDimensionPixelSize(R.styleable.DpadRecyclerView_dpadRecyclerViewParentAlignmentOffset, 0);
        childFraction = a.getBoolean(R.styleable.DpadRecyclerView_dpadRecyclerViewChildAlignmentFractionEnabled, true)
                ? a.getFloat(R.styleable.DpadRecyclerView_dpadRecyclerViewChildAlignmentFraction, 0.5f) : 0f;
        childOffset = a.getDimensionPixelSize(R.styleable.DpadRecyclerView_dpadRecyclerViewChildAlignmentOffset, 0);
        a.recycle();
        LayoutManager.Properties p = LayoutManager.getProperties(context, attrs, defStyleAttr, 0);
        layout = new GridLayoutManager(context, Math.max(1, p.spanCount), p.orientation, p.reverseLayout) {
            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                         boolean immediate, boolean focusedChildVisible) {
                return false; // the selected item is aligned by DpadRecyclerView
            }

            @Override
            public void onLayoutCompleted(State state) {
                super.onLayoutCompleted(state);
                post(DpadRecyclerView.this::onLayoutDone);
            }
        };
        setLayoutManager(layout);
    }

    public void addOnViewHolderSelectedListener(OnViewHolderSelectedListener listener) {
        listeners.add(listener);
    }

    /** The selected adapter position, -1 when nothing is selected. */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Selects position (scrolling to it); the item takes the focus if this view holds it. */
    public void setSelectedPosition(int position) {
        pendingPosition = position;
        scrollToPosition(position);
        post(this::onLayoutDone);
    }

    public int getSpanCount() {
        return layout.getSpanCount();
    }

    public void setSpanCount(int spanCount) {
        layout.setSpanCount(spanCount);
    }

    public DpadSpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanSizeLookup(DpadSpanSizeLookup lookup) {
        spanSizeLookup = lookup;
        layout.setSpanSizeLookup(lookup == null ? new GridLayoutManager.DefaultSpanSizeLookup()
                : new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return lookup.getSpanSize(position);
            }
        });
    }

    private void onLayoutDone() {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count == 0) {
            selectedPosition = NO_POSITION;
            selectedHolder = null;
            return;
        }
        int position = Math.min(count - 1, Math.max(0, pendingPosition != NO_POSITION ? pendingPosition : selectedPosition));
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder == null) return;
        boolean takeFocus = isFocused() || (pendingPosition != NO_POSITION && hasFocus());
        pendingPosition = NO_POSITION;
        if (takeFocus) holder.itemView.requestFocus(); // requestChildFocus selects it, unless it held the focus
        select(position, holder);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        ViewHolder holder = getChildViewHolder(child);
        if (holder != null && holder.getAbsoluteAdapterPosition() != NO_POSITION) {
            select(holder.getAbsoluteAdapterPosition(), holder);
        }
    }

    private void select(int position, ViewHolder holder) {
        boolean moved = position != selectedPosition;
        if (holder != selectedHolder) {
            if (selectedHolder instanceof DpadViewHolder) ((DpadViewHolder) selectedHolder).onViewHolderDeselected();
            selectedHolder = holder;
            if (holder instanceof DpadViewHolder) ((DpadViewHolder) holder).onViewHolderSelected();
        }
        selectedPosition = position;
        if (moved) {
            // The subPosition argument is always 0 in this stub. Sub-position alignments are never
            // read, so only whole items are reported. The library passes the selected
            // sub-position, taken from the holder's SubPositionAlignments, to its listeners.
            for (OnViewHolderSelectedListener l : new ArrayList<>(listeners)) l.onViewHolderSelected(this, holder, position, 0);
        }
        post(() -> align(holder, position, moved));
    }

    private void align(ViewHolder holder, int position, boolean moved) {
        if (holder != selectedHolder || holder.itemView.getParent() != this) return;
        View child = holder.itemView;
        boolean vertical = layout.getOrientation() == VERTICAL;
        int size = vertical ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        int keyline = (vertical ? getPaddingTop() : getPaddingLeft()) + parentOffset + Math.round(parentFraction * size);
        int point = vertical ? child.getTop() + childOffset + Math.round(childFraction * child.getHeight())
                : child.getLeft() + childOffset + Math.round(childFraction * child.getWidth());
        if (vertical) scrollBy(0, point - keyline); else scrollBy(point - keyline, 0);
        if (holder instanceof DpadViewHolder) ((DpadViewHolder) holder).onViewHolderSelectedAndAligned();
        if (moved) {
            for (OnViewHolderSelectedListener l : new ArrayList<>(listeners)) l.onViewHolderSelectedAndAligned(this, holder, position, 0);
        }
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // From outside, only the selected item can take the focus.
        if (!hasFocus() && selectedHolder != null && selectedHolder.itemView.getParent() == this
                && selectedHolder.itemView.isFocusable()) {
            views.add(selectedHolder.itemView);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (selectedHolder != null && selectedHolder.itemView.getParent() == this
                && selectedHolder.itemView.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        ViewParent p = next == null ? null : next.getParent();
        while (p != null && p != this) p = p.getParent();
        if (p == this) return next;
        boolean vertical = layout.getOrientation() == VERTICAL;
        int side;
        if (direction == (vertical ? FOCUS_DOWN : FOCUS_RIGHT)) side = 0;
        else if (direction == (vertical ? FOCUS_UP : FOCUS_LEFT)) side = 1;
        else if (direction == (vertical ? FOCUS_RIGHT : FOCUS_DOWN)) side = 2;
        else if (direction == (vertical ? FOCUS_LEFT : FOCUS_UP)) side = 3;
        else return next;
        return focusOut[side] ? next : focused;
    }
}
