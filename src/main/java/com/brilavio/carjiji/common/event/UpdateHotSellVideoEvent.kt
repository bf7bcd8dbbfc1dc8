package com.brilavio.carjiji.common.event

/**
 * 更新热销班别视频
 */
class UpdateHotSellVideoEvent
