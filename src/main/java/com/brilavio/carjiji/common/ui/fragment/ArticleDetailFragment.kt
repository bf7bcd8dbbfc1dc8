package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.viewmodel.ArticleDetailViewModel
import com.brilavio.carjiji.databinding.FragmentArticleDetailBinding
import kotlinx.coroutines.launch

/**
 * 文章详情：标题、作者、时间和正文
 */
class ArticleDetailFragment :
    BaseViewModelAppBarFragment<FragmentArticleDetailBinding, ArticleDetailViewModel>() {

    override val viewModel: ArticleDetailViewModel by viewModels(
        factoryProducer = ArticleDetailViewModelFactory(this, lazy { this })
    )
    private val args: ArticleDetailFragmentArgs by navArgs()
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
        // Once per fragment instance, after it first reaches RESUMED.
        lifecycleScope.launchWhenResumed {
            viewModel.loadData(args.articleId)
        }
    }

    override fun initData() {
        val uiStateFlow = viewModel.uiState
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect { uiState ->
                    binding.tvTitle.text = uiState.title
                    // Author and time show once the article is loaded.
                    binding.groupInfo.isVisible = uiState.time.isNotEmpty()
                    binding.ivAuthorAvatar.load(uiState.authorAvatar) {
                        placeholder(R.drawable.ic_avatar)
                        error(R.drawable.ic_avatar)
                    }
                    binding.tvAuthorName.text = uiState.authorName
                    binding.tvTime.text = uiState.time
                    if (uiState.content.isNotBlank()) {
                        agentWeb.urlLoader.loadDataWithBaseURL(null, uiState.content, "text/html", "utf-8", null)
                    }
                }
            }
        }
        // Assigned before the collector above first runs, which waits for STARTED.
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
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }
}
