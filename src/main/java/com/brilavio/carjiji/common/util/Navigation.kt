/*
 * Navigation helpers for route navigation with fixed slide animations, for popping back to the
 * start destination recorded on MyApp, and for binding a NavigationBarView to a NavController
 * without transition animations. Selecting a menu item navigates through
 * onNavDestinationSelectedNoAnimate. A destination-changed listener checks each item whose id
 * matches the new destination or one of its parent graphs. That listener removes itself once the
 * bar view has been garbage collected.
 */
package com.brilavio.carjiji.common.util

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.navigation.NavigationBarView
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import java.lang.ref.WeakReference

/**
 * 跳转
 */
fun Fragment.navigate(route: String, builder: (NavOptionsBuilder.() -> Unit)? = null) {
    // The animations are set first and the caller's builder runs after, so it can replace them or
    // add options such as popUpTo.
    this.findNavController().navigate(route) {
        anim {
            enter = R.anim.nav_slide_enter_anim
            exit = R.anim.nav_slide_exit_anim
            popEnter = R.anim.nav_slide_pop_enter_anim
            popExit = R.anim.nav_slide_pop_exit_anim
        }
        builder?.invoke(this)
    }
}

/**
 * Pops to the id stored in MyApp.instance.currentStartDestinationId and keeps that destination,
 * since inclusive is false, returning false if nothing was popped.
 */
fun Fragment.popBackRoot(): Boolean {
    return this.findNavController()
        .popBackStack(MyApp.instance.currentStartDestinationId, false)
}


/**
 * Same as the Fragment version, but finds the controller through the view with id
 * nav_host_fragment.
 */
fun Activity.popBackRoot(): Boolean {
    return this.findNavController(R.id.nav_host_fragment)
        .popBackStack(MyApp.instance.currentStartDestinationId, false)
}

fun NavigationBarView.setupWithNavControllerNoAnimate(navController: NavController) {
    setupWithNavController(navController)
}

private fun NavigationBarView.setupWithNavController(navController: NavController) {
    // The boolean from onNavDestinationSelectedNoAnimate decides whether the tapped item is shown
    // as selected.
    setOnItemSelectedListener { item ->
        item.onNavDestinationSelectedNoAnimate(navController)
    }

    // Held weakly so the listener does not keep the view alive
    val weakReference = WeakReference(this)
    navController.addOnDestinationChangedListener(object :
        NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            val view = weakReference.get()
            // Once the view is gone, the listener unregisters itself on the next destination
            // change instead of running forever.
            if (view == null) {
                navController.removeOnDestinationChangedListener(this)
                return
            }
            view.menu.forEach { item ->
                if (destination.matchDestination(item.itemId)) {
                    item.isChecked = true
                }
            }
        }
    })
}

/**
 * launchSingleTop avoids stacking a second copy of the current destination, and restoreState,
 * together with saveState below, lets each tab return to its saved back stack.
 */
private fun MenuItem.onNavDestinationSelectedNoAnimate(navController: NavController): Boolean {
    val builder = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(true)
    // Only items without the CATEGORY_SECONDARY bit in their order pop back to the graph's start
    // destination. Secondary items are pushed on top of the current stack.
    if ((order and Menu.CATEGORY_SECONDARY) == 0) {
        builder.setPopUpTo(
            navController.graph.findStartDestination().id,
            inclusive = false,
            saveState = true
        )
    }

    val options = builder.build()
    return try {
        navController.navigate(itemId, null, options)
        // Return true only if the destination we've navigated to matches the MenuItem
        navController.currentDestination?.matchDestination(itemId) == true
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * hierarchy walks from the destination up through its parent graphs, so an item whose id is a
 * nested graph matches any destination inside that graph.
 */
private fun NavDestination.matchDestination(@IdRes destId: Int): Boolean =
    hierarchy.any { it.id == destId }
