/*
 * Base BaseAdapter for list-style widgets that keeps its items in itemList and creates each row's
 * view binding by reflection. getView inflates a binding only when no recycled view is given and
 * stores a holder wrapping it in the view's tag. When a view is reused, the holder is read back
 * from the tag, and then the subclass's bind runs on both paths. update and clear replace or empty
 * itemList and then tell the widget to redraw.
 */
package com.dorritix.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * ListView.Adapter 基类，用于快速定义列表样式的界面
 *
 * 如果是 RecyclerView 的 Adapter，请使用 [SingleItemBindingAdapter]
 */
abstract class SpinnerAdapter<VB : ViewBinding, T> : BaseAdapter() {


    /** 上下文对象 */
    protected lateinit var context: Context
        /**
         * Assigned only when a new row is inflated, so it is uninitialised until the first getView
         * with no convertView.
         */
        private set

    /** 集合实例 */
    val itemList: MutableList<T> = mutableListOf()

    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItem(position: Int): T {
        return itemList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView: View

        val binding: VB
        val holder: SpinnerViewHolder<VB>

        // A recycled convertView must have been created here, so that its tag holds a
        // SpinnerViewHolder.
        if (convertView == null) {
            context = parent.context

            // 通过反射调用泛型参数 VB 的静态 inflate 方法
            val vbClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
            // Same reflective lookup of the binding's static inflate method; the subclass must
            // extend this class directly with a concrete binding class.
            val inflate = vbClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            binding = inflate.invoke(
                null,
                LayoutInflater.from(context),
                parent,
                false
            ) as VB

            itemView = binding.root
            holder = SpinnerViewHolder(binding)
            // Keeping the holder in the tag lets a recycled row reach its binding without
            // inflating again.
            itemView.tag = holder
        } else {
            itemView = convertView
            holder = convertView.tag as SpinnerViewHolder<VB>
        }

        // Binding runs on both paths, so a row first shown at position 0 and reused at position 5
        // is rebound with itemList[5].
        bind(holder, itemList[position], position)
        return itemView
    }

    /**
     * 绑定视图和数据
     */
    abstract fun bind(holder: SpinnerViewHolder<VB>, item: T, position: Int)

    fun update(newItemList: List<T>) {
        // The list is replaced, not merged: after update(listOf(a, b)) the count is 2 whatever it
        // was before.
        itemList.clear()
        itemList.addAll(newItemList)
        notifyDataSetChanged()
    }

    fun clear() {
        itemList.clear()
        notifyDataSetChanged()
    }

    /**
     * ViewHolder 实体类
     */
    open class SpinnerViewHolder<VB : ViewBinding>(val binding: VB)

}
