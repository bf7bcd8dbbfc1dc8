/*
 * Supplies a banner carousel with Booklet pages: onCreateHolder inflates the paid-booklet banner
 * layout into a BindingViewHolder, and onBindView picks the cover and the bought label for each
 * page. The list given to the constructor is handed straight to BannerAdapter.
 */
package com.brilavio.carjiji.exam.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.dorritix.ui.adapter.BindingViewHolder
import com.youth.banner.adapter.BannerAdapter
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.db.Booklet
import com.brilavio.carjiji.databinding.BannerPaidBookletBinding

class PaidBookletBannerAdapter(items: List<Booklet>) :
    BannerAdapter<Booklet, BindingViewHolder<BannerPaidBookletBinding, Booklet>>(items) {
    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<BannerPaidBookletBinding, Booklet> {
        // attachToRoot is false so the banner's own view group attaches the page, while parent
        // still supplies the layout parameters.
        return BindingViewHolder(
            BannerPaidBookletBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindView(
        holder: BindingViewHolder<BannerPaidBookletBinding, Booklet>,
        item: Booklet,
        position: Int,
        size: Int
    ) {
        holder.binding.apply {
            // An id of -1 marks the video entry rather than a real booklet
            if (item.id == -1) {
                ivCover.load(R.drawable.exam_video)
                tvIsBought.isVisible = false
            } else {
                ivCover.load(item.fullThumb)
                // The bought label shows only when isBought is exactly 1.
                tvIsBought.isVisible = item.isBought == 1
            }

        }
    }
}
