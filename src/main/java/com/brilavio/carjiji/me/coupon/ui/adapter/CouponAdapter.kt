/*
 * Binds coupon rows for a selectable list, where the constructor's type picks one of three modes:
 * a plain display mode, a receive mode with a button, or a use mode with a check indicator. The
 * mode decides which controls show and how they react. For every row, bind styles the card by
 * scopeType, flags coupons close to expiry, formats the price and the date range, and builds a
 * title prefixed by a badge from getTitleWithTag. Expansion state is stored on each CouponWrap,
 * and selection state comes from the parent's isItemSelected.
 */
package com.brilavio.carjiji.me.coupon.ui.adapter

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.dorritix.extensions.getMaterialAttr
import com.dorritix.extensions.getMaterialColor
import com.dorritix.ui.adapter.BindingViewHolder
import com.dorritix.ui.adapter.SelectableAdapter
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Coupon
import com.brilavio.carjiji.common.model.CouponWrap
import com.brilavio.carjiji.common.ui.view.CenterImageSpan
import com.brilavio.carjiji.databinding.ItemCouponBinding
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

class CouponAdapter(private val type: Int) : SelectableAdapter<ItemCouponBinding, CouponWrap>() {

    companion object {
        const val TYPE_SHOW = 1
        const val TYPE_RECEIVE = 2
        const val TYPE_USE = 3
        /**
         * 3 days is 259,200,000 ms. A row whose end time is closer than this, including one
         * already past (a negative difference), shows the near-expiry icon.
         */
        private const val THREE_DAYS_MILLIS = 3 * 24 * 60 * 60 * 1000L

    }

    /**
     * Set by the owner and only wired up in TYPE_RECEIVE mode. While null, taps on the receive
     * button do nothing.
     */
    var onReceiveClick: ((couponWrap: CouponWrap, position: Int) -> Unit)? = null

    init {
        setSelectType(100)
    }

