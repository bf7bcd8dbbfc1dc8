/*
 * Shows one lesson's paid booklets in a banner and its free booklets and exams in two lists, all
 * reloaded through a pull-to-refresh layout. The lesson id arrives in the arguments bundle built
 * by newInstance and reaches the view model in onCreate, before any refresh can call loadData.
 * Refresh runs loadData, whose three flows feed the banner and the two adapters. Item taps go to
 * the renewal view model, and its events decide between asking for login and calling
 * needLoginFunctionClick.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.observe
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.listener.OnBannerListener
import com.brilavio.carjiji.common.db.Booklet
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.event.SwitchBottomNavEvent
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.common.viewmodel.RenewalProductUiEvent
import com.brilavio.carjiji.common.viewmodel.RenewalProductViewModel
import com.brilavio.carjiji.databinding.FragmentLesson11Binding
import com.brilavio.carjiji.exam.common.ui.adapter.ExamAdapter
import com.brilavio.carjiji.exam.common.ui.adapter.FreeBookletAdapter
import com.brilavio.carjiji.exam.common.ui.adapter.PaidBookletBannerAdapter
import com.brilavio.carjiji.exam.common.viewmodel.Lesson11ViewModel

class Lesson11Fragment: BaseRefreshViewModelFragment<FragmentLesson11Binding, Lesson11ViewModel>(),
    View.OnClickListener {

    companion object {
        private const val KEY_LESSON_ID = "lessonId"
        /**
         * The id is stored under KEY_LESSON_ID, which onCreate reads with requireArguments, so
         * building the fragment without this factory leaves no arguments and onCreate throws.
         */
        fun newInstance(lessonId: Int) : Lesson11Fragment{
            return Lesson11Fragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_LESSON_ID, lessonId)
                }
            }
        }
    }

    /**
     * Both adapters are assigned in initData after the observers that call submitList on them are
     * registered, so those observers must not emit before initData has finished.
     */
    private lateinit var freeBookletAdapter: FreeBookletAdapter
    private lateinit var examAdapter: ExamAdapter
    override val viewModel: Lesson11ViewModel by viewModels()
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlExam

    // 续费产品vm
    private val renewalViewModel by viewModels<RenewalProductViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("testt::$this onCreate")
        // Set before either autoRefresh below can fire the refresh listener, so loadData already
        // knows which lesson to fetch.
        viewModel.currentLessonId = requireArguments().getInt(KEY_LESSON_ID)
        println("testt::$this onCreate1")
        // A login event may arrive while the fragment is only CREATED, so the refresh waits for
        // RESUMED, when the binding and the refresh listener from initData exist.
        FlowBus.observe<LoginEvent>(this, Lifecycle.State.CREATED) {
            lifecycleScope.launchWhenResumed {
                binding.srlExam.autoRefresh()
            }
        }
        // First load: on the first resume autoRefresh fires the refresh listener, which calls
        // loadData.
        lifecycleScope.launchWhenResumed {
            binding.srlExam.autoRefresh()
        }
    }

    override fun initData() {
        viewModel.paidBooklets.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { paidBookletList ->
            when (paidBookletList.size) {
                // An empty list hides the banner but is still passed to setDatas, so items from an
                // earlier load are cleared.
                0 -> {
                    binding.bannerPaidBooklet.visibility = View.GONE
                    binding.bannerPaidBooklet.setDatas(paidBookletList)
                }
                1 -> {
                    binding.bannerPaidBooklet.visibility = View.VISIBLE
                    // With a single item the gallery effect's second argument drops from 120 to 1;
                    // the other arguments match the multi-item case.
                    binding.bannerPaidBooklet.setBannerGalleryEffect(1, 1, 15, 0.7f)
                    binding.bannerPaidBooklet.setDatas(paidBookletList)
                    // Jumps back to the first page without animation whenever new data replaces
                    // the old.
                    binding.bannerPaidBooklet.setCurrentItem(0, false)
                }
                else -> {
                    binding.bannerPaidBooklet.visibility = View.VISIBLE
                    binding.bannerPaidBooklet.setBannerGalleryEffect(1, 120, 15, 0.7f)
                    binding.bannerPaidBooklet.setDatas(paidBookletList)
                    binding.bannerPaidBooklet.setCurrentItem(0, false)
                }
            }
        }
        viewModel.freeBooklets.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            freeBookletAdapter.submitList(it)
        }
        viewModel.exams.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            examAdapter.submitList(it)
        }
        // NeedLogin calls needLogin; CanUse and UnPaid both call needLoginFunctionClick, passing
        // true or false, with the product's type and id.
        renewalViewModel.renewalEvent.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            when (it) {
                is RenewalProductUiEvent.NeedLogin -> {
                    needLogin()
                }
                is RenewalProductUiEvent.CanUse -> {
                    needLoginFunctionClick(true, it.productType, it.productId)
                }
                is RenewalProductUiEvent.UnPaid -> {
                    needLoginFunctionClick(false, it.productType, it.productId)
                }
            }
        }
        // The banner starts with an empty adapter until paidBooklets emits. A booklet whose id is
        // -1 posts a request to switch the bottom navigation to index 2; any other booklet is
        // checked for renewal as product type 1.
        binding.bannerPaidBooklet
            .setAdapter(PaidBookletBannerAdapter(emptyList()))
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setBannerGalleryEffect(1, 120, 15, 0.7f)
            .setOnBannerListener(OnBannerListener<Booklet> { data, _ ->
                if (data.id == -1) {
                    // 切换底部导航
                    FlowBus.post(SwitchBottomNavEvent::class.java, SwitchBottomNavEvent(2))
                } else {
                    renewalViewModel.getUserRenewal(data.price, 1, data.id, false)
                }
            })
        freeBookletAdapter = FreeBookletAdapter()
        binding.rvFreeBooklet.adapter = freeBookletAdapter
        // Without an item animator, submitList updates show without change animations.
        binding.rvFreeBooklet.itemAnimator = null
        freeBookletAdapter.setOnItemClickListener { _, data, _ ->
            renewalViewModel.getUserRenewal(data.price, 1, data.id, false)
        }
        examAdapter = ExamAdapter()
        binding.rvExam.adapter = examAdapter
        binding.rvExam.itemAnimator = null
        // Exams are checked as product type 3, and the last argument is true only when isMock
        // equals 1.
        examAdapter.setOnItemClickListener { _, data, _ ->
            renewalViewModel.getUserRenewal(data.price, 3, data.id, data.isMock == 1)
        }
        binding.srlExam.setEnableNestedScroll(true)
        // Only pull-to-refresh is enabled; the lists never page in more data.
        binding.srlExam.setEnableLoadMore(false)
        binding.srlExam.setOnRefreshListener {
            viewModel.loadData()
        }
        // Registers this fragment's onClick as the handler for the wrong-question and
        // favourite-question cards.
        clickOn(this@Lesson11Fragment, binding.cvWrongQuestion, binding.cvFavorQuestion)
    }

    override fun onClick(view: View) {

    }

}
