/*
 * Loads the favorite and total question counts for one lesson into a StateFlow, and clears that
 * lesson's favorites remotely and then locally. currentLessonId must be assigned before getData or
 * clearAll runs, because its notNull delegate throws when read unset. clearAll refreshes the
 * counts through getData after the remote removal emits.
 */
package com.brilavio.carjiji.exam.favor.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.viewmodel.PaidBookletViewModel
import com.brilavio.carjiji.exam.common.repository.LessonRepository
import com.brilavio.carjiji.exam.common.repository.QuestionRepository
import com.brilavio.carjiji.exam.common.repository.UserFavorQuestionRepository
import com.brilavio.carjiji.exam.common.usecase.GetFavorQuestionsByLessonUseCase
import com.brilavio.carjiji.exam.common.usecase.GetQuestionsByLessonUseCase
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class FavorQuestionOverviewViewModel(app: Application) : PaidBookletViewModel(app) {

  private val lessonRepository = LessonRepository()

  private val questionRepository = QuestionRepository()
  private val userFavorRepository = UserFavorQuestionRepository()

  private val getQuestionsByLessonUseCase = GetQuestionsByLessonUseCase(
    lessonRepository,
    questionRepository
  )

  private val getFavorQuestionsByLessonUseCase = GetFavorQuestionsByLessonUseCase(
    userFavorRepository,
    getQuestionsByLessonUseCase
  )

  private val _uiState = MutableStateFlow(FavorQuestionOverviewUiState())
  val uiState: StateFlow<FavorQuestionOverviewUiState> = _uiState.asStateFlow()

  var currentLessonId by Delegates.notNull<Int>()

  fun getData() {
    viewModelScope.launch {
      // Both reads run on the IO dispatcher, and the result replaces the whole state in one
      // assignment back in viewModelScope.
      _uiState.value = withContext(Dispatchers.IO) {
        val favorCount = getFavorQuestionsByLessonUseCase(sp.userId, currentLessonId).size
        // The total comes from the lesson record's count, not from the size of any question list.
        val allCount = lessonRepository.getById(currentLessonId).count
        FavorQuestionOverviewUiState(favorCount, allCount)
      }
    }
  }

  fun clearAll() {
    // With nothing favorited, the success toast is shown without sending a request, so the user
    // sees the same outcome either way.
    if (uiState.value.favorCount == 0) {
      app.toast(R.string.favor_question_overview_clear_succeed)
      return
    }
    repository.request {
      removeUserFavorQuestion(currentLessonId)
    }.onStart {
      showLoading()
    }.onEach {
      // Local favorites are deleted only after the remote request emits, and the counts are
      // reloaded afterwards.
      userFavorRepository.deleteAllById(sp.userId, currentLessonId)
      getData()
      app.toast(R.string.favor_question_overview_clear_succeed)
    }.catch {
      // Failures from the request or from the local deletion in onEach end up here; onCompletion
      // still dismisses the loading indicator.
      app.toast(it.message)
    }.onCompletion {
      dismissLoading()
    }.launchIn(viewModelScope)
  }
}
