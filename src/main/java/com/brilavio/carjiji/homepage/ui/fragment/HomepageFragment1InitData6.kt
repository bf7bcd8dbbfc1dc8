/*
 * Banner adapter that shows each CarouselItem by loading its fullUrl into the holder's ImageView
 * through Coil's shared image loader.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import coil.Coil
import coil.request.ImageRequest
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.brilavio.carjiji.common.model.CarouselItem

class HomepageFragment1InitData6(list: List<CarouselItem>) :
    BannerImageAdapter<CarouselItem>(list) {
    /**
     * The load is enqueued asynchronously, so the image shows up after binding returns. Position
     * and size are not used.
     */
    override fun onBindView(
        holder: BannerImageHolder,
        data: CarouselItem,
        position: Int,
        size: Int
    ) {
        // 1. 直接通过 holder.imageView 获取 ImageView
        val imageView = holder.imageView

        // 2. 获取图片 URL
        val url = data.fullUrl

        // 3. 使用 Coil 加载图片到 ImageView
        Coil.imageLoader(imageView.context)
            .enqueue(ImageRequest.Builder(imageView.context).data(url).target(imageView).build())
    }

}
