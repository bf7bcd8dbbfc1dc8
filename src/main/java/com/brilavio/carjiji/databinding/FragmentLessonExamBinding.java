/*
 * Gives typed, non-null access to the views of the fragment_lesson_exam layout, whose root is a
 * SmartRefreshLayout. The inflate overloads create the tree and delegate to bind. bind finds
 * eighteen children by ID, one after another, and uses the root itself for srlLessonExam. The
 * first ID that cannot be found stops the sequence with a NullPointerException naming that ID, so
 * callers never see a binding with missing fields. Once built, the holder only exposes its final
 * references.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.brilavio.carjiji.R;

public final class FragmentLessonExamBinding implements ViewBinding {
  /**
   * Same object as srlLessonExam; kept so getRoot can return the root with the ViewBinding
   * contract's type.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner bannerLessonExam;

  /**
   * Declared as plain View, like the other bg fields and dividerWidget, so bind accepts any view
   * class under this ID and callers get only View methods.
   */
  @NonNull
  public final View bgMockExam;

  @NonNull
  public final View bgMockExamProgress;

  @NonNull
  public final View bgPractice;

  @NonNull
  public final View bgPracticeProgress;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final View dividerWidget;

  /**
   * Looked up like any other child, so it must sit somewhere below the root in this layout.
   */
  @NonNull
  public final RectangleIndicator indicatorLessonExam;

  @NonNull
  public final ImageView ivRealMock;

  @NonNull
  public final CircularProgressIndicator piMockExamProgress;

  @NonNull
  public final CircularProgressIndicator piPracticeProgress;

  @NonNull
  public final RecyclerView rvWidget;

  @NonNull
  public final RecyclerView rvWidgetPaid;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srlLessonExam;

  @NonNull
  public final TextView tvMockExam;

  @NonNull
  public final TextView tvMockExamLabel;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvPracticeLabel;

  /**
   * Private, so callers obtain instances only through bind, which has checked every reference for
   * null first.
   */
  private FragmentLessonExamBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner bannerLessonExam, @NonNull View bgMockExam, @NonNull View bgMockExamProgress,
      @NonNull View bgPractice, @NonNull View bgPracticeProgress, @NonNull MaterialDivider divider,
      @NonNull View dividerWidget, @NonNull RectangleIndicator indicatorLessonExam,
      @NonNull ImageView ivRealMock, @NonNull CircularProgressIndicator piMockExamProgress,
      @NonNull CircularProgressIndicator piPracticeProgress, @NonNull RecyclerView rvWidget,
      @NonNull RecyclerView rvWidgetPaid, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout srlLessonExam, @NonNull TextView tvMockExam,
      @NonNull TextView tvMockExamLabel, @NonNull TextView tvPractice,
      @NonNull TextView tvPracticeLabel) {
    this.rootView = rootView;
    this.bannerLessonExam = bannerLessonExam;
    this.bgMockExam = bgMockExam;
    this.bgMockExamProgress = bgMockExamProgress;
    this.bgPractice = bgPractice;
    this.bgPracticeProgress = bgPracticeProgress;
    this.divider = divider;
    this.dividerWidget = dividerWidget;
    this.indicatorLessonExam = indicatorLessonExam;
    this.ivRealMock = ivRealMock;
    this.piMockExamProgress = piMockExamProgress;
    this.piPracticeProgress = piPracticeProgress;
    this.rvWidget = rvWidget;
    this.rvWidgetPaid = rvWidgetPaid;
    this.scrollView = scrollView;
    this.srlLessonExam = srlLessonExam;
    this.tvMockExam = tvMockExam;
    this.tvMockExamLabel = tvMockExamLabel;
    this.tvPractice = tvPractice;
    this.tvPracticeLabel = tvPracticeLabel;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach set it would return the parent
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_lesson_exam, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, so callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonExamBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names exactly the view that failed.
    int id;
    // Every failed lookup breaks to the code after this block. Only a pass with no misses reaches
    // the return inside it.
    missingId: {
      id = R.id.banner_lesson_exam;
      // The lookup result is cast to the declared type on assignment. A view of the wrong class
      // under this ID throws ClassCastException instead of the missing-view error.
      Banner bannerLessonExam = ViewBindings.findChildViewById(rootView, id);
      if (bannerLessonExam == null) {
        break missingId;
      }

      id = R.id.bg_mock_exam;
      // Because the target type is View, any view under this ID passes, and only its absence
      // fails.
      View bgMockExam = ViewBindings.findChildViewById(rootView, id);
      if (bgMockExam == null) {
        break missingId;
      }

      id = R.id.bg_mock_exam_progress;
      View bgMockExamProgress = ViewBindings.findChildViewById(rootView, id);
      if (bgMockExamProgress == null) {
        break missingId;
      }

      id = R.id.bg_practice;
      View bgPractice = ViewBindings.findChildViewById(rootView, id);
      if (bgPractice == null) {
        break missingId;
      }

      id = R.id.bg_practice_progress;
      View bgPracticeProgress = ViewBindings.findChildViewById(rootView, id);
      if (bgPracticeProgress == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_widget;
      View dividerWidget = ViewBindings.findChildViewById(rootView, id);
      if (dividerWidget == null) {
        break missingId;
      }

      id = R.id.indicator_lesson_exam;
      RectangleIndicator indicatorLessonExam = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLessonExam == null) {
        break missingId;
      }

      id = R.id.iv_real_mock;
      ImageView ivRealMock = ViewBindings.findChildViewById(rootView, id);
      if (ivRealMock == null) {
        break missingId;
      }

      id = R.id.pi_mock_exam_progress;
      // The lookups run in field order, so when several views are missing, only the first one
      // checked is reported.
      CircularProgressIndicator piMockExamProgress = ViewBindings.findChildViewById(rootView, id);
      if (piMockExamProgress == null) {
        break missingId;
      }

      id = R.id.pi_practice_progress;
      CircularProgressIndicator piPracticeProgress = ViewBindings.findChildViewById(rootView, id);
      if (piPracticeProgress == null) {
        break missingId;
      }

      id = R.id.rv_widget;
      RecyclerView rvWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvWidget == null) {
        break missingId;
      }

      id = R.id.rv_widget_paid;
      RecyclerView rvWidgetPaid = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgetPaid == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root gets no lookup, since findChildViewById only searches below it. If the root is
      // not a SmartRefreshLayout, this cast throws after all earlier lookups succeed.
      SmartRefreshLayout srlLessonExam = (SmartRefreshLayout) rootView;

      id = R.id.tv_mock_exam;
      TextView tvMockExam = ViewBindings.findChildViewById(rootView, id);
      if (tvMockExam == null) {
        break missingId;
      }

      id = R.id.tv_mock_exam_label;
      TextView tvMockExamLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMockExamLabel == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tv_practice_label;
      TextView tvPracticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeLabel == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as srlLessonExam, so both fields point to
      // the same SmartRefreshLayout.
      return new FragmentLessonExamBinding((SmartRefreshLayout) rootView, bannerLessonExam,
          bgMockExam, bgMockExamProgress, bgPractice, bgPracticeProgress, divider, dividerWidget,
          indicatorLessonExam, ivRealMock, piMockExamProgress, piPracticeProgress, rvWidget,
          rvWidgetPaid, scrollView, srlLessonExam, tvMockExam, tvMockExamLabel, tvPractice,
          tvPracticeLabel);
    }
    // Example: a layout missing pi_practice_progress breaks with id equal to
    // R.id.pi_practice_progress, and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
