/*
 * Builds navigation actions without arguments from the about screen to the license, release-note
 * and download-code destinations. Each function returns a new ActionOnlyNavDirections that wraps
 * one action id.
 */
package com.brilavio.carjiji.me.about.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class AboutFragmentDirections private constructor() {
    companion object {
        fun actionAboutFragmentToLicenseFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_aboutFragment_to_licenseFragment)

        fun actionAboutFragmentToReleaseNoteFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_aboutFragment_to_releaseNoteFragment)

        fun actionAboutFragmentToDownloadCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_aboutFragment_to_downloadCodeFragment)
    }
}
