/*
 * Binds each Article to a widget row, loading fullCover into the image and the title into the
 * label; the base BindableAdapter takes no comparator.
 */
package com.brilavio.carjiji.exam.common.ui.adapter

import coil.load
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.db.Article
import com.brilavio.carjiji.databinding.ItemWidgetArticleBinding

class WidgetArticleAdapter : BindableAdapter<ItemWidgetArticleBinding, Article>() {
    override fun bind(
        holder: BindableViewHolder<ItemWidgetArticleBinding>,
        item: Article,
        position: Int
    ) {
        holder.binding.apply {
            ivWidget.load(item.fullCover)
            tvWidget.text = item.title
        }
    }
}
