/*
 * Binds each redeemed package product to a row with a cover image, title, description, end date,
 * and a type label with matching start-button text. List diffing uses PackageProduct.Comparator.
 */
package com.brilavio.carjiji.common.ui.adapter

import coil.load
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.PackageProduct
import com.brilavio.carjiji.databinding.ItemVipProductBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class VipProductAdapter : BindableListAdapter<ItemVipProductBinding, PackageProduct>(PackageProduct.Comparator) {
  override fun bind(
    holder: BindableViewHolder<ItemVipProductBinding>,
    item: PackageProduct,
    position: Int
  ) {
    val binding = holder.binding
    binding.ivCover.load(item.fullThumb)
    binding.tvTitle.text = item.name
    binding.tvDescription.text = item.description
    // endAt must match yyyy-MM-dd HH:mm:ss or parse throws; only the date part is shown, and a
    // null endAt clears the text.
    binding.tvEndTime.text = item.endAt?.let {
      val dateTime = LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
      DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()).format(dateTime)
    }
    // prType 1, 2 and 3 pick booklet, video and exam wording; any other value leaves both texts as
    // they were.
    when(item.prType){
      1 ->{
        binding.tvType.setText(R.string.redeem_record_type_booklet)
        binding.btnStart.setText(R.string.redeem_record_start_practice)
      }
      2 ->{
        binding.tvType.setText(R.string.redeem_record_type_video)
        binding.btnStart.setText(R.string.redeem_record_start_watch)
      }
      3 ->{
        binding.tvType.setText(R.string.redeem_record_type_exam)
        binding.btnStart.setText(R.string.redeem_record_start_exam)
      }
    }
  }
}
