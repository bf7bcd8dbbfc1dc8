package com.brilavio.carjiji

import android.app.Application
import android.view.View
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

/** Taps this view as a user can: the test fails when it isn't shown or has no size. */
fun View.tap() {
    check(isShown && width > 0 && height > 0) { "can't be seen to tap: $this (${width}x$height, shown $isShown)" }
    performClick()
}
