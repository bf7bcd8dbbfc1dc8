/*
 * Displays a title together with a web page and/or rich text inside an AgentWeb view attached to
 * the layout's web view container, using the arguments this fragment was navigated with. initData
 * builds the AgentWeb instance first and then applies the arguments. onResume, onPause and
 * onDestroyView forward to agentWeb.webLifeCycle, and they depend on initData having assigned the
 * lateinit field, since reading it earlier throws.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.widget.FrameLayout

import androidx.navigation.fragment.navArgs

import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.richTextToHtml
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentWebViewBinding

class WebViewFragment : BaseAppBarFragment<FragmentWebViewBinding>() {

    private lateinit var agentWeb: AgentWeb

    private val args by navArgs<WebViewFragmentArgs>()

    override fun immersionBar() {
        // Colors both the status bar and the navigation bar with the theme's colorSurface, and
        // passes the top app bar to ImmersionBar as its title bar.
        ImmersionBar.with(this, false)
            .titleBar(topAppBarBinding.topAppBar)
            .statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoDarkModeEnable(true)
            .init()
    }

    override fun initData() {
        // The -1, -1 layout params make the web view fill its container in both directions.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webViewContainer, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .get()

        args.title?.also {
            topAppBarBinding.topAppBar.title = it
        }
        // If both url and richText are non-null, both loads are issued, with the url load first.
        args.url?.also {
            agentWeb.urlLoader.loadUrl(it)
        }
        args.richText?.also {
            // The rich text is converted with richTextToHtml and loaded as utf-8 HTML with no base
            // URL and no history URL.
            agentWeb.urlLoader.loadDataWithBaseURL(null, it.richTextToHtml(), "text/html", "utf-8", null)
        }
    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle.onResume()
    }

    override fun onPause() {
        // The web view is paused before the fragment's own pause, and it is destroyed before the
        // view is torn down.
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

}
