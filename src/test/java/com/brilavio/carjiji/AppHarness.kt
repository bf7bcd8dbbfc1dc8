package com.brilavio.carjiji

import android.app.Application
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.ui.activity.MainActivity
import com.brilavio.carjiji.login.viewmodel.LoginPasswordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * Starts the app past the splash: agreement accepted, not the first launch, as on a later start;
 * returns once MainViewModel has synced the selected licence's questions, as a user would wait.
 */
fun launchMain(): MainActivity {
    TestBackend.start()
    Sp.acceptAgreement = true
    Sp.firstLaunch = false
    val main = Robolectric.buildActivity(MainActivity::class.java).also { TestBackend.launched += it }.setup().get()
    TestBackend.idleUntil {
        runBlocking(Dispatchers.IO) {
            val db = AppDatabase.instance
            Sp.selectedLicenseId != -1 && db.lessonDao().getAllByLicenseId(Sp.selectedLicenseId, listOf(1, 4))
                .let { lessons -> lessons.isNotEmpty() && lessons.all { db.lessonQuestionUpdatedDao().getById(it.id) != null } }
        }
    }
    return main
}

val MainActivity.navController: NavController
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.findNavController()

/** The fragment of the current destination. */
val MainActivity.currentFragment: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** Navigates as the app does and lets the new screen load. */
fun MainActivity.go(directions: NavDirections): Fragment {
    navController.navigate(directions)
    TestBackend.idleUntil { true }
    return currentFragment
}

/** Logs in through the app's own login view model (seed accounts' password is 123456). */
fun signIn(phone: String) {
    LoginPasswordViewModel(ApplicationProvider.getApplicationContext<Application>()).login(phone, "123456", null)
    TestBackend.idleUntil { Sp.token != null }
}

/** Scrolls the view into sight as a user would, waiting (5 s at most) for a screen still settling; true once it is seen. */
private fun View.seen(): Boolean {
    fun inSight(): Boolean {
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        return isShown && width > 0 && height > 0 && getGlobalVisibleRect(Rect())
    }
    return inSight() || runCatching { TestBackend.idleUntil(5) { inSight() } }.isSuccess
}

/** Taps the view as a user would: scrolled into sight, and only when it is shown and takes room on the screen. */
fun View.tap(): Boolean {
    check(seen()) {
        "${resources.getResourceEntryName(id.takeIf { it > 0 } ?: android.R.id.empty)} can't be seen: shown=$isShown, ${width}x$height at $left,$top"
    }
    return performClick()
}

/** The text as a user reads it: shown on a laid-out view, in a colour that isn't transparent nor its background's. */
val TextView.shownText: String
    get() {
        check(seen()) { "\"$text\" can't be seen: shown=$isShown, ${width}x$height at $left,$top" }
        check(Color.alpha(currentTextColor) > 0) { "\"$text\" is drawn transparent" }
        // the nearest colour drawn behind it: a plain background, or a tinted one such as a button's
        val background = generateSequence(this as View) { it.parent as? View }.firstNotNullOfOrNull { v ->
            ((v.background as? ColorDrawable)?.color ?: v.backgroundTintList?.getColorForState(v.drawableState, 0))?.takeIf { Color.alpha(it) > 0 }
        }
        check(background != currentTextColor) { "\"$text\" is drawn in its background's colour" }
        return text.toString()
    }
