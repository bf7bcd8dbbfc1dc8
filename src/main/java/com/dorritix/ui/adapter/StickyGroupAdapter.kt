package com.dorritix.ui.adapter

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import io.doist.recyclerviewext.sticky_headers.StickyHeaders

/**
 * 带标题栏的RecyclerView 数据适配器
 * 用法：item 实现 StickyItem 接口，isSticky 为 true 的 item 作为吸顶标题
 */
class StickyGroupAdapter : GroupieAdapter(), StickyHeaders {

    /**
     * Only items that implement StickyItem and return isSticky true stick. Every other item
     * scrolls normally.
     */
    override fun isStickyHeader(position: Int): Boolean {
        val item: Item<*> = getItem(position)
        return item is StickyItem && item.isSticky
    }

}
