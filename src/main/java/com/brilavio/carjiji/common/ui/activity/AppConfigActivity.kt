package com.brilavio.carjiji.common.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.brilavio.carjiji.R

/**
 * Shows one agreement text before the app's main screen exists. The extras are the
 * AppConfigFragmentArgs bundle that SplashActivity puts in the intent.
 */
class AppConfigActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_config)

        // AppConfigFragment reads its args with navArgs() and goes up through its NavController,
        // so it is hosted in a NavHostFragment. The main graph starts here at appConfigGraph,
        // whose start destination is AppConfigFragment; the intent extras become its arguments.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.main_graph).apply {
            setStartDestination(R.id.appConfigGraph)
        }
        navController.setGraph(graph, intent.extras)
    }
}
