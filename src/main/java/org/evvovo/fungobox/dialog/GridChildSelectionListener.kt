/*
 * Marks the tvTitle view of the newly selected grid child as selected, after clearing the one it
 * marked last, so at most one title shows selection.
 */
package org.evvovo.fungobox.dialog

import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import org.evvovo.fungobox.R

internal class GridChildSelectionListener : OnChildViewHolderSelectedListener() {
    private var lastSelectedTextView: AppCompatTextView? = null

    override fun onChildViewHolderSelected(
        parent: RecyclerView,
        child: RecyclerView.ViewHolder?,
        position: Int,
        subposition: Int
    ) {
        super.onChildViewHolderSelected(parent, child, position, subposition)

        lastSelectedTextView?.isSelected = false
        // A null child, or one without tvTitle, only clears the old title.
        child?.itemView?.findViewById<AppCompatTextView>(R.id.tvTitle)?.let {
            it.isSelected = true
            lastSelectedTextView = it
        }
    }
}
