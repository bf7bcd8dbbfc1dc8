/*
 * Base RecyclerView adapter that always shows exactly one row, built from a view binding created
 * by reflection and filled from one held item. Callers pass the item to update, which stores it
 * and asks for row 0 to be redrawn; the bind path then hands it to the holder and to the
 * subclass's bind. Click and long-click listeners are kept on the adapter and handed to a holder
 * only when that holder is created, so a holder created earlier keeps the values it was given.
 */
package com.dorritix.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * RecyclerView.Adapter 基类，用于快速定义只有单个条目的界面
 *
 * 如果是 ListView 的 Adapter，请使用 [SpinnerAdapter]
 */
abstract class SingleItemBindingAdapter<VB : ViewBinding, T> :
    RecyclerView.Adapter<BindingViewHolder<VB, T>>() {


    /** 上下文对象 */
    protected lateinit var context: Context
        /**
         * Assigned only in onCreateViewHolder, so reading it before the first row is created
         * throws UninitializedPropertyAccessException.
         */
        private set

    /** 实体对象 */
    protected var item: T? = null

    override fun getItemCount(): Int {
        // The count is fixed at one whether or not item is set, so the list is never empty.
        return 1
    }

    /**
     * 更新实体类
     */
    fun update(newItem: T) {
        this.item = newItem
        // Row 0 is the only row, so notifying it alone triggers a rebind with the new item.
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB, T> {
        context = parent.context

        // 通过反射调用泛型参数 VB 的静态 inflate 方法
        val vbClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Generated binding classes declare a static inflate(LayoutInflater, ViewGroup, boolean),
        // and Boolean::class.java is the primitive boolean class, matching it. The type argument
        // comes from the runtime class's direct superclass, so a subclass must extend this class
        // directly with a concrete binding class or the casts above throw.
        val inflate = vbClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // attachToParent is false because RecyclerView adds the row view itself, while parent
        // still lets the root's layout params resolve.
        @Suppress("UNCHECKED_CAST")
        val binding = inflate.invoke(null, LayoutInflater.from(context), parent, false) as VB

        return BindingViewHolder(binding, onItemClickListener, onItemLongClickListener)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB, T>, position: Int) {

        // Item stays null until update is called, and nothing is bound until then.
        val item = item ?: return
        holder.bind(item)
        bind(holder, item, position)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<VB, T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind through the two-argument overload; otherwise the
        // holder is rebound and the payload variant of bind runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bind(item as T)
            bind(holder, item as T, position, payloads)
        }
    }

    /**
     * 绑定视图和数据
     */
    abstract fun bind(holder: BindingViewHolder<VB, T>, item: T, position: Int)

    /**
     * Does nothing by default, so a payload update refreshes only the holder unless a subclass
     * overrides this.
     */
    open fun bind(
        holder: BindingViewHolder<VB, T>, item: T, position: Int, payloads: List<Any>
    ) {
    }

    /**
     * item 点击事件
     */
    private var onItemClickListener: ((View, T, Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (View, T, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * item 长按事件
     */
    private var onItemLongClickListener: ((View, T, Int) -> Boolean)? = null

    fun setOnItemLongClickListener(onItemLongClickListener: (View, T, Int) -> Boolean) {
        this.onItemLongClickListener = onItemLongClickListener
    }

}
