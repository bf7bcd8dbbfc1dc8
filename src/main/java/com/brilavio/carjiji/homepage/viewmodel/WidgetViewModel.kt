/*
 * Loads the homepage widget catalog and the user's chosen widgets into two state flows, and saves
 * a new selection. loadData fetches the catalog first because it uses the catalog to resolve the
 * user's saved ids into widgets. updateUserWidgets sends only ids. After a successful save it
 * shows a toast and posts an UpdateHomeWidgetEvent, so other screens get the new list.
 */
package com.brilavio.carjiji.homepage.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.UpdateHomeWidgetEvent
import com.brilavio.carjiji.common.model.EditableWidget
import com.brilavio.carjiji.common.model.User
import com.brilavio.carjiji.common.model.Widget
import com.brilavio.carjiji.common.model.req.ReqUpdateUserWidgets
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WidgetViewModel(app: Application) : BaseViewModel(app) {

    var isInEditing = false          //是否处于编辑模式
    /**
     * Holds every homepage widget, each wrapped as an EditableWidget.
     */
    private val _allWidgets = MutableStateFlow(listOf<EditableWidget>())  //全部插件
    val allWidgets: StateFlow<List<EditableWidget>> = _allWidgets.asStateFlow()

    /**
     * Holds the widgets the user has chosen, in display order.
     */
    private val _myWidgets = MutableStateFlow(listOf<EditableWidget>())
    val myWidgets: StateFlow<List<EditableWidget>> = _myWidgets.asStateFlow()

    fun loadData() {
        repository.requests {
            // A null response becomes an empty list, so the later take and map calls still run.
            val allWidgets = http { widgets(categoryId = Widget.CATEGORY_ID_HOMEPAGE) } ?: listOf()
            val myWidgets =
                when {    //如果用户尚未登录或者没有自定义布局，那么默认展示前 7 个
                    sp.userId == User.NOT_LOGIN_ID -> allWidgets.take(7)
                    else -> {
                        val userWidgets = http { userWidgets(categoryId = Widget.CATEGORY_ID_HOMEPAGE) } ?: listOf()
                        // Only the first returned record is used; a num of 0 is treated as no
                        // custom layout.
                        if (userWidgets.isNotEmpty() && userWidgets.first().num != 0) {
                            // first throws NoSuchElementException if a saved id is not in the
                            // catalog.
                            userWidgets.first().widgets.map { id -> allWidgets.first { it.id == id } }
                        } else allWidgets.take(7)
                    }
                }
            Pair(
                allWidgets.map { EditableWidget(widget = it) },
                myWidgets.map { EditableWidget(widget = it) }
            )
        }.onEach {
            // Both flows are set in the same emission, so collectors see a catalog and selection
            // from the same load.
            _allWidgets.value = it.first
            _myWidgets.value = it.second
        }.catch {
            app.toast(it.message)
        }.launchIn(viewModelScope)
    }

    fun updateUserWidgets(widgets: List<Widget>) {
        repository.request {
            // The ids keep the order of the given list, so the saved order follows it.
            updateUserWidgets(ReqUpdateUserWidgets(categoryId = Widget.CATEGORY_ID_HOMEPAGE, widgets = widgets.map { it.id }))
        }.onEach {
            app.toast(R.string.app_widget_save_succeed)
            // The event is built only after the request succeeds; it carries a mutable copy of the
            // given list.
            val event = UpdateHomeWidgetEvent(newWidgets = widgets.toMutableList())
            FlowBus.post(UpdateHomeWidgetEvent::class.java, event)
        }.catch {
            app.toast(it.message)
        }.launchIn(viewModelScope)
    }

}
