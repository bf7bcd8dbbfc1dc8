/*
 * Binds each Article into a row of a list adapter that diffs with Article.Comparator: the cover is
 * loaded asynchronously through Coil from fullCover, and title, description and a relative time
 * are set as text.
 */
package com.brilavio.carjiji.common.ui.adapter

import coil.Coil
import coil.request.ImageRequest
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.db.Article
import com.brilavio.carjiji.common.util.TimeUtils
import com.brilavio.carjiji.databinding.ItemArticleBinding

class ArticleAdapter :
    BindableListAdapter<ItemArticleBinding, Article>(Article.Comparator) {


    override fun bind(
        holder: BindableViewHolder<ItemArticleBinding>,
        item: Article,
        position: Int
    ) {
        holder.binding.apply {
            Coil.imageLoader(ivCover.context).enqueue(
                ImageRequest.Builder(ivCover.context).data(item.fullCover).target(ivCover).build()
            )
            tvTitle.text = item.title
            tvDescription.text = item.description
            // The span is measured from updatedAt to the time of binding, so the text only changes
            // when the row is bound again.
            tvTime.text = TimeUtils.getFriendlyTimeSpanByNow(item.updatedAt)
        }
    }

}
