/*
 * Collects an earnings filter (type chip, start and end date, minimum and maximum amount) and
 * hands it to the EarningsViewModel shared through the navigation graph, then reloads and goes
 * back. The two date pickers store the confirmed days as yyyy-MM-dd strings in startDateStr and
 * endDateStr, and onClick reads those strings when Complete is pressed. The pickers keep the end
 * date from falling before the start date: confirming a later start pushes the end forward, and
 * the end picker gets the start as its lower bound. Leaving through navigateUp instead clears
 * every filter and reloads.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentEarningsFilterBinding
import com.brilavio.carjiji.me.coach.viewmodel.EarningsViewModel
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EarningsFilterFragment :
    BaseViewModelAppBarFragment<FragmentEarningsFilterBinding, EarningsViewModel>(),
    View.OnClickListener {

    /**
     * Scoped to the navigation graph with id earningsFragment, so setFilter and loadData act on
     * the same instance that other fragments in that scope read.
     */
    override val viewModel: EarningsViewModel by navGraphViewModels(R.id.earningsFragment)

    /**
     * Status and navigation bars are painted with colorSurface and the top app bar is kept clear
     * of the status bar; init() applies the settings and so comes last.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).run {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    /**
     * The labels show only hint text, while startDateStr and endDateStr stay null until a date is
     * confirmed, so the hint is never sent as a date filter.
     */
    override fun initData() {
        binding.tvStartDate.setText(R.string.earnings_filter_date_hint)
        binding.tvEndDate.setText(R.string.earnings_filter_date_hint)
        clickOn(binding.tvStartDate, binding.tvEndDate, binding.tvComplete)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_complete -> {
                // A type is sent only when exactly one chip is checked: the earnings chip alone
                // gives 1 and the cash-out chip alone gives 2, while no checked chip or several
                // give null.
                val checkedChipIds = binding.cgType.checkedChipIds
                // 收益类型
                val type = if (checkedChipIds.size == 1) {
                    when (checkedChipIds.first()) {
                        R.id.chip_type_earnings -> 1
                        R.id.chip_type_cash_out -> 2
                        else -> null
                    }
                } else null
                // 提现开始日期
                val startDate = startDateStr
                // 提现结束日期
                val endDate = endDateStr
                // 提现最小值
                val min = binding.etMinMoney.text.toString().ifEmpty { null }
                // 提现最大值
                val max = binding.etMaxMoney.text.toString().ifEmpty { null }

                // let is inline, so the return inside run leaves onClick itself: input such as
                // "12.5" parses, but "abc" shows the toast and nothing is saved or reloaded, and
                // the screen stays open.
                val minValue = min?.let {
                    it.toBigDecimalOrNull() ?: run {
                        toast(R.string.earnings_filter_money_error)
                        return
                    }
                }
                val maxValue = max?.let {
                    it.toBigDecimalOrNull() ?: run {
                        toast(R.string.earnings_filter_money_error)
                        return
                    }
                }
                // A minimum of 100 with a maximum of 50 is refused, while equal bounds or a single
                // bound pass.
                if (minValue != null && maxValue != null && minValue > maxValue) {
                    toast(R.string.earnings_filter_money_error)
                    return
                }
                // The typed strings min and max are passed on, not the parsed BigDecimals;
                // setFilter must run before loadData so the reload uses the new filter.
                viewModel.setFilter(type, startDate, endDate, min, max)
                viewModel.loadData()
                findNavController().navigateUp()
            }

            R.id.tv_start_date -> {
                selectStartDate()
            }

            R.id.tv_end_date -> {
                selectEndDate()
            }
        }
    }

    /**
     * Going back without Complete resets type, dates and amounts to null and reloads, so the list
     * returns to its unfiltered state.
     */
    override fun navigateUp() {
        viewModel.setFilter(null, null, null, null, null)
        viewModel.loadData()
        findNavController().navigateUp()
    }

    /**
     * Null until a start date is confirmed; once set, it always holds the yyyy-MM-dd text made in
     * onTimeConfirm.
     */
    private var startDateStr: String? = null
    private fun selectStartDate() {
        // The picker opens on the previously confirmed start day, or on today when none is set.
        val initialStartDate = startDateStr?.takeIf { it.isNotEmpty() }
            ?.let {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
                LocalDate.parse(it, formatter)
            } ?: LocalDate.now()

        val calendar = Calendar.getInstance()
        // Calendar months count from zero, so LocalDate's March (3) becomes 2; the time of day
        // stays whatever getInstance gave.
        calendar.set(
            initialStartDate.year,
            initialStartDate.monthValue - 1,
            initialStartDate.dayOfMonth
        )

        // No date range is set here, so any day can be picked as the start.
        val startPick = TimePickerPopup(requireContext())
            .setMode(TimePickerPopup.Mode.YMD)
            .setDefaultDate(calendar)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeConfirm(date: Date, view: View) {
                    val dateTimePattern = "yyyy-MM-dd"
                    val dateTimeFormatter =
                        DateTimeFormatter.ofPattern(dateTimePattern, Locale.getDefault())
                    // The picked Date is turned into a local date through the system zone and
                    // formatted with the same pattern used for parsing, so later parse calls read
                    // it back.
                    startDateStr = dateTimeFormatter.format(
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(date.time),
                            ZoneId.systemDefault()
                        )
                    )
                    binding.tvStartDate.text = startDateStr

                    // 当开始日期比结束日期晚的情况
                    val endDate = endDateStr ?: return
                    // Both strings come from the same formatter, so parsing them cannot meet
                    // another layout.
                    val startDate = LocalDate.parse(startDateStr, dateTimeFormatter)
                    val endDateTime = LocalDate.parse(endDate, dateTimeFormatter)
                    // 当开始日期大于结束日期，结束日期改为开始日期
                    if (startDate.isAfter(endDateTime)) {
                        endDateStr = startDateStr
                        binding.tvEndDate.text = endDateStr
                    }
                }

                override fun onTimeChanged(date: Date) {
                }

                override fun onCancel() {
                }
            })

        // A new popup is built on each click and destroyed on dismiss; the callbacks flip the
        // label's arrow up while it shows and down before it closes.
        XPopup.Builder(requireContext())
            // 在dismiss的时候是否结束自身
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView) {
                    super.beforeShow(popupView)
                    binding.tvStartDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_round_arrow_drop_up_24,
                        0
                    )
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    super.beforeDismiss(popupView)
                    binding.tvStartDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_round_arrow_drop_down_24,
                        0
                    )
                }
            })
            .asCustom(startPick)
            .show()
    }

    /**
     * Null until an end date is confirmed, or until a later start date copies itself here.
     */
    private var endDateStr: String? = null
    private fun selectEndDate() {
        // minDate stays null when no start is set, which gives the end picker no lower bound.
        val minDate: Calendar?
        val minLocalDate: LocalDate?
        val calendar = Calendar.getInstance()
        // 不存在开始日期
        if (startDateStr == null) {
            // 不存在结束日期, 当前日期，存在结束日期就用结束日期
            val initialEndDate = endDateStr?.takeIf { it.isNotEmpty() }
                ?.let {
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
                    LocalDate.parse(it, formatter)
                } ?: LocalDate.now()
            calendar.set(initialEndDate.year, initialEndDate.monthValue - 1, initialEndDate.dayOfMonth)
            minDate = null
            minLocalDate = null
        } else {
            // With a start, the start day becomes the lowest day the picker offers, and the picker
            // opens on the saved end day or else on the start.
            val dateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
            minLocalDate =
                LocalDate.parse(startDateStr, dateTimeFormatter)
            // 存在开始日期
            // 做个日期判定, 结束日期不能小于开始日期
            minDate = Calendar.getInstance()
            minDate.set(
                minLocalDate.year,
                minLocalDate.monthValue - 1,
                minLocalDate.dayOfMonth
            )
            // 不存在结束日期就用开始日期
            val initialEndDate = endDateStr?.takeIf { it.isNotEmpty() }
                ?.let {
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
                    LocalDate.parse(it, formatter)
                } ?: minLocalDate
            calendar.set(initialEndDate.year, initialEndDate.monthValue - 1, initialEndDate.dayOfMonth)
        }

        val endPick = TimePickerPopup(requireContext())
            .setMode(TimePickerPopup.Mode.YMD)
            .setDefaultDate(calendar)
            .setDateRange(minDate, null)
            .setTimePickerListener(object : TimePickerListener {
                // Confirming an end never changes the start; the range passed above keeps the end
                // from going before it.
                override fun onTimeConfirm(date: Date, view: View) {
                    val dateTimePattern = "yyyy-MM-dd"
                    val dateTimeFormatter =
                        DateTimeFormatter.ofPattern(dateTimePattern, Locale.getDefault())
                    endDateStr = dateTimeFormatter.format(
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(date.time),
                            ZoneId.systemDefault()
                        )
                    )
                    binding.tvEndDate.text = endDateStr
                }

                override fun onTimeChanged(date: Date) {

                }

                override fun onCancel() {

                }
            })

        // Same popup setup as the start picker, flipping the arrow on the end label instead.
        XPopup.Builder(requireContext())
            // 在dismiss的时候是否结束自身
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView) {
                    super.beforeShow(popupView)
                    binding.tvEndDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_round_arrow_drop_up_24,
                        0
                    )
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    super.beforeDismiss(popupView)
                    binding.tvEndDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_round_arrow_drop_down_24,
                        0
                    )
                }
            })
            .asCustom(endPick)
            .show()
    }
}
