/*
 * Shows one app config text (user agreement, privacy policy or cancellation agreement) in an
 * embedded AgentWeb view, chosen by a navigation argument. onCreate asks the view model to fetch
 * the config once the fragment is resumed. initData builds the web view and collects the config
 * flow while the view is started, turning the chosen field into HTML and loading it. onResume,
 * onPause and onDestroyView pass the web view's lifecycle through to AgentWeb.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.dorritix.extensions.finish
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.richTextToHtml
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.AppConfigViewModel
import com.brilavio.carjiji.databinding.FragmentWebViewBinding
import kotlinx.coroutines.launch

class AppConfigFragment :
    BaseViewModelAppBarFragment<FragmentWebViewBinding, AppConfigViewModel>() {
    override val viewModel: AppConfigViewModel by viewModels()
    private val args: AppConfigFragmentArgs by navArgs()
    private lateinit var agentWeb: AgentWeb

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenResumed waits until the fragment first reaches RESUMED, so the fetch is
        // started once per fragment instance, not on every resume.
        lifecycleScope.launchWhenResumed {
            viewModel.getConfig()
        }
    }


    override fun initData() {
        val owner = viewLifecycleOwner
        // Collect the config while the view is at least started
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.appConfig.collect { config ->
                    val content: String? = when (args.appConfig) {
                        AppConfig.USER_AGREEMENT -> config.userAgreement
                        AppConfig.PRIVACY_POLICY -> config.privacyPolicy
                        AppConfig.CANCELLATION_AGREEMENT -> config.cancellationAgreement
                    }
                    // Null or empty content is skipped, so the page already loaded stays on
                    // screen.
                    if (!content.isNullOrEmpty()) {
                        // With no base URL, the rich text is converted to HTML and loaded as UTF-8
                        // text/html.
                        agentWeb.urlLoader.loadDataWithBaseURL(
                            null,
                            content.richTextToHtml(),
                            "text/html",
                            "utf-8",
                            null
                        )
                    }
                }
            }
        }
        // Both layout params are -1, which is MATCH_PARENT, so the web view fills the container.
        agentWeb = AgentWeb.with(this).setAgentWebParent(
            binding.webViewContainer, FrameLayout.LayoutParams(
                -1, -1
            )
        ).useDefaultIndicator().createAgentWeb()
            .ready().get()
    }

    override fun navigateUp() {
        // When there is no earlier destination to pop to, the host is finished.
        if (findNavController().navigateUp())
            return
        finish()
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
        // The web view is destroyed together with the fragment's view, because it lives inside
        // binding.webViewContainer.
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }
}
