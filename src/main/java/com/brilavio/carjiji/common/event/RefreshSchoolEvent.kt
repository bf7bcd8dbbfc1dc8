/*
 * Declares no fields or members, so the type itself is the entire message.
 */
package com.brilavio.carjiji.common.event

class RefreshSchoolEvent
