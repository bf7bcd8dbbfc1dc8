package com.dorritix.ui.adapter

import android.util.SparseBooleanArray
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * [BindingAdapter] whose items can be selected by position, either one at a time
 * ([SELECT_TYPE_SINGLE], the default) or several at once ([SELECT_TYPE_MULTIPLE]).
 *
 * Selection is kept by position, so subclasses read it in bind through [isItemSelected]; every
 * position whose selection changes is rebound.
 */
abstract class SelectableAdapter<VB : ViewBinding, T> : BindingAdapter<VB, T>() {

    companion object {
        const val SELECT_TYPE_SINGLE = 100
        const val SELECT_TYPE_MULTIPLE = 200
    }

    private var selectType = SELECT_TYPE_SINGLE

    private val selectedPositions = SparseBooleanArray()

    private var recyclerView: RecyclerView? = null

    /**
     * The selected items in position order; positions beyond the current list are skipped.
     */
    val selectedItems: List<T>
        get() = (0 until selectedPositions.size())
            .map { selectedPositions.keyAt(it) }
            .filter { it < itemList.size }
            .map { itemList[it] }

    /**
     * [SELECT_TYPE_SINGLE] or [SELECT_TYPE_MULTIPLE]. Takes effect from the next selection; the
     * current selection is kept.
     */
    fun setSelectType(selectType: Int) {
        this.selectType = selectType
    }

    fun isItemSelected(position: Int): Boolean = selectedPositions.get(position)

    /**
     * Selects or deselects [position]. In single mode selecting clears every other position.
     * [scrollTo] also scrolls the attached RecyclerView to [position].
     */
    fun selectItem(position: Int, selected: Boolean, scrollTo: Boolean = false) {
        if (selected && selectType == SELECT_TYPE_SINGLE) {
            // From the end, so deleting a key leaves the indexes still to visit unchanged.
            for (i in selectedPositions.size() - 1 downTo 0) {
                val other = selectedPositions.keyAt(i)
                if (other != position) {
                    selectedPositions.delete(other)
                    notifyItemChanged(other)
                }
            }
        }
        if (selected) {
            selectedPositions.put(position, true)
        } else {
            selectedPositions.delete(position)
        }
        notifyItemChanged(position)
        if (scrollTo) {
            recyclerView?.scrollToPosition(position)
        }
    }

    fun toggleSelect(position: Int) {
        selectItem(position, !isItemSelected(position))
    }

    /**
     * Replaces the items and the selection: the positions that are true in [selected].
     */
    fun update(newItemList: List<T>?, selected: SparseBooleanArray) {
        selectedPositions.clear()
        for (i in 0 until selected.size()) {
            if (selected.valueAt(i)) {
                selectedPositions.put(selected.keyAt(i), true)
            }
        }
        update(newItemList)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
