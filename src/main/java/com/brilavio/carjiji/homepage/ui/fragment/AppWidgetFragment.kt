/*
 * Lets a logged-in user choose which widgets the homepage shows and in what order. Two lists share
 * state through each EditableWidget's option: my widgets and the full list. showEditing sets every
 * row button from viewModel.isInEditing. Adding from the full list or removing from mine flips the
 * matching row in the other list, and drags reorder mine through ItemTouchHelper. Saving sends my
 * list, in its shown order, to updateUserWidgets.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.observe
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.EditableWidget
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentAppWidgetBinding
import com.brilavio.carjiji.homepage.ui.adapter.AllWidgetAdapter
import com.brilavio.carjiji.homepage.ui.adapter.MyWidgetAdapter
import com.brilavio.carjiji.homepage.viewmodel.WidgetViewModel

/**
 * 首页小部件设置：编辑时可从全部小部件添加、移除和拖动排序，保存后首页随之更新
 */
class AppWidgetFragment :
    BaseViewModelAppBarFragment<FragmentAppWidgetBinding, WidgetViewModel>(),
    View.OnClickListener {

    override val viewModel: WidgetViewModel by viewModels()

    private lateinit var myWidgetAdapter: MyWidgetAdapter
    private lateinit var allWidgetAdapter: AllWidgetAdapter
    /**
     * Assigned in initData after onStartDrag is set; that callback reads it only when a drag
     * starts, by which time it exists.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenResumed runs the block on the fragment's first resume. lifecycleScope belongs
        // to the fragment, not its view, so recreating the view does not load again.
        lifecycleScope.launchWhenResumed {
            viewModel.loadData()
        }
    }

    override fun initData() {
        myWidgetAdapter = MyWidgetAdapter { removed ->
            // A removed widget can be added again from the full list.
            setAllWidgetOption(removed.widget.id, EditableWidget.Option.ADD)
        }
        // Rows are dragged from a touch on the row, only while editing.
        myWidgetAdapter.onStartDrag = { holder ->
            if (viewModel.isInEditing) itemTouchHelper.startDrag(holder)
        }
        // Drag is allowed in all four directions and swipe in none, so onSwiped is never reached.
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        ) {
            // Off, so drags start only through onStartDrag, which the editing check guards.
            override fun isLongPressDragEnabled(): Boolean = false

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Called for each step to a neighbouring row, so swapping the two keeps the order.
                myWidgetAdapter.swap(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                // Returning true tells ItemTouchHelper the move took place, so it keeps tracking
                // the dragged row at its new position.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.rvMyWidget)
        binding.rvMyWidget.adapter = myWidgetAdapter

        allWidgetAdapter = AllWidgetAdapter { added ->
            // My widgets hold at most maxCount.
            if (myWidgetAdapter.items.size >= myWidgetAdapter.maxCount) return@AllWidgetAdapter
            myWidgetAdapter.add(EditableWidget(EditableWidget.Option.REMOVE, added.widget))
            // Clearing the button in the full list stops the same widget from being added twice.
            setAllWidgetOption(added.widget.id, EditableWidget.Option.NONE)
        }
        binding.rvAllWidget.adapter = allWidgetAdapter

        viewModel.myWidgets.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            // showEditing runs after each new list so the fresh items get the options for the
            // current mode.
            myWidgetAdapter.submitList(it)
            showEditing()
        }
        viewModel.allWidgets.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            allWidgetAdapter.submitList(it)
            showEditing()
        }
        clickOn(this, binding.tvSettings)
        // Also called once here, so the button text and tips match the mode before either list
        // emits.
        showEditing()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_settings -> {
                if (viewModel.isInEditing) {
                    // Saves the adapter's items in their shown order, so the drags, adds and
                    // removals made while editing are what gets stored.
                    viewModel.updateUserWidgets(myWidgetAdapter.items.map { it.widget })
                    viewModel.isInEditing = false
                } else {
                    // The layout is saved for the logged-in user.
                    if (needLogin()) return
                    viewModel.isInEditing = true
                }
                showEditing()
            }
        }
    }

    /**
     * Sets the row buttons for the current mode: while editing, my widgets can be removed and the
     * others of the full list added; otherwise neither list shows a button.
     */
    private fun showEditing() {
        val editing = viewModel.isInEditing
        binding.tvSettings.setText(if (editing) R.string.action_save else R.string.action_modify)
        binding.tvMyWidgetsEditTips.isVisible = editing
        // Taken before the loops so the full list can be checked against my current ids; a widget
        // already mine gets no add button.
        val myIds = myWidgetAdapter.items.map { it.widget.id }
        myWidgetAdapter.items.forEach {
            it.option = if (editing) EditableWidget.Option.REMOVE else EditableWidget.Option.NONE
        }
        allWidgetAdapter.items.forEach {
            it.option = if (editing && it.widget.id !in myIds) EditableWidget.Option.ADD else EditableWidget.Option.NONE
        }
        // Every option may have changed, so both lists are rebound in full rather than row by row.
        myWidgetAdapter.notifyDataSetChanged()
        allWidgetAdapter.notifyDataSetChanged()
    }

    private fun setAllWidgetOption(widgetId: Int, option: EditableWidget.Option) {
        val index = allWidgetAdapter.items.indexOfFirst { it.widget.id == widgetId }
        if (index == -1) return
        allWidgetAdapter.items[index].option = option
        allWidgetAdapter.notifyItemChanged(index)
    }
}
