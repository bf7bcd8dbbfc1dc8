/*
 * A coach's student list screen with totals, a paged list that can be refreshed or extended, a
 * keyword search and per-row actions. Pull-to-refresh, load-more, search and row actions call
 * StudentViewModel (loadData, loadMoreData, editStudent). The screen shows results only by
 * collecting viewModel.uiState, which renders the counts, the list and the empty state. The first
 * load starts once the fragment resumes, through autoRefresh and the refresh listener.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.hideSoftKeyboard
import com.dorritix.extensions.openDial
import com.dorritix.extensions.toast
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Student
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentStudentBinding
import com.brilavio.carjiji.me.coach.adapter.StudentAdapter
import com.brilavio.carjiji.me.coach.viewmodel.StudentViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 学生
 */

class StudentFragment : BaseRefreshViewModelAppBarFragment<FragmentStudentBinding, StudentViewModel>(),
    View.OnClickListener {

    /**
     * Scoped to this fragment, so the list state survives configuration changes but not leaving
     * the screen.
     */
    override val viewModel: StudentViewModel by viewModels()
    /**
     * Hands the base class the layout it drives for refresh and load-more state.
     */
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlStudent

    /**
     * Assigned in initData; the uiState collector submits lists to it.
     */
    private lateinit var adapter: StudentAdapter

    /**
     * Kept because the nickname dialog has autoDismiss(false): its confirm callback must dismiss
     * it through this reference.
     */
    private var inputPopup: BasePopupView? = null

    override fun immersionBar() {
        // Pads the top with the statusBarView spacer and colours the navigation bar with the
        // theme's colorSurface.
        ImmersionBar.with(this, false)
            .statusBarView(binding.statusBarView)
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to the fragment lifecycle, not the view's. autoRefresh fires onRefresh, which calls
        // loadData(false), so the first load runs after the fragment resumes.
        lifecycleScope.launchWhenResumed {
            binding.srlStudent.autoRefresh()
        }
    }

    override fun initData() {
        val uiState = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest state is
            // re-rendered without updating a hidden view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { uiState ->
                    binding.tvAllCount.text = uiState.studentsCount.toString()
                    binding.tvStudyCount.text = uiState.studyCount.toString()

                    adapter.submitList(uiState.students)

                    // For example, a search with no matches leaves students empty, so the empty
                    // image and text replace the list.
                    if (uiState.students.isEmpty()) {
                        binding.stateView.root.isVisible = true
                        binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                        binding.stateView.tvState.setText(R.string.empty_content)
                    } else {
                        binding.stateView.root.isGone = true
                    }
                }
            }
        }

        adapter = StudentAdapter()
        binding.rvStudent.adapter = adapter

        val dividerItemDecoration =
            MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL).apply {
                // Also draws a divider under the final row.
                isLastItemDecorated = true
            }
        binding.rvStudent.addItemDecoration(dividerItemDecoration)
        binding.rvStudent.setHasFixedSize(true)


        // Tapping a row opens a bottom sheet whose only entry is the student's mobile number;
        // choosing it opens the dialer with that text.
        adapter.addOnItemChildClickListener(R.id.cl_content) { view, bean, position ->
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asBottomList(
                    getString(R.string.student_phone_call),
                    arrayOf(bean.mobile)
                ) { index, text ->
                    openDial(text)
                }
                .show()
        }

        // Status toggles between 1 and 2 after confirmation: 1 asks to set 2, and 2 asks to set 1.
        // Any other status value does nothing.
        adapter.addOnItemChildClickListener(R.id.tv_status) { view, bean, position ->
            when (bean.status) {
                // 在学
                1 -> {
                    XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                            null,
                            getString(R.string.student_set_graduate_message),
                            getString(R.string.action_cancel),
                            getString(R.string.action_ok),
                            { viewModel.editStudent(bean.id, status = 2) },
                            null,
                            false
                        )
                        .show()
                }
                // 已毕业
                2 -> {
                    XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                            null,
                            getString(R.string.student_set_study_message),
                            getString(R.string.action_cancel),
                            getString(R.string.action_ok),
                            { viewModel.editStudent(bean.id, status = 1) },
                            null,
                            false
                        )
                        .show()
                }
            }
        }

        // Opens the nickname editor for this row's student.
        adapter.addOnItemChildClickListener(R.id.tv_edit) { view, bean, position ->
            // 修改备注
            modifyNickname(bean)
        }


        // Refresh reloads from the start with loadData(false); load-more asks the view model for
        // the next page.
        binding.srlStudent.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMoreData()
            }
        })

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, pos: Int, deleteCount: Int, insertCount: Int) {
            }

            override fun onTextChanged(text: CharSequence?, pos: Int, deleteCount: Int, insertCount: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Only an emptied field acts here, not each keystroke: keywords are cleared and
                // the unfiltered list reloads.
                if (text?.isEmpty() == true) {
                    viewModel.keywords = null
                    viewModel.loadData(false)
                }
            }

        })

        // The keyboard's search key runs the same search as the search button; returning true
        // consumes the action.
        binding.etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }

        // Registers tvSearch with this fragment as click listener, handled in onClick below.
        clickOn(
            binding.tvSearch
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_search -> search()
        }
    }

    /**
     * Trims the field. Blank input returns early and leaves the previous keywords untouched.
     * Otherwise it stores the keywords and calls loadData(true), whereas a plain refresh passes
     * false.
     */
    private fun search() {
        val text = binding.etSearch.text?.trim()?.toString()
        if (text.isNullOrEmpty()) {
            return
        }
        viewModel.keywords = text
        viewModel.loadData(true)
    }

    private fun modifyNickname(student: Student) {
        // The dialog is prefilled with the current studentName and opens the keyboard. Because it
        // doesn't dismiss itself, an empty entry only shows a toast and the dialog stays open for
        // correction.
        inputPopup = XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .autoDismiss(false)
            .asInputConfirm(
                getString(R.string.student_edit_title),
                null,
                student.studentName,
                getString(R.string.student_edit_nickname_hint)
            ) { str ->
                if (str.isNullOrEmpty()) {
                    toast(R.string.student_edit_nickname_empty_error)
                    return@asInputConfirm
                }
                // Closed by hand, and the reference cleared, only after the input passes the empty
                // check.
                inputPopup?.dismiss()
                inputPopup = null
                // The new name is passed as the second positional argument, with the status left
                // at its default.
                viewModel.editStudent(student.id, str)
            }
            .setConfirmText(getString(R.string.action_modify))
            .show()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView() so the keyboard is hidden while binding.etSearch is
        // still reachable.
        requireActivity().window.hideSoftKeyboard(binding.etSearch)
        super.onDestroyView()
    }

}
