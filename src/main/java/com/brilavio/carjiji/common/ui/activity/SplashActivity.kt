/*
 * A full-screen splash that makes the user accept the user agreement and privacy policy before
 * login, then hands off to MainActivity. onCreate hides the system bars and collects
 * viewModel.needLogin while the activity is at least STARTED. Each value it receives starts
 * MainActivity and finishes this activity. If Sp.acceptAgreement is false, a first consent popup
 * is shown; declining it shows a second popup, and declining that kills the process. Accepting
 * either popup stores the flag and calls viewModel.login(). Links in the popup text open
 * AppConfigActivity on the chosen document.
 */
package com.brilavio.carjiji.common.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.fragment.AppConfigFragmentArgs
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SplashViewModel
import kotlinx.coroutines.launch

class SplashActivity: AppCompatActivity() {

    /**
     * viewModels() scopes the SplashViewModel to this activity, so the same instance and needLogin
     * flow outlive configuration changes.
     */
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The popups below also pass hasStatusBar(false) and hasNavigationBar(false), which
        // matches these hidden bars.
        ImmersionBar
            .with(this, false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()

        val needLogin = viewModel.needLogin
        // repeatOnLifecycle restarts collection each time the activity reaches STARTED and cancels
        // it when the activity falls below STARTED, so navigation is never started while the
        // activity is stopped.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                needLogin.collect {
                    // The collected value is passed on under the key "need_login", so MainActivity
                    // reads it from its extras.
                    val bundle = bundleOf("need_login" to it)
                    Intent(this@SplashActivity, MainActivity::class.java)
                        .apply {
                            putExtras(bundle)
                        }.also {
                            startActivity(it)
                            // Finishing removes the splash from the back stack, so pressing back
                            // in MainActivity does not return here.
                            finish()
                        }
                }
            }
        }

        // Once acceptance has been stored, later launches skip both popups and go straight to
        // login().
        if (!Sp.acceptAgreement) {
            showAgreementPopup1()
        } else {
            viewModel.login()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is swallowed on the splash screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the key stops the default back handling from closing the splash before
            // needLogin has produced a value.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The popup cannot be closed by an outside touch or by back, so only its buttons end it. The
     * first callback runs on agree and the second on disagree.
     */
    private fun showAgreementPopup1() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .popupHeight(resources.getDimensionPixelSize(R.dimen.dp_275))
            .asConfirm(
                getString(R.string.main_agreement_popup_title),
                getAgreementContent1(),
                getString(R.string.main_agreement_popup_disagree),
                getString(R.string.main_agreement_popup_agree),
                {
                    // The flag is stored before login() so acceptance is kept even if login or
                    // navigation does not finish.
                    Sp.acceptAgreement = true
                    viewModel.login()
                },
                {
                    showAgreementPopup2()
                },
                false,
                R.layout.popup_confirm
            )
            .show()
    }

    /**
     * A second, shorter consent popup (dp_195 instead of dp_275) with its own body text. Unlike
     * the first popup, disagreeing here ends the app.
     */
    private fun showAgreementPopup2() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .popupHeight(resources.getDimensionPixelSize(R.dimen.dp_195))
            .asConfirm(
                getString(R.string.main_agreement_popup_title),
                getAgreementContent2(),
                getString(R.string.main_agreement_popup_disagree),
                getString(R.string.main_agreement_popup_agree),
                {
                    Sp.acceptAgreement = true
                    viewModel.login()
                },
                {
                    // Killing the process with its own pid ends the app at once, without finish()
                    // or the usual lifecycle callbacks.
                    android.os.Process.killProcess(android.os.Process.myPid());
                },
                false,
                R.layout.popup_confirm
            )
            .show()
    }

    /**
     * The text is built in order: content1_1, a clickable user agreement, the "and" text, a
     * clickable privacy policy, then content1_2. It is returned as an immutable SpannedString.
     */
    private fun getAgreementContent1(): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.main_agreement_popup_content1_1))

        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The splash stays under AppConfigActivity, so returning from the document shows
                // the same popup again.
                val bundle = AppConfigFragmentArgs(AppConfig.USER_AGREEMENT).toBundle()
                Intent(this@SplashActivity, AppConfigActivity::class.java).apply {
                    putExtras(bundle)
                }.also {
                    startActivity(it)
                }
            }

            // Only the color is set and super is not called, so the link takes the link color but
            // is not underlined.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
            }
        }
        // The start is taken before appending so the span covers exactly the appended title. For
        // example, with a 10-character prefix and a 4-character title, the span runs from 10 to
        // 14.
        var start = builder.length
        builder.append(getString(R.string.user_agreement))
        builder.setSpan(userAgreementSpan, start, builder.length, 17)

        builder.append(getString(R.string.main_agreement_popup_content_and))

        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = AppConfigFragmentArgs(AppConfig.PRIVACY_POLICY).toBundle()
                Intent(this@SplashActivity, AppConfigActivity::class.java).apply {
                    putExtras(bundle)
                }.also {
                    startActivity(it)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
            }
        }
        // start is reset to the current length so the privacy span does not overlap the "and"
        // text.
        start = builder.length
        builder.append(getString(R.string.privacy_policy))
        builder.setSpan(privacyPolicySpan, start, builder.length, 17)

        builder.append(getString(R.string.main_agreement_popup_content1_2))

        return SpannedString(builder)
    }

    /**
     * Same layout and click handling as getAgreementContent1, but it uses the content2_1 and
     * content2_2 strings for the surrounding text.
     */
    private fun getAgreementContent2(): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.main_agreement_popup_content2_1))

        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = AppConfigFragmentArgs(AppConfig.USER_AGREEMENT).toBundle()
                Intent(this@SplashActivity, AppConfigActivity::class.java).apply {
                    putExtras(bundle)
                }.also {
                    startActivity(it)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
            }
        }
        var start = builder.length
        builder.append(getString(R.string.user_agreement))
        builder.setSpan(userAgreementSpan, start, builder.length, 17)

        builder.append(getString(R.string.main_agreement_popup_content_and))

        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = AppConfigFragmentArgs(AppConfig.PRIVACY_POLICY).toBundle()
                Intent(this@SplashActivity, AppConfigActivity::class.java).apply {
                    putExtras(bundle)
                }.also {
                    startActivity(it)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
            }
        }
        start = builder.length
        builder.append(getString(R.string.privacy_policy))
        builder.setSpan(privacyPolicySpan, start, builder.length, 17)

        builder.append(getString(R.string.main_agreement_popup_content2_2))

        return SpannedString(builder)
    }
}
