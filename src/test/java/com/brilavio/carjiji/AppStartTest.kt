/*
 * Checks the app's first start under Robolectric with native graphics. The splash's agreement
 * dialog is driven first; accepting it sends the test on to MainActivity, built from the intent
 * the splash fired, and to the database filling with the selected licence's lessons. Declining
 * twice is checked through the process kill that ShadowProcess records. Each test is bracketed by
 * TestBackend.start and end, and the accepting test writes a PNG of the main screen for a person
 * to look at.
 */
package com.brilavio.carjiji

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Process
import android.view.View
import androidx.navigation.fragment.findNavController
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.ui.activity.MainActivity
import com.brilavio.carjiji.common.ui.activity.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.io.File

/** The start job: MyApp, the splash with its agreement popups, then MainActivity and the data sync. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @After
    fun endActivities() = TestBackend.end()

    @Before
    fun backend() = TestBackend.start()

    /**
     * Taps a view by id in the dialog shown last, then lets the work the click started run.
     */
    private fun clickInLatestDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).tap()
        TestBackend.idleUntil { true }
    }

    @Test
    fun acceptingTheAgreementOpensMainWithTabsLoginAndSyncedLessons() {
        // Built directly rather than through launchMain, which would set acceptAgreement and
        // firstLaunch and so skip the popup.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        clickInLatestDialog(R.id.tv_confirm)
        assertTrue(Sp.acceptAgreement)

        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can still take
        // it on the next line.
        TestBackend.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        // The default of true means the assert fails unless the extra is present and false.
        assertFalse(intent.getBooleanExtra(MainActivity.NEED_LOGIN, true))
        // Added to TestBackend.launched, as launchMain does for its own activities.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).also { TestBackend.launched += it }.setup().get()

        val tabs = main.findViewById<BottomNavigationView>(R.id.nav_main).menu
        assertEquals(
            listOf(R.id.navigation_homepage, R.id.navigation_exam, R.id.navigation_video, R.id.navigation_me),
            (0 until tabs.size()).map { tabs.getItem(it).itemId }
        )
        // the first launch opens the login graph over the home tab
        val navController = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.findNavController()
        assertEquals(R.id.loginGraph, navController.currentDestination!!.parent!!.id)
        assertFalse(Sp.firstLaunch)

        // MainViewModel syncs licences, then the selected licence's lessons, booklets, exams, questions
        TestBackend.idleUntil {
            runBlocking(Dispatchers.IO) {
                Sp.selectedLicenseId != -1 &&
                    AppDatabase.instance.lessonDao().getAllByLicenseId(Sp.selectedLicenseId).isNotEmpty()
            }
        }
        // Pops the login graph back to the home tab so the screenshot shows the main screen rather
        // than the login one.
        navController.popBackStack(R.id.navigation_homepage, false)
        TestBackend.idleUntil { true }
        screenshot(main.window.decorView, "main.png")
    }

    @Test
    fun decliningTwiceEndsTheProcess() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The first decline brings a second prompt instead of ending the process, as the asserts
        // that follow check.
        clickInLatestDialog(R.id.tv_cancel)
        // the second, shorter prompt
        assertFalse(Sp.acceptAgreement)
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        clickInLatestDialog(R.id.tv_cancel)
        // ShadowProcess records the kill instead of ending the test JVM, so it can be asserted.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertFalse(Sp.acceptAgreement)
    }

    /** Draws [view] into target/screens/[name], for a person to look at. */
    private fun screenshot(view: View, name: String) {
        // Sized to the laid-out view; a width or height of zero would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is resolved against the working directory of the test run; absoluteFile makes
        // the printed path complete.
        val file = File("target/screens", name).absoluteFile
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to $file")
    }
}
