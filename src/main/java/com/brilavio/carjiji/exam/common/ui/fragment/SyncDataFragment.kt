/*
 * Shows a data-sync screen that asks the view model for sync info once the fragment is resumed,
 * then renders each emitted SyncDataUiState. Each state fills in the status text, the sync button,
 * the progress bar, the current license name and eight per-lesson counters. The sync button serves
 * two purposes: tapping it starts a sync while the status is NotStarted, and navigates back once
 * the status is Finish. onClick reads viewModel.uiState.value directly, so its choice depends on
 * the latest state rather than on what was last drawn.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentSyncDataBinding
import com.brilavio.carjiji.exam.common.viewmodel.SyncDataUiState
import com.brilavio.carjiji.exam.common.viewmodel.SyncDataViewModel
import com.brilavio.carjiji.exam.common.viewmodel.SyncStatus
import kotlinx.coroutines.launch

class SyncDataFragment : BaseViewModelAppBarFragment<FragmentSyncDataBinding, SyncDataViewModel>(),
  View.OnClickListener {

  /**
   * The base class's abstract viewModel is backed by this fragment-scoped instance, so every
   * access in this class reaches the same object, which viewModels() creates lazily on first use.
   */
  private val syncViewModel by viewModels<SyncDataViewModel>()
  override val viewModel: SyncDataViewModel
    get() = syncViewModel

  /**
   * ImmersionBar collects its settings first and applies them only when init() runs, so init()
   * must stay the last call.
   */
  override fun immersionBar() {
    val bar = ImmersionBar.with(this, false)
    bar.statusBarView(binding.statusBarView)
    bar.transparentNavigationBar()
    bar.navigationBarDarkIcon(true)
    bar.init()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This coroutine is launched in onCreate, not tied to the view, so getSyncInfo runs once per
    // fragment instance and does not run again when the view is recreated.
    lifecycleScope.launchWhenResumed {
      viewModel.getSyncInfo()
    }
  }

  override fun initData() {
    val flow = viewModel.uiState
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection stops when the view drops below STARTED and restarts when it returns, so
      // binding is only touched while the view exists.
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state: SyncDataUiState ->
          when (val syncStatus = state.syncStatus) {
            is SyncStatus.InSync -> {
              // A progress of 42 shows "42%" and sets the bar to 42, and the button is disabled so
              // a tap cannot start a second sync.
              binding.tvSyncInfo.text = "${syncStatus.progress}%"
              binding.btnSync.isEnabled = false
              binding.btnSync.text = getString(com.brilavio.carjiji.R.string.sync_data_in_sync)
              binding.piProgress.progress = syncStatus.progress
            }
            is SyncStatus.Finish -> {
              binding.tvSyncInfo.text = getString(
                com.brilavio.carjiji.R.string.sync_data_last_sync_time, syncStatus.lastSyncTime
              )
              binding.btnSync.isEnabled = true
              binding.btnSync.text = getString(
                com.brilavio.carjiji.R.string.sync_data_sync_finish
              )
              // The bar is forced to full on finish, whatever the last in-sync progress was.
              binding.piProgress.progress = 100
            }
            is SyncStatus.NotStarted -> {
              // A null last-sync time means no sync has been recorded, so the formatted-time
              // string is used only when a time exists.
              if (syncStatus.lastSyncTime == null) {
                binding.tvSyncInfo.text = getString(
                  com.brilavio.carjiji.R.string.sync_data_no_record
                )
              } else {
                binding.tvSyncInfo.text = getString(
                  com.brilavio.carjiji.R.string.sync_data_last_sync_time, syncStatus.lastSyncTime
                )
              }
              binding.btnSync.isEnabled = true
              binding.btnSync.text = getString(
                com.brilavio.carjiji.R.string.sync_data_sync
              )
              binding.piProgress.progress = 0
            }
          }
          binding.tvCurrentLicense.text = getString(
            com.brilavio.carjiji.R.string.sync_data_current_license, state.licenseName
          )
          // The color is resolved from the theme on each emission. Only the number is tinted, and
          // the unit suffix stays plain. For example, a lesson1FavorCount of 12 gives a tinted
          // "12" followed by the untinted suffix.
          val colorInt = getMaterialColor(com.brilavio.carjiji.R.attr.colorTertiary)
          binding.tvLesson1Favor.text = buildSpannedString {
            inSpans(ForegroundColorSpan(colorInt)) {
              append("${state.lesson1FavorCount}")
            }
            append(" 题")
          }
          binding.tvLesson1Wrong.text = buildSpannedString {
            inSpans(ForegroundColorSpan(colorInt)) {
              append("${state.lesson1WrongCount}")
            }
            append(" 题")
          }
          binding.tvLesson1Complete.text = buildSpannedString {
            inSpans(ForegroundColorSpan(colorInt)) {
              append("${state.lesson1CompleteCount}")
            }
            append(" 题")
          }
          // Transcript counters use a different unit suffix from the question counters above.
          binding.tvLesson1Transcript.text = buildSpannedString {
            inSpans(ForegroundColorSpan(colorInt)) {
              append("${state.lesson1TranscriptCount}")
            }
            append(" 次")
          }
          // The four lesson-4 counters repeat the lesson-1 pattern field for field.
          binding.tvLesson4Favor.text = buildSpannedString {
            inSpans(ForegroundColorSpan(colorInt)) {
              append("${state.lesson4FavorCount}")
            }
            append(" 题")
          }
          binding.tvLesson4Wrong.text = buildSpannedString {
            inSpans(ForegroundColorSpan(colorInt)) {
              append("${state.lesson4WrongCount}")
            }
            append(" 题")
          }
          binding.tvLesson4Complete.text = buildSpannedString {
            inSpans(ForegroundColorSpan(colorInt)) {
              append("${state.lesson4CompleteCount}")
            }
            append(" 题")
          }
          binding.tvLesson4Transcript.text = buildSpannedString {
            inSpans(ForegroundColorSpan(colorInt)) {
              append("${state.lesson4TranscriptCount}")
            }
            append(" 次")
          }
        }
      }
    }
    val applicationContext = requireContext().applicationContext
    val workManager = WorkManager.getInstance(applicationContext)
    val result = workManager.getWorkInfosByTagLiveData("ExamModule")
    // Each change to the work tagged "ExamModule" prints every WorkInfo entry, and the observer
    // lives only as long as the view.
    result.observe(viewLifecycleOwner) { workInfos ->
      for (workInfo in workInfos) {
        println("$workInfo")
      }
    }
    // Clicks are routed to onClick below, which branches on the view id.
    clickOn(binding.btnSync)
  }

  override fun onClick(view: View) {
    when (view.id) {
      com.brilavio.carjiji.R.id.btn_sync -> {
        // When the status is InSync, neither check matches, so a tap does nothing.
        if (viewModel.uiState.value.syncStatus is SyncStatus.NotStarted) {
          viewModel.sync()
        } else if (viewModel.uiState.value.syncStatus is SyncStatus.Finish) {
          findNavController().navigateUp()
        }
      }
      else -> {

      }
    }
  }
}
