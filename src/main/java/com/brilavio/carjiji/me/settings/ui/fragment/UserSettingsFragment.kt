/*
 * Shows the user's nickname, birthday, gender and occupation from the view model's uiState and
 * lets the user edit each one in a popup. initData collects uiState while the view is started and
 * writes each field into its row, showing a placeholder when a field is null. onClick routes a
 * tapped row to one of four editors. Each editor seeds its popup from the current uiState.value
 * and passes the chosen value to the matching view model method. The updated state then comes back
 * through the same collection.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.CommonPickerPopup
import com.lxj.xpopupext.popup.TimePickerPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Occupation
import com.brilavio.carjiji.common.model.User
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentUserSettingsBinding
import com.brilavio.carjiji.me.settings.viewmodel.UserSettingsViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class UserSettingsFragment :
    BaseViewModelAppBarFragment<FragmentUserSettingsBinding, UserSettingsViewModel>(),
    View.OnClickListener {
    override val viewModel by viewModels<UserSettingsViewModel>()

    /**
     * Keeps the nickname dialog so its confirm callback can close it, because autoDismiss(false)
     * stops the dialog from closing by itself; it is reset to null once input is accepted.
     */
    private var inputPopup: BasePopupView? = null

    override fun immersionBar() {
        ImmersionBar.with(this, false).run {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            // 自动调整页面的状态栏和导航栏视图的颜色使其与窗口的背景色一致
            autoDarkModeEnable(true)
        }.init()
    }

    override fun initData() {
        val uiState = viewModel.uiState
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle, not the fragment, and stops below STARTED.
            // This means binding is only touched while the view exists, and collection restarts
            // when the view starts again.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect {
                    // Each row falls back to the shared unset string when its field is null, so a
                    // cleared value never leaves stale text behind.
                    binding.tlNickname.setExtraText(it.nickname ?: getString(R.string.user_settings_unset))
                    binding.tlBirthday.setExtraText(it.birthday ?: getString(R.string.user_settings_unset))
                    binding.tlGender.setExtraText(it.gender ?: getString(R.string.user_settings_unset))
                    binding.tlOccupation.setExtraText(it.occupation ?: getString(R.string.user_settings_unset))
                }
            }
        }

        // These four rows are the views whose ids onClick dispatches on; any other id is ignored
        // there.
        clickOn(this, binding.tlNickname, binding.tlBirthday, binding.tlGender, binding.tlOccupation)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tl_nickname -> {
                modifyNickname()
            }
            R.id.tl_birthday -> {
                modifyBirthday()
            }
            R.id.tl_gender -> {
                modifyGender()
            }
            R.id.tl_occupation -> {
                modifyOccupation()
            }
        }
    }

    private fun modifyNickname() {
        inputPopup =
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .autoDismiss(false)
                .asInputConfirm(
                    getString(R.string.user_settings_nickname),
                    null,
                    viewModel.uiState.value.nickname,
                    null,
                ) { input: String? ->
                    if (input.isNullOrEmpty()) {
                        // Null or empty input shows an error and returns early. Since autoDismiss
                        // is off, the dialog stays open for another try.
                        toast(R.string.user_settings_nickname_empty_error)
                        return@asInputConfirm
                    }
                    // Only non-empty input gets here, so the dialog is closed and released before
                    // the new nickname is sent.
                    inputPopup?.dismiss()
                    inputPopup = null
                    viewModel.modifyNickname(input)
                }
        inputPopup?.show()
    }

    private fun modifyBirthday() {
        val birthday = viewModel.uiState.value.birthday
        val localDate =
            if (!birthday.isNullOrEmpty()) {
                // The stored birthday must match yyyy-MM-dd, for example "1990-05-12"; a null or
                // empty value falls back to today.
                LocalDate.parse(
                    birthday,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()),
                )
            } else {
                LocalDate.now()
            }
        // Calendar months start at zero, so monthValue 5 (May) is set as 4. The hour and minute
        // stay at the current time, which the YMD picker ignores.
        val calendarDefault =
            Calendar.getInstance().apply {
                set(localDate.year, localDate.monthValue - 1, localDate.dayOfMonth)
            }
        // Today is the upper bound and the lower bound is null, so the picker cannot select a
        // future birthday.
        val calendarMax = Calendar.getInstance()
        val timePickerPopup =
            TimePickerPopup(requireContext())
                .setMode(TimePickerPopup.Mode.YMD)
                .setDefaultDate(calendarDefault)
                .setDateRange(null, calendarMax)
                .setTimePickerListener(
                    object : TimePickerListener {
                        override fun onTimeConfirm(date: Date, view: View) {
                            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
                            // The picked Date is converted through the system zone back to the
                            // same yyyy-MM-dd form that is parsed above, so the stored value can
                            // be read again next time.
                            val selectedDate =
                                formatter
                                    .format(
                                        LocalDateTime.ofInstant(
                                            Instant.ofEpochMilli(date.time),
                                            ZoneId.systemDefault(),
                                        ),
                                    )
                            viewModel.modifyBirthday(selectedDate)
                        }

                        override fun onCancel() {
                        }

                        override fun onTimeChanged(date: Date) {
                        }
                    },
                )
        XPopup.Builder(requireContext()).isDestroyOnDismiss(true).asCustom(timePickerPopup).show()
    }

    private fun modifyGender() {
        val genderList = listOf(User.GENDER_MALE, User.GENDER_FEMALE)
        // A null or unrecognised stored gender gives -1, so the picker opens at index 0, the
        // GENDER_MALE entry.
        val currentIndex = genderList.indexOf(viewModel.uiState.value.gender).takeIf { it != -1 } ?: 0
        val commonPickerPopup =
            CommonPickerPopup(requireContext())
                .setPickerData(genderList)
                .setCurrentItem(currentIndex)
                .setCommonPickerListener(
                    object : CommonPickerListener {
                        override fun onItemSelected(position: Int, data: String) {
                            // The selected string itself is stored, which is why the lookup above
                            // can match it with indexOf.
                            viewModel.modifyGender(data)
                        }

                        override fun onCancel() {
                        }
                    },
                )
        XPopup.Builder(requireContext()).isDestroyOnDismiss(true).asCustom(commonPickerPopup).show()
    }

    private fun modifyOccupation() {
        // The picker lists each Occupation's text, and that text is also the value that gets
        // stored, so the saved occupation is compared by text rather than by enum.
        val occupationList = Occupation.values().map { it.text }
        // As with gender, a missing or unknown occupation opens the picker on the first Occupation
        // entry.
        val currentIndex = occupationList.indexOf(viewModel.uiState.value.occupation).takeIf { it != -1 } ?: 0
        val commonPickerPopup =
            CommonPickerPopup(requireContext())
                .setPickerData(occupationList)
                .setCurrentItem(currentIndex)
                .setCommonPickerListener(
                    object : CommonPickerListener {
                        override fun onItemSelected(position: Int, data: String) {
                            viewModel.modifyOccupation(data)
                        }

                        override fun onCancel() {
                        }
                    },
                )
        XPopup.Builder(requireContext()).isDestroyOnDismiss(true).asCustom(commonPickerPopup).show()
    }
}
