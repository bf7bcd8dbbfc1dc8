/*
 * Renders the personal tab. While the view is at least STARTED, it collects the view model's UI
 * state and redraws the profile, the coach row, the VIP cards, the coupon badge and the
 * new-version marker on each emission. Pull-to-refresh asks the view model to reload, and dragging
 * the refresh header fades out the profile views. Taps go through onClick, where most entries
 * first pass needLogin. initData fills the VIP view arrays and the coupon badge as fields, and the
 * collector reads them on every emission.
 */
package com.brilavio.carjiji.me.common.ui.fragment

import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import coil.load
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.maskMobile
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.youth.banner.listener.OnBannerListener
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.model.Vip
import com.brilavio.carjiji.common.ui.fragment.base.BasePopupRefreshViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.databinding.FragmentMeBinding
import com.brilavio.carjiji.me.common.ui.adapter.MeBannerAdapter
import com.brilavio.carjiji.me.common.viewmodel.MeViewModel
import kotlin.math.min
import kotlinx.coroutines.launch

class MeFragment : BasePopupRefreshViewModelFragment<FragmentMeBinding, MeViewModel>(), View.OnClickListener {

    override val viewModel: MeViewModel by viewModels()
    /**
     * This is a getter, so it reads binding on each access. It is only valid while the fragment's
     * view exists.
     */
    override val refreshLayout: SmartRefreshLayout get() = binding.srlMe
    override val currentDestinationId: Int = R.id.navigation_me

    override fun immersionBar() {
        // The status bar view stands in for the status bar area, and the navigation bar takes the
        // theme's surface color.
        ImmersionBar
            .with(this, false)
            .run {
                statusBarView(binding.statusBarView)
                navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
                autoDarkModeEnable(true)
            }
            .init()
    }

