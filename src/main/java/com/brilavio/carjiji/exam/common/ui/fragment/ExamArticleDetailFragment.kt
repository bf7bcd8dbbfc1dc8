/*
 * Shows an exam article in an embedded web page. On creation the fragment asks its view model to
 * load the article named by the navigation argument. It then collects the view model's UI state to
 * set the toolbar title and render the HTML body. The web view's lifecycle follows the fragment's
 * resume, pause and view destruction, and agentWeb must be assigned before any state reaches the
 * collector.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentExamArticleDetailBinding
import com.brilavio.carjiji.exam.common.viewmodel.ExamArticleDetailViewModel
import kotlinx.coroutines.launch

class ExamArticleDetailFragment :
    BaseViewModelAppBarFragment<FragmentExamArticleDetailBinding, ExamArticleDetailViewModel>() {

    override val viewModel: ExamArticleDetailViewModel by viewModels()
    private val args: ExamArticleDetailFragmentArgs by navArgs()
    private lateinit var agentWeb: AgentWeb

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance and waits until the fragment first reaches RESUMED, so
        // recreating only the view does not reload the article.
        lifecycleScope.launchWhenResumed {
            viewModel.loadData(args.articleId)
        }
    }

    override fun initData() {
        val uiStateFlow = viewModel.uiState
        val owner = viewLifecycleOwner
        // Collect UI state only while the view is at least STARTED
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect { uiState ->
                    binding.topAppBar.title = uiState.title
                    // Blank content is skipped, so an empty state does not overwrite the page with
                    // an empty document.
                    if (uiState.content.isNotBlank()) {
                        // The body is loaded as an HTML string, not a URL, with UTF-8 encoding and
                        // no base or history URL.
                        agentWeb.urlLoader.loadDataWithBaseURL(null, uiState.content, "text/html", "utf-8", null)
                    }
                }
            }
        }
        // Both -1 values are MATCH_PARENT, so the web view fills the container.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.webViewContainer,
                FrameLayout.LayoutParams(-1, -1)
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .get()
    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle.onResume()
    }


    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The web view is destroyed before the fragment view is torn down.
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }
}
