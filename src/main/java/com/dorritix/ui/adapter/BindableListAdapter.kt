/*
 * Base ListAdapter whose ViewHolders wrap a ViewBinding that is inflated by reflection from the
 * subclass's first type argument; item data is held by the AsyncListDiffer behind ListAdapter.
 * onCreateViewHolder stores the parent's context, builds the holder and then wires click,
 * long-click and per-child-view listeners. Each listener finds its item at click time through
 * bindingAdapterPosition and getItem, then calls the open onItem* hooks, which run the registered
 * Function3 listeners. Listeners must be registered before holders are created, because they are
 * attached only once per holder.
 */
package com.dorritix.ui.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 支持ViewBinding的ListAdapter
 */
abstract class BindableListAdapter<VB : ViewBinding, T> : ListAdapter<T, BindableViewHolder<VB>> {

    constructor(diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback)

    constructor(config: AsyncDifferConfig<T>) : super(config)

    public final override fun onBindViewHolder(
        holder: BindableViewHolder<VB>,
        position: Int
    ) {
        bind(holder, getItem(position), position)
    }

    public final override fun onBindViewHolder(
        holder: BindableViewHolder<VB>,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind. A non-empty list comes from a partial change
        // notification and goes to the payload overload.
        if (payloads.isEmpty()) {
            bind(holder, getItem(position), position)
        } else {
            bind(holder, getItem(position), position, payloads)
        }
    }

    /**
     * 上下文
     */
    protected lateinit var context: Context
        /**
         * Set only in onCreateViewHolder, so reading it before the first holder is created throws
         * UninitializedPropertyAccessException.
         */
        private set

    public final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<VB> {
        context = parent.context
        return onCreateViewHolder(context, parent, viewType).also {
            // Listeners are attached here once per holder, so listeners registered after a holder
            // exists are not attached to it. A removed child listener stays attached to existing
            // views but finds no entry in onItemChildClick.
            bindViewClickListener(it, viewType)
        }
    }