    override fun bind(
        holder: BindingViewHolder<ItemCouponBinding, CouponWrap>,
        item: CouponWrap,
        position: Int,
    ) = with(holder.binding) {
        // The mode is fixed per adapter. In TYPE_USE the icon and its tint follow isItemSelected
        // for this position, so a selection change only shows after the row is rebound.
        when (type) {
            TYPE_SHOW -> {
                btnReceive.isVisible = false
                ivCheckStatus.isVisible = false
            }

            TYPE_RECEIVE -> {
                btnReceive.isVisible = true
                // The listener is replaced on every bind, so a recycled holder reports the current
                // item and bind-time position.
                btnReceive.setOnClickListener {
                    onReceiveClick?.invoke(item, position)
                }
                ivCheckStatus.isVisible = false
            }

            TYPE_USE -> {
                btnReceive.isVisible = false
                ivCheckStatus.isVisible = true
                if (isItemSelected(position)) {
                    ivCheckStatus.setImageResource(R.drawable.ic_round_check_circle_24)
                    ivCheckStatus.imageTintList =
                        ColorStateList.valueOf(context.getMaterialColor(R.attr.colorPrimary))
                } else {
                    ivCheckStatus.setImageResource(R.drawable.ic_round_radio_button_unchecked_24)
                    ivCheckStatus.imageTintList =
                        ColorStateList.valueOf(context.getMaterialColor(android.R.attr.textColorTertiary))
                }
            }
        }
        val coupon = item.coupon
        // scopeType 0 and 4 share the composition card with a fixed ARGB button text color. Types
        // 1, 2, 3 and 5 share the normal card with the theme's primary color.
        when (coupon.scopeType) {
            0, 4 -> {
                viewBg.setBackgroundResource(R.drawable.coupon_composition_bg)
                btnReceive.setTextColor(0xffddc1a0.toInt())
            }

            1, 2, 3, 5 -> {
                viewBg.setBackgroundResource(R.drawable.coupon_normal_bg)
                btnReceive.setTextColor(btnReceive.getMaterialColor(R.attr.colorPrimary))
            }
        }
        // endAt must match "yyyy-MM-dd HH:mm:ss" and is read as wall time at UTC+8. Any other
        // format makes parse throw DateTimeParseException during bind.
        val expireTime =
            LocalDateTime.parse(
                coupon.endAt,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            ).toInstant(ZoneOffset.ofHours(8)).toEpochMilli()
        ivNearExpire.isVisible = expireTime - System.currentTimeMillis() < THREE_DAYS_MILLIS


        // Dividing by 10 always terminates, so no rounding mode is needed. For example, a price of
        // 85 shows "8.5", 80 shows "8", and 100 shows "10", because toPlainString avoids the
        // "1E+1" form.
        val priceStr = if (coupon.type == Coupon.TYPE_DISCOUNT) {
            // 折扣券
            context.getString(
                R.string.coupon_discount,
                coupon.price.toBigDecimal().divide(BigDecimal.valueOf(10)).stripTrailingZeros()
                    .toPlainString()
            )
        } else {
            // 非折扣券
            "￥${coupon.price}"
        }
        tvPrice.text = priceStr
        tvUseLimitPrice.text = context.getString(R.string.coupon_use_limit_price, coupon.minAmount)
        // A null name leaves the badge followed by a single space.
        tvName.text = getTitleWithTag(coupon.scopeType, coupon.name ?: "")

        // Only the day part of each timestamp is kept, so the range reads as start day "~" end
        // day.
        val limitTimeStart = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()).format(
            LocalDateTime.parse(
                coupon.startAt,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            )
        )
        val limitTimeEnd = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()).format(
            LocalDateTime.parse(
                coupon.endAt,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            )
        )
        tvLimitTime.text = "$limitTimeStart ~ $limitTimeEnd"
        tvDetail.text = coupon.mark
        // Both the label and the arrow flip isExpand on the wrapped item, so the state survives
        // recycling. notifyItemChanged then rebinds the row, and the branch below shows or hides
        // the detail text.
        tvDetailLabel.setOnClickListener {
            item.isExpand = !item.isExpand
            notifyItemChanged(position)
        }
        ivArrow.setOnClickListener {
            item.isExpand = !item.isExpand
            notifyItemChanged(position)
        }
        if (item.isExpand) {
            tvDetail.isVisible = true
            ivArrow.setImageResource(R.drawable.ic_arrow_up)
        } else {
            tvDetail.isVisible = false
            ivArrow.setImageResource(R.drawable.ic_arrow_down)
        }
    }



    /**
     * Renders the tag text as a styled badge bitmap and puts it over the tag's own characters as
     * an image span, then appends a space and the title. A new TextView and bitmap are made on
     * every bind.
     */
    private fun getTitleWithTag(scopeType: Int, title: String): SpannedString {
        val builder = SpannableStringBuilder()

        val strTag: String
        val tagDrawableResId = when (scopeType) {
            0, 4 -> {
                strTag = context.getString(R.string.coupon_tag_compound)
                R.drawable.coupon_common_tag
            }

            1 -> {
                strTag = context.getString(R.string.coupon_tag_booklet)
                R.drawable.coupon_normal_tag
            }

            2 -> {
                strTag = context.getString(R.string.coupon_tag_video)
                R.drawable.coupon_normal_tag
            }

            3 -> {
                strTag = context.getString(R.string.coupon_tag_exam)
                R.drawable.coupon_normal_tag
            }

            5 -> {
                strTag = context.getString(R.string.coupon_tag_package)
                R.drawable.coupon_normal_tag
            }

            else -> {
                strTag = ""
                R.drawable.coupon_normal_tag
            }
        }
        val textView = TextView(context)
        textView.text = strTag
        textView.setPadding(
            textView.resources.getDimensionPixelSize(R.dimen.spacing_smaller),
            textView.resources.getDimensionPixelSize(R.dimen.spacing_smallest),
            textView.resources.getDimensionPixelSize(R.dimen.spacing_smaller),
            textView.resources.getDimensionPixelSize(R.dimen.spacing_smallest),
        )
        TextViewCompat.setTextAppearance(
            textView,
            textView.context.getMaterialAttr(R.attr.textAppearanceLabelSmall)
        )
        textView.setTextColor(textView.getMaterialColor(R.attr.colorOnPrimary))
        textView.setBackgroundResource(tagDrawableResId)
        // UNSPECIFIED specs let the TextView take its natural text-plus-padding size.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        textView.measure(widthSpec, heightSpec)
        // drawToBitmap requires a laid-out view, so the measured size has to be applied here
        // first.
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        val tagBitmap = textView.drawToBitmap()
        val tagImageSpan = CenterImageSpan(context, tagBitmap)
        val start = builder.length
        builder.append(strTag)
        val end = builder.length
        // The span covers exactly the tag characters, so the bitmap is drawn in their place while
        // the title stays plain text.
        builder.setSpan(tagImageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(" ").append(title)
        // Returns an immutable copy of the builder's text and spans.
        return SpannedString(builder)
    }
}
