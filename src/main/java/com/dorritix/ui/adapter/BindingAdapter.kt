/*
 * RecyclerView adapter that keeps its own item list and reports changes through explicit notify
 * calls; ViewBindings are inflated by reflection from the subclass's first type argument. Click
 * and long-click listeners are passed to each BindingViewHolder when it is created. Every bind
 * first stores the item in the holder so those listeners can read it, then calls the subclass
 * bind.
 */
package com.dorritix.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BindingAdapter<VB : ViewBinding, T> :
    RecyclerView.Adapter<BindingViewHolder<VB, T>>() {
    /**
     * 上下文
     */
    protected lateinit var context: Context
        private set

    //元素集合
    private val mutableItemList: MutableList<T> = mutableListOf()

    //Item点击监听器
    private var onItemClickListener: Function3<in View, in T, in Int, Unit>? = null

    //Item长按监听器
    private var onItemLongClickListener: Function3<in View, in T, in Int, Boolean>? = null

    /**
     * Returns the backing list itself, typed read-only, so it reflects later changes.
     */
    @get:Suppress("unused")
    val itemList: List<T>
        get() = mutableItemList

    override fun onBindViewHolder(
        holder: BindingViewHolder<VB, T>,
        position: Int
    ) {
        val item: T = mutableItemList[position]
        holder.bind(item)
        // holder.bind runs first, so currentItem is set before the subclass code and the holder's
        // listeners use it.
        bind(holder, item, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB, T> {
        context = parent.context
        // Only the listeners set at this moment are passed in; later setOnItem* calls don't reach
        // existing holders. The reflection has the same direct-subclass requirement as in
        // BindableListAdapter.
        return BindingViewHolder(
            (javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0].let { it as Class<*> }
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                .invoke(null, LayoutInflater.from(context), parent, false) as VB,
            onItemClickListener, onItemLongClickListener
        )
    }

    abstract fun bind(holder: BindingViewHolder<VB, T>, item: T, position: Int)

    /**
     * Does nothing by default, so a payload update only refreshes currentItem unless a subclass
     * overrides this.
     */
    @Suppress("unused")
    open fun bind(
        holder: BindingViewHolder<VB, T>,
        item: T,
        position: Int,
        payloads: List<Any>,
    ) {
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<VB, T>,
        position: Int,
        payloads: List<Any>,
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val item: T = mutableItemList[position]
            holder.bind(item)
            bind(holder, item, position, payloads)
        }
    }

    override fun getItemCount(): Int = mutableItemList.size

    //region 元素操作

    /**
     * 重置元素集合，并更新数据
     */
    fun update(newItemList: List<T>?) {
        // A null argument leaves the list empty.
        mutableItemList.clear()
        if (newItemList != null) {
            mutableItemList.addAll(newItemList)
        }
        notifyDataSetChanged()
    }

    /**
     * 追加元素集合，并更新数据
     */
    fun addAll(newItemList: List<T>) {
        mutableItemList.addAll(newItemList)
        // oldCount is the size before appending. With 5 items and 3 new ones, the inserted range
        // starts at 5 with count 3. If the list was empty, a full refresh is used instead.
        val oldCount = mutableItemList.size - newItemList.size
        if (oldCount != 0) {
            notifyItemRangeInserted(mutableItemList.size - newItemList.size, newItemList.size)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * 追加元素，并更新数据
     */
    fun addAll(vararg newItems: T) {
        addAll(newItems.asList())
    }

    /**
     * 更新指定位置的元素，并更新数据（局部刷新）
     */
    @Suppress("unused")
    fun update(position: Int, item: T) {
        // Throws IndexOutOfBoundsException if position is outside the current list.
        mutableItemList[position] = item
        notifyItemChanged(position)
    }

    @Suppress("unused")
    fun remove(position: Int) {
        mutableItemList.removeAt(position)
        notifyItemRemoved(position)
        // Items after the removed one shift down and are rebound. Example: with 10 items, removing
        // position 3 leaves 9, and range 3..8 (count 6) is marked changed.
        notifyItemRangeChanged(position, mutableItemList.size - position)
    }

    /**
     * 用于删除元素集合，并更新数据
     */
    @Suppress("unused")
    fun clear() {
        mutableItemList.clear()
        notifyDataSetChanged()
    }

    //endregion

    //region 事件

    /**
     * 设置Item点击监听器
     */
    @Suppress("unused")
    fun setOnItemClickListener(onItemClickListener: Function3<in View, in T, in Int, Unit>) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * 设置Item长按监听器
     */
    @Suppress("unused")
    fun setOnItemLongClickListener(onItemLongClickListener: Function3<in View, in T, in Int, Boolean>) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    //endregion
}
