package com.brilavio.carjiji.common.event

import com.brilavio.carjiji.common.model.Widget

/**
 * 广播通知首页widget更新对应模块
 * @property newWidgets List<Widget>
 */
class UpdateHomeWidgetEvent(val newWidgets: MutableList<Widget>)