    override fun initData() {
        val flow = viewModel.uiState
        // The flow is collected under the view lifecycle, so collection stops when the view drops
        // below STARTED and restarts with the latest state when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    if (it.isLogin) {
                        // A logged-in state with no stored user abandons this whole emission. That
                        // means the banner, badge and VIP views also keep their previous content
                        // until the next emission.
                        val user = Sp.user ?: return@collect
                        binding.ivAvatar.load(user.avatar) {
                            this.placeholder(R.drawable.ic_avatar)
                            this.error(R.drawable.ic_avatar)
                        }
                        binding.tvName.text = user.nickname ?: getString(R.string.me_nickname_unset)
                        // Masks the middle digits: "13812345678" becomes "138****5678".
                        binding.tvDescription.text = user.mobile.maskMobile()
                        // Coaches get a title with an empty extra text. Students see their bound
                        // coach's name, or an unbound hint.
                        if (Sp.isCoach) {
                            binding.ltCoach.setTitleText(R.string.me_coach_client)
                            binding.ltCoach.setExtraText("")
                        } else {
                            binding.ltCoach.setTitleText(R.string.me_student_client_coach)
                            binding.ltCoach.setExtraText(
                                if (Sp.hasBoundCoach) user.coach?.name
                                else getString(R.string.me_student_client_unbound_coach)
                            )
                        }
                    } else {
                        // The guest state always shows the student coach title with the unbound
                        // hint, whatever Sp.isCoach holds.
                        binding.ivAvatar.load(R.drawable.ic_avatar)
                        binding.tvName.setText(R.string.me_login)
                        binding.tvDescription.setText(R.string.me_login_tips)
                        binding.ltCoach.setTitleText(R.string.me_student_client_coach)
                        binding.ltCoach.setExtraText(R.string.me_student_client_unbound_coach)
                    }
                    binding.bannerMe.setDatas(it.vipPackages)
                    // couponBadge is still null until the post block in initData runs. An emission
                    // before then skips the badge, and the post block seeds it from the current
                    // state instead.
                    couponBadge?.run {
                        number = it.pendingCouponCount
                        isVisible = it.pendingCouponCount > 0
                    }
                    binding.tvNewVersion.isVisible = it.hasNewVersion
                    // Only the first package marked isFull == 1 drives the large VIP card. If it
                    // has no packages, the card's texts are hidden and its click listener is
                    // removed.
                    val vip = it.vipPackages.find { vip -> vip.isFull == 1 }
                    val p = vip?.packages?.firstOrNull()
                    if (p == null) {
                        binding.tvVipStatus.isGone = true
                        binding.tvVipOriginalPrice.isGone = true
                        binding.bgVip.setOnClickListener(null)
                    } else if (vip!!.packages!!.all { pkg -> pkg.isBought == 1 }) {
                        binding.tvVipStatus.isVisible = true
                        binding.tvVipOriginalPrice.isGone = true
                        binding.tvVipStatus.text = getString(R.string.me_vip_unlocked)
                        binding.bgVip.setOnClickListener {
                            functionClick(isBought = true, functionType = FunctionType.VIP, functionId = vip.id)
                        }
                    } else {
                        binding.tvVipStatus.isVisible = true
                        binding.tvVipOriginalPrice.isVisible = true
                        binding.tvVipStatus.text =
                            getString(R.string.me_vip_actual_price, p.price.toBigDecimal().stripTrailingZeros().toPlainString())
                        binding.tvVipOriginalPrice.text = buildSpannedString {
                            inSpans(StrikethroughSpan()) {
                                append(
                                    getString(
                                        R.string.me_vip_original_price,
                                        p.originalPrice.toBigDecimal().stripTrailingZeros().toPlainString()
                                    )
                                )
                            }
                        }
                        binding.bgVip.setOnClickListener {
                            functionClick(isBought = true, functionType = FunctionType.VIP, functionId = vip.id)
                        }
                    }
                    // The packages that are not full fill the four small slots in list order, so
                    // the i-th filtered package goes to slot i. The arrays must be assigned before
                    // the first emission is collected.
                    it.vipPackages.filter { vip -> vip.isFull != 1 }.forEachIndexed { i, vip ->
                        tvVipLabels[i].run {
                            setVipInfo(vip, this, tvVipPrices[i], bgVips[i], groupVips[i])
                        }
                    }
                }
            }
        }
        // The banner starts with an empty list. Each state emission supplies its items through
        // setDatas.
        binding.bannerMe
            .setAdapter(MeBannerAdapter(listOf()))
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setBannerGalleryEffect(5, 20, 10, 1f)
            .setOnBannerListener(OnBannerListener<Vip> { item, _ ->
                functionClick(isBought = true, functionType = FunctionType.VIP, functionId = item.id)
            })
        binding.srlMe.run {
            // Half the status bar height is passed as the header's start inset.
            setHeaderInsetStartPx(statusBarHeight / 2)
            setOnMultiListener(object : SimpleMultiListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.loadData()
                }

                // percent reaches 1 when the header is fully pulled and can go above it when
                // overdragged.
                override fun onHeaderMoving(
                    header: RefreshHeader,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                    // The profile views fade as the header is pulled, and min keeps alpha from
                    // going negative. For example, percent 0.25 gives alpha 0.75, while percent
                    // 1.4 is clamped to 1 and gives alpha 0.
                    val p = 1 - min(percent, 1f)
                    binding.ivAvatar.alpha = p
                    binding.tvName.alpha = p
                    binding.tvDescription.alpha = p
                    binding.ivSettings.alpha = p
                }
            })
        }
        // Posting waits until the coupon row has been laid out. Without that, extraText.height
        // would read as 0, and the badge's vertical offset would be lost.
        binding.ltCoupon.post {
            couponBadge = BadgeDrawable.create(requireContext()).apply {
                badgeGravity = BadgeDrawable.TOP_START
                // The badge is seeded from the state's current value, because emissions collected
                // before this block ran could not reach the badge.
                number = viewModel.uiState.value.pendingCouponCount
                isVisible = viewModel.uiState.value.pendingCouponCount > 0
                BadgeUtils.attachBadgeDrawable(this, binding.ltCoupon.extraText)
            }
            // The badge moves down by half the height of the text it is attached to.
            couponBadge?.verticalOffset = binding.ltCoupon.extraText.height / 2
        }
        tvVipLabels = arrayOf(binding.tvVip1Label, binding.tvVip2Label, binding.tvVip3Label, binding.tvVip4Label)
        tvVipPrices = arrayOf(binding.tvVip1Price, binding.tvVip2Price, binding.tvVip3Price, binding.tvVip4Price)
        bgVips = arrayOf(binding.viewVip1, binding.viewVip2, binding.viewVip3, binding.viewVip4)
        // Slot 0 has no divider, so its entry is null. setVipInfo uses safe calls on it.
        groupVips = arrayOf(null, binding.dividerVip1, binding.dividerVip2, binding.dividerVip3)
        clickOn(
            binding.ivAvatar,
            binding.tvName,
            binding.tvDescription,
            binding.ivSettings,
            binding.ltOrder,
            binding.ltCoupon,
            binding.ltRedeemZone,
            binding.ltRedeemRecord,
            binding.ltCoach,
            binding.ltHelp,
            binding.ltAbout
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The avatar, name and description are a single target. They open user settings when
            // logged in and the login graph otherwise.
            R.id.iv_avatar, R.id.tv_name, R.id.tv_description ->
                if (viewModel.uiState.value.isLogin) {
                    navigate("me/settings/user")
                } else {
                    findNavController().navigate(MainGraphDirections.actionGlobalLoginGraph())
                }
            R.id.iv_settings -> findNavController().navigate(MainGraphDirections.actionGlobalSettingsGraph())
            R.id.lt_order -> {
                // Each of these entries returns early when needLogin() returns true. Navigation
                // happens only after that check passes.
                if (needLogin()) return
                findNavController().navigate(MainGraphDirections.actionGlobalOrderGraph())
            }
            R.id.lt_coupon -> {
                if (needLogin()) return
                findNavController().navigate(MainGraphDirections.actionGlobalCouponGraph())
            }
            R.id.lt_redeem_zone -> {
                if (needLogin()) return
                findNavController().navigate(MainGraphDirections.actionGlobalRedeemZoneFragment())
            }
            R.id.lt_redeem_record -> {
                if (needLogin()) return
                findNavController().navigate(MainGraphDirections.actionGlobalRedeemRecordFragment())
            }
            R.id.lt_coach -> {
                if (needLogin()) return
                // Coaches open the coach graph. Students with a bound coach open that coach's
                // detail route, and the rest open the student graph.
                if (Sp.isCoach) {
                    findNavController().navigate(MainGraphDirections.actionGlobalCoachGraph())
                } else {
                    if (Sp.hasBoundCoach) {
                        // This assumes that when hasBoundCoach is true, Sp.user and its coach are
                        // both non-null. Otherwise the !! throws.
                        navigate(Routes.coachDetail(Sp.user!!.coach!!.id))
                    } else {
                        findNavController().navigate(MainGraphDirections.actionGlobalStudentGraph())
                    }
                }
            }
            R.id.lt_help -> findNavController().navigate(MainGraphDirections.actionGlobalHelpFragment())
            R.id.lt_about -> findNavController().navigate(MainGraphDirections.actionGlobalAboutGraph())
        }
    }

    /**
     * These four arrays are indexed in parallel by slot 0 to 3. initData assigns them, and the
     * state collector reads them.
     */
    private lateinit var tvVipLabels: Array<TextView>
    private lateinit var tvVipPrices: Array<TextView>
    private lateinit var bgVips: Array<View>
    private lateinit var groupVips: Array<View?>

    /**
     * Stays null until the posted block in initData creates it, which is why every access is
     * null-safe.
     */
    private var couponBadge: BadgeDrawable? = null

    /**
     * Fills one small VIP slot from its first package. With no packages, the slot's background and
     * divider are hidden, and its label and price keep their old text.
     */
    private fun setVipInfo(vip: Vip, vipLabel: TextView, vipPrice: TextView, bgVip: View, dividerVip: View?) {
        val p = vip.packages?.firstOrNull()
        if (p != null) {
            bgVip.run {
                isVisible = true
                setOnClickListener { functionClick(isBought = true, functionType = FunctionType.VIP, functionId = vip.id) }
            }
            dividerVip?.isVisible = true
            vipLabel.text = p.name
            // The price shows the unlocked text only when every package has isBought == 1.
            // Otherwise it shows the first package's price, formatted as on the large card, after
            // a fixed prefix character.
            vipPrice.text =
                if (vip.packages!!.all { (it.isBought == 1) }) getString(R.string.me_vip_unlocked_2)
                else "\uffe5${p.price.toBigDecimal().stripTrailingZeros().toPlainString()}"
        } else {
            bgVip.isGone = true
            dividerVip?.isGone = true
        }
    }
}
