/*
 * A generic RecyclerView adapter that inflates a ViewBinding for each row, binds items from a
 * replaceable list, and routes row and child-view clicks to registered lambdas. RecyclerView calls
 * the final overrides, which delegate to protected hooks that subclasses implement or override:
 * bind for content, onCreateViewHolder for inflation, and the onItem...Click methods for dispatch.
 * Listeners live in fields and in SparseArrays keyed by view id, and are attached to each holder
 * once, when it is created. Mutating methods edit the list through getMutableItems and then send
 * the matching fine-grained notify call.
 */
package com.dorritix.ui.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.util.Collections

abstract class BindableAdapter<VB : ViewBinding, T>(items: List<T> = emptyList()) : RecyclerView.Adapter<BindableViewHolder<VB>>() {
    open var items: List<T> = items

    private var onItemClickListener: ((v: View, item: T,  position: Int) -> Unit)? = null

    private var onItemLongClickListener: ((v: View, item: T,  position: Int) -> Boolean)? = null

    /**
     * Keyed by child view id; each id found in a new row's layout gets a handler that looks up its
     * lambda here at click time.
     */
    private var onItemChildClickArray: SparseArray<((v: View, item: T,  position: Int) -> Unit)?>? = null

    private var onItemChildLongClickArray: SparseArray<((v: View, item: T,  position: Int) -> Boolean)?>? = null

    /**
     * Assigned from the parent on every onCreateViewHolder call, so it is uninitialised until the
     * first row is created.
     */
    protected lateinit var context: Context
        private set

    final override fun onBindViewHolder(holder: BindableViewHolder<VB>, position: Int) {
        bind(holder, getItem(position), position)
    }

