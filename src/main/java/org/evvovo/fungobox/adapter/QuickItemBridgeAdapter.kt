/*
 * Wraps an ArrayObjectAdapter built on the given Presenter so leanback presenters can drive a
 * RecyclerView. It also offers helpers to replace the list or refresh single rows.
 */
package org.evvovo.fungobox.adapter

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter

class  QuickItemBridgeAdapter<T>(presenter: Presenter, data: List<T> = mutableListOf()) :
    ItemBridgeAdapter() {

    private val arrayObjectAdapter = ArrayObjectAdapter(presenter)

    init {
        if (data.isNotEmpty()) {
            arrayObjectAdapter.addAll(0, data)
        }
        setAdapter(arrayObjectAdapter)
    }

    fun updateData(data: List<T>) {
        if (arrayObjectAdapter.size() > 0) {
            arrayObjectAdapter.setItems(data, null)
        } else {
            arrayObjectAdapter.addAll(0, data)
        }
    }

    /**
     * Only re-notifies row pos, so the object there must already be changed in place.
     */
    fun updateItem(pos: Int) {
        arrayObjectAdapter.notifyArrayItemRangeChanged(pos, 1)
    }

    fun updateItems(vararg positions: Int) {
        positions.forEach { arrayObjectAdapter.notifyArrayItemRangeChanged(it, 1) }
    }
}
