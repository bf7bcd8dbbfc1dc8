/*
 * Posts a SwitchLicenseEvent with the given license id onto FlowBus for any listeners.
 */
package com.brilavio.carjiji.common.viewmodel

import com.dorritix.extensions.FlowBus
import com.brilavio.carjiji.common.event.SwitchLicenseEvent

suspend fun postSwitchLicense(licenseId: Int) {
    SwitchLicenseEvent(licenseId).also { event ->
        FlowBus.post(SwitchLicenseEvent::class.java, event)
    }
}
