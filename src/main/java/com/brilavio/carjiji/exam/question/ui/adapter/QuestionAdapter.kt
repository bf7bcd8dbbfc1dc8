/*
 * Pages a ViewPager2 through the exam's questions with one child fragment per page. Each page is
 * built only from its index and the view model class, so the held list serves just to set the page
 * count.
 */
package com.brilavio.carjiji.exam.question.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.exam.question.ui.fragment.QuestionFragment
import com.brilavio.carjiji.exam.question.viewmodel.AnswerQuestionViewModel

/**
 * Pages are tied to the host's child fragment manager and view lifecycle, so the host's view must
 * already exist when this adapter is built.
 */
class QuestionAdapter<VM : AnswerQuestionViewModel>(
    fragment: Fragment,
    private val viewModelClass: Class<VM>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
    private var questions: List<QuestionWrap> = emptyList()
    override fun getItemCount(): Int = questions.size

    override fun createFragment(position: Int): QuestionFragment<VM> =
        QuestionFragment.newInstance(position, viewModelClass)

    /**
     * Replaces the whole list and signals a full change, so the page count is reread after every
     * update.
     */
    fun update(newItemList: List<QuestionWrap>) {
        this.questions = newItemList
        notifyDataSetChanged()
    }
}