    /**
     * An empty payload list means a full rebind; otherwise the partial-update overload decides
     * what to refresh.
     */
    final override fun onBindViewHolder(holder: BindableViewHolder<VB>, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            bind(holder, getItem(position), position)
        } else {
            bind(holder, getItem(position), position, payloads)
        }
    }

    /**
     * The count returned must not exceed items.size, because each bind first calls
     * getItem(position).
     */
    protected open fun getItemCount(items: List<T>): Int {
        return items.size
    }

    final override fun getItemCount(): Int {
        return getItemCount(items)
    }

    /**
     * The context is stored before inflation so subclass hooks can use it; whether a row or child
     * view gets a listener is decided here from the fields at that moment, and later changes only
     * swap which lambda runs for holders that already have one.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<VB> {
        context = parent.context
        val holder = onCreateViewHolder(parent.context, parent, viewType)
        bindViewClickListener(holder, viewType)
        return holder
    }

    protected open fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindableViewHolder<VB> {
        // Reads the first type argument of the direct superclass, so this works only for a
        // subclass declared with a concrete binding class; for BindableAdapter<ItemUserBinding,
        // User> it calls the generated static ItemUserBinding.inflate(inflater, parent, false).
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        val binding = method.invoke(null, LayoutInflater.from(context), parent, false) as VB
        return BindableViewHolder(binding)
    }

    protected abstract fun bind(holder: BindableViewHolder<VB>, item: T, position: Int)

    /**
     * The default ignores payloads and does a full bind, re-reading the item by position.
     */
    protected open fun bind(holder: BindableViewHolder<VB>, item: T, position: Int, payloads: List<Any>) {
        bind(holder, getItem(position), position)
    }

    protected open fun bindViewClickListener(holder: BindableViewHolder<VB>, viewType: Int) {
        if (this.onItemClickListener != null) {
            holder.itemView.setOnClickListener { v ->
                val adapterPosition = holder.bindingAdapterPosition
                // A row that is being removed or not yet laid out reports NO_POSITION; the click
                // is dropped rather than indexing items with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick(v, getItem(adapterPosition), adapterPosition)
            }
        }

        if (this.onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener { v ->
                val adapterPosition = holder.bindingAdapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                onItemLongClick(v, getItem(adapterPosition), adapterPosition)
            }
        }

        onItemChildClickArray?.let {
            val size = it.size()
            for (i in 0..<size) {
                val id = it.keyAt(i)
                holder.itemView.findViewById<View?>(id)?.setOnClickListener { v ->
                    val adapterPosition = holder.bindingAdapterPosition
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    onItemChildClick(v, getItem(adapterPosition), adapterPosition)
                }
            }
        }

        onItemChildLongClickArray?.let {
            val size = it.size()
            for (i in 0..<size) {
                val id = it.keyAt(i)
                holder.itemView.findViewById<View?>(id)?.setOnLongClickListener { v ->
                    val adapterPosition = holder.bindingAdapterPosition
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                    onItemChildLongClick(v, getItem(adapterPosition), adapterPosition)
                }
            }
        }
    }


    protected open fun onItemClick(v: View, item: T, position: Int) {
        this.onItemClickListener?.invoke(v, item, position)
    }

    protected open fun onItemLongClick(v: View, item: T, position: Int): Boolean {
        return this.onItemLongClickListener?.invoke(v, item, position) ?: false
    }

    protected open fun onItemChildClick(v: View, item: T, position: Int) {
        // Dispatch is by the clicked view's id, so two children sharing an id share one lambda.
        this.onItemChildClickArray?.get(v.id)?.invoke(v, item, position)

    }

    protected open fun onItemChildLongClick(v: View, item: T, position: Int): Boolean {
        return this.onItemChildLongClickArray?.get(v.id)?.invoke(v, item, position) ?: false
    }

    fun getItem(position: Int): T {
        return items[position]
    }

    open fun submitList(list: List<T>?) {
        // The check is by identity only: passing the same list instance again, even after mutating
        // it, sends no notify; null becomes an empty list.
        if (list === this.items) return
        this.items = list ?: emptyList()
        notifyDataSetChanged()
    }

    open fun set(position: Int, data: T) {
        if (position >= items.size) {
            throw IndexOutOfBoundsException("position: $position. size:" + items.size)
        }
        getMutableItems()[position] = data
        notifyItemChanged(position)
    }

    open fun add(position: Int, data: T) {
        // position == size is allowed and appends.
        if (position > items.size || position < 0) {
            throw IndexOutOfBoundsException("position: $position. size:" + items.size)
        }
        getMutableItems().add(position, data)
        notifyItemInserted(position)
    }

    open fun add(data: T) {
        getMutableItems().add(data)
        // After the insert the new element is last, so its index is size - 1.
        notifyItemInserted(items.size - 1)
    }

    open fun addAll(position: Int, newCollection: Collection<T>) {
        if (position > items.size || position < 0) {
            throw IndexOutOfBoundsException("position: $position. size:" + items.size)
        }
        getMutableItems().addAll(position, newCollection)
        notifyItemRangeInserted(position, newCollection.size)
    }

    open fun addAll(newCollection: Collection<T>) {
        // The old size is taken first because it is where the appended range starts: 5 items plus
        // 3 new ones notifies an insertion at 5 with count 3.
        val size = items.size
        getMutableItems().addAll(newCollection)
        notifyItemRangeInserted(size, newCollection.size)
    }

    open fun removeAt(position: Int) {
        if (position >= items.size) {
            throw IndexOutOfBoundsException("position: $position. size:" + items.size)
        }
        getMutableItems().removeAt(position)
        notifyItemRemoved(position)
    }

    open fun remove(data: T) {
        // Removes only the first element that equals data; an absent element is a no-op.
        val index = items.indexOf(data)
        if (index == -1) return
        removeAt(index)
    }

    open fun swap(fromPosition: Int, toPosition: Int) {
        val size = items.size
        // Out-of-range indexes are ignored without notifying; the swap edits items in place, so
        // the current list must support set.
        if (fromPosition >= 0 && fromPosition < size && toPosition >= 0 && toPosition < size) {
            Collections.swap(this.items, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * ArrayList and LinkedList are edited in place, so a list the caller passed to submitList
     * changes too; any other list, such as listOf(1, 2), is copied once into a new mutable list
     * that replaces items, and later edits reuse that copy.
     */
    private fun getMutableItems(): MutableList<T> {
        if (items is ArrayList<T>) {
            return items as ArrayList<T>
        }
        return if (items is java.util.LinkedList<T>) {
            items as MutableList<T>
        } else {
            val mutableList = items.toMutableList()
            items = mutableList
            mutableList
        }
    }


    fun setOnItemClickListener(listener: ((v: View, item: T,  position: Int) -> Unit)?): BindableAdapter<VB, T> {
        this.onItemClickListener = listener
        return this
    }

    fun getOnItemClickListener() = onItemClickListener

    fun setOnItemLongClickListener(listener: ((v: View, item: T,  position: Int) -> Boolean)?): BindableAdapter<VB, T> {
        this.onItemLongClickListener = listener
        return this
    }

    fun getOnItemLongClickListener() = onItemLongClickListener

    fun addOnItemChildClickListener(id: Int, listener: ((v: View, item: T,  position: Int) -> Unit)): BindableAdapter<VB, T> {
        if (onItemChildClickArray == null) {
            // Created lazily; registering the same id again replaces its lambda.
            onItemChildClickArray = SparseArray(3)
        }
        onItemChildClickArray?.put(id, listener)

        return this
    }

    fun removeOnItemChildClickListener(id: Int): BindableAdapter<VB, T> {
        onItemChildClickArray?.remove(id)
        return this
    }

    fun addOnItemChildLongClickListener(id: Int, listener: ((v: View, item: T,  position: Int) -> Boolean)): BindableAdapter<VB, T> {
        if (onItemChildLongClickArray == null) {
            onItemChildLongClickArray = SparseArray(3)
        }

        onItemChildLongClickArray?.put(id, listener)
        return this
    }
    fun removeOnItemChildLongClickListener(id: Int): BindableAdapter<VB, T> {
        onItemChildLongClickArray?.remove(id)
        return this
    }
}
