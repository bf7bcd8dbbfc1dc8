/*
 * Binds search results into rows with a cover loaded through Coil, two title lines and a type
 * label; the list diffs with SearchResult.Comparator.
 */
package com.brilavio.carjiji.common.ui.adapter

import coil.Coil
import coil.request.ImageRequest
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.SearchResult
import com.brilavio.carjiji.databinding.ItemSearchResultBinding

class SearchResultAdapter :
    BindableListAdapter<ItemSearchResultBinding, SearchResult>(SearchResult.Comparator) {

    override fun bind(
        holder: BindableViewHolder<ItemSearchResultBinding>,
        item: SearchResult,
        position: Int
    ) {
        holder.binding.apply {
            Coil.imageLoader(ivCover.context).enqueue(
                ImageRequest.Builder(ivCover.context).data(item.coverPicture).target(ivCover).build()
            )
            tvTitle.text = item.title1
            tvDescription.text = item.title2
            // Only these three type strings set the label, and course uses the booklet string; any
            // other type keeps whatever text the recycled row had.
            when (item.type) {
                "video" -> tvType.setText(R.string.homepage_search_type_video)
                "course" -> tvType.setText(R.string.homepage_search_type_booklet)
                "news" -> tvType.setText(R.string.homepage_search_type_article)
            }
        }
    }

}
