/*
 * Fetches a single booklet by id, returning the RspMessage for callers to unwrap.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.db.Booklet
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

internal suspend fun ApiService.fetchBooklet(bookletId: Int): RspMessage<Booklet> = booklet(bookletId)