    protected open fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<VB> {
        // Requires the concrete class to extend BindableListAdapter directly, with a concrete
        // ViewBinding class as its first type argument; otherwise the ParameterizedType or Class
        // cast fails. Boolean::class.java is the primitive boolean type, matching the static
        // inflate(LayoutInflater, ViewGroup, boolean).
        val method: Method = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0].let { it as Class<*> }
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
        // The receiver is null because inflate is static. attachToParent is false because
        // RecyclerView attaches the item view itself.
        return BindableViewHolder(
            method.invoke(
                null, LayoutInflater.from(context), parent, false
            ) as VB
        )
    }

    /**
     * 绑定UI和数据
     *
     * @param holder   ViewHolder对象
     * @param item     对应下标的元素
     * @param position 下标
     */
    protected abstract fun bind(holder: BindableViewHolder<VB>, item: T, position: Int)

    /**
     * 绑定UI和数据(含payloads)
     *
     * @param holder   ViewHolder对象
     * @param item     对应下标的元素
     * @param position 下标
     * @param payloads 局部刷新的载荷
     */
    protected open fun bind(
        holder: BindableViewHolder<VB>,
        item: T,
        position: Int,
        payloads: List<Any>,
    ) {
        // The default falls back to a full bind, ignoring the payloads and re-reading the item
        // with getItem instead of using the item argument.
        bind(holder, getItem(position), position)
    }

    /**
     * 绑定点击监听
     */
    protected open fun bindViewClickListener(holder: BindableViewHolder<VB>, viewType: Int) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                // The position is read at click time because a recycled holder shows different
                // items. NO_POSITION means the holder's item was removed or is not yet laid out,
                // so the click is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                onItemClick(v, getItem(position), position)
            }
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    // Returning false leaves the long press unconsumed, so the system handles it
                    // as usual.
                    return@setOnLongClickListener false
                }
                onItemLongClick(v, getItem(position), position)
            }
        }
        if (onItemChildClickArray != null) {
            for (i in 0 until onItemChildClickArray!!.size()) {
                val id = onItemChildClickArray!!.keyAt(i)
                // Ids not present in this item layout are skipped by the safe call. The lookup
                // runs once at creation, not on every bind.
                holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }
                    onItemChildClick(v, getItem(position), position)
                }
            }
        }
        if (onItemChildLongClickArray != null) {
            for (i in 0 until onItemChildLongClickArray!!.size()) {
                val id = onItemChildLongClickArray!!.keyAt(i)
                holder.itemView.findViewById<View>(id)?.setOnLongClickListener { v ->
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnLongClickListener false
                    }
                    onItemChildLongClick(v, getItem(position), position)
                }
            }
        }
    }

    /**
     * Item点击回调
     */
    protected open fun onItemClick(v: View, item: T, position: Int) {
        onItemClickListener?.invoke(v, item, position)
    }

    /**
     * Item长按回调
     */
    protected open fun onItemLongClick(v: View, item: T, position: Int): Boolean =
        onItemLongClickListener?.invoke(v, item, position) ?: false

    /**
     * ItemChild点击回调
     */
    protected open fun onItemChildClick(v: View, item: T, position: Int) {
        // Dispatch uses the clicked view's id, so only the listener registered for that id runs.
        // After that id is removed the lookup yields null and nothing runs.
        onItemChildClickArray?.get(v.id)?.invoke(v, item, position)
    }

    /**
     * ItemChild长按回调
     */
    protected open fun onItemChildLongClick(v: View, item: T, position: Int): Boolean =
        onItemChildLongClickArray?.get(v.id)?.invoke(v, item, position) ?: false

    //region 事件

    /**
     * Item点击监听器
     */
    private var onItemClickListener: Function3<in View, in T, in Int, Unit>? = null

    /**
     * 设置Item点击监听器
     */
    fun setOnItemClickListener(listener: Function3<in View, in T, in Int, Unit>?): BindableListAdapter<VB, T> {
        this.onItemClickListener = listener
        return this
    }

    /**
     * 获取Item点击监听器
     */
    fun getOnItemClickListener(): Function3<View, T, Int, Unit>? = this.onItemClickListener

    /**
     * Item长按监听器
     */
    private var onItemLongClickListener: Function3<in View, in T, in Int, Boolean>? = null

    /**
     * 设置Item长按监听器
     */
    fun setOnItemLongClickListener(listener: Function3<in View, in T, in Int, Boolean>?): BindableListAdapter<VB, T> {
        this.onItemLongClickListener = listener
        return this
    }

    /**
     * 获取Item长按监听器
     */
    fun getOnItemLongClickListener(): Function3<View, T, Int, Boolean>? = this.onItemLongClickListener

    /**
     * ItemChild点击监听器
     */
    private var onItemChildClickArray: SparseArray<Function3<View, T, Int, Unit>>? =
        null

    /**
     * 添加ItemChild点击监听
     */
    fun addOnItemChildClickListener(
        @IdRes id: Int,
        listener: Function3<in View, in T, in Int, Unit>,
    ): BindableListAdapter<VB, T> {
        if (onItemChildClickArray == null) {
            // Created lazily with an initial capacity of 3.
            onItemChildClickArray = SparseArray(3)
        }
        // Putting an id that is already present replaces its previous listener.
        onItemChildClickArray?.put(id, listener)
        return this
    }

    /**
     * 移除ItemChild点击监听
     */
    fun removeOnItemChildClickListener(@IdRes id: Int): BindableListAdapter<VB, T> {
        onItemChildClickArray?.apply {
            remove(id)
        }
        return this
    }

    /**
     * ItemChild长按监听器
     */
    private var onItemChildLongClickArray: SparseArray<Function3<View, T, Int, Boolean>>? =
        null

    /**
     * 添加ItemChild长按监听
     */
    fun addOnItemChildLongClickListener(
        @IdRes id: Int,
        listener: Function3<in View, in T, in Int, Boolean>,
    ): BindableListAdapter<VB, T> {
        if (onItemChildLongClickArray == null) {
            // Same lazy creation as the click array. A repeated id replaces the earlier long-click
            // listener.
            onItemChildLongClickArray = SparseArray(3)
        }
        onItemChildLongClickArray?.put(id, listener)
        return this
    }

    /**
     * 移除ItemChild长按监听
     */
    fun removeOnItemChildLongClickListener(@IdRes id: Int): BindableListAdapter<VB, T> {
        onItemChildLongClickArray?.apply {
            remove(id)
        }
        return this
    }

    //endregion
}
