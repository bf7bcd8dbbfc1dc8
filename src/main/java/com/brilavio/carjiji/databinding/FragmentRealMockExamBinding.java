/*
 * Gives typed access to the mock exam layout's views: background panels, dividers, navigation and
 * submit buttons, guidelines, images, two linear containers, two lists and many text views. A
 * caller gets an instance from an inflate method, which inflates the layout and passes its root to
 * bind, or calls bind on a tree it already holds. bind checks 41 required ids one after another
 * and either builds the holder with all of them or throws an exception that names the first id
 * absent. Every field is final and set once in the constructor, so a binding never points at other
 * views later.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.brilavio.carjiji.R;

public final class FragmentRealMockExamBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the incoming root to ConstraintLayout, so
   * this binding works only with a layout whose top-level view is that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six background fields are typed as plain View, so bind accepts whatever view class carries
   * these ids and only checks that each one is present.
   */
  @NonNull
  public final View bgAnswerInfo;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgExamInfo;

  @NonNull
  public final View bgQuestionInfo;

  @NonNull
  public final View bgStudentInfo;

  @NonNull
  public final View bgTimeInfo;

  /**
   * Both dividers are required like every other field. Removing either from the layout makes bind
   * throw even though nothing else here depends on them.
   */
  @NonNull
  public final MaterialDivider bottomDivider1;

  @NonNull
  public final MaterialDivider bottomDivider2;

  @NonNull
  public final MaterialButton btnLastQuestion;

  @NonNull
  public final MaterialButton btnNextQuestion;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Guideline is a ConstraintLayout helper that positions sibling views rather than drawing
   * anything, yet these five are still required. A layout without one of them fails in bind.
   */
  @NonNull
  public final Guideline guidelineH10;

  @NonNull
  public final Guideline guidelineH60;

  @NonNull
  public final Guideline guidelineH70;

  @NonNull
  public final Guideline guidelineH82;

  @NonNull
  public final Guideline guidelineV12;

  /**
   * Typed as ShapeableImageView, a subclass of ImageView. If the layout declares this id on a
   * plain ImageView, bind throws ClassCastException at the lookup instead of the missing-view
   * exception.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivUserAnswer;

  /**
   * Held as LinearLayout containers, so callers can add or remove children in them directly.
   */
  @NonNull
  public final LinearLayout llColumn;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final RecyclerView rvAnswerInfo;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView tvAnswerOption;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvExamInfo;

  @NonNull
  public final TextView tvExamInfoLabel;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionInfoLabel;

  @NonNull
  public final TextView tvQuestionOption;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStudentInfoLabel;

  @NonNull
  public final TextView tvTimeInfoLabel;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvUserAnswer;

  @NonNull
  public final TextView tvUserAnswerLabel;

  /**
   * Private, so bind is the only caller. It passes views in exactly this parameter order, and
   * every argument has already been checked for null. Adding a view means changing the field, this
   * signature, the assignments and the call in bind together.
   */
  private FragmentRealMockExamBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAnswerInfo,
      @NonNull View bgBottom, @NonNull View bgExamInfo, @NonNull View bgQuestionInfo,
      @NonNull View bgStudentInfo, @NonNull View bgTimeInfo,
      @NonNull MaterialDivider bottomDivider1, @NonNull MaterialDivider bottomDivider2,
      @NonNull MaterialButton btnLastQuestion, @NonNull MaterialButton btnNextQuestion,
      @NonNull MaterialButton btnSubmit, @NonNull Guideline guidelineH10,
      @NonNull Guideline guidelineH60, @NonNull Guideline guidelineH70,
      @NonNull Guideline guidelineH82, @NonNull Guideline guidelineV12,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivBack,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivUserAnswer, @NonNull LinearLayout llColumn,
      @NonNull LinearLayout llRow, @NonNull RecyclerView rvAnswerInfo,
      @NonNull RecyclerView rvOption, @NonNull TextView tvAnswerOption,
      @NonNull TextView tvCountDown, @NonNull TextView tvExamInfo, @NonNull TextView tvExamInfoLabel,
      @NonNull TextView tvLesson, @NonNull TextView tvLicense, @NonNull TextView tvName,
      @NonNull TextView tvQuestionInfoLabel, @NonNull TextView tvQuestionOption,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvSex,
      @NonNull TextView tvStudentInfoLabel, @NonNull TextView tvTimeInfoLabel,
      @NonNull TextView tvTipsContent, @NonNull TextView tvTipsTitle, @NonNull TextView tvUserAnswer,
      @NonNull TextView tvUserAnswerLabel) {
    this.rootView = rootView;
    this.bgAnswerInfo = bgAnswerInfo;
    this.bgBottom = bgBottom;
    this.bgExamInfo = bgExamInfo;
    this.bgQuestionInfo = bgQuestionInfo;
    this.bgStudentInfo = bgStudentInfo;
    this.bgTimeInfo = bgTimeInfo;
    this.bottomDivider1 = bottomDivider1;
    this.bottomDivider2 = bottomDivider2;
    this.btnLastQuestion = btnLastQuestion;
    this.btnNextQuestion = btnNextQuestion;
    this.btnSubmit = btnSubmit;
    this.guidelineH10 = guidelineH10;
    this.guidelineH60 = guidelineH60;
    this.guidelineH70 = guidelineH70;
    this.guidelineH82 = guidelineH82;
    this.guidelineV12 = guidelineV12;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivQuestion = ivQuestion;
    this.ivUserAnswer = ivUserAnswer;
    this.llColumn = llColumn;
    this.llRow = llRow;
    this.rvAnswerInfo = rvAnswerInfo;
    this.rvOption = rvOption;
    this.tvAnswerOption = tvAnswerOption;
    this.tvCountDown = tvCountDown;
    this.tvExamInfo = tvExamInfo;
    this.tvExamInfoLabel = tvExamInfoLabel;
    this.tvLesson = tvLesson;
    this.tvLicense = tvLicense;
    this.tvName = tvName;
    this.tvQuestionInfoLabel = tvQuestionInfoLabel;
    this.tvQuestionOption = tvQuestionOption;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSex = tvSex;
    this.tvStudentInfoLabel = tvStudentInfoLabel;
    this.tvTimeInfoLabel = tvTimeInfoLabel;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
    this.tvUserAnswer = tvUserAnswer;
    this.tvUserAnswerLabel = tvUserAnswerLabel;
  }

  /**
   * Returns the same instance on every call: the root given to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is returned detached and without layout
   * parameters generated from a container.
   */
  @NonNull
  public static FragmentRealMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Passing the parent only lets layout parameters be created for the
    // root. Attaching is done by addView afterwards, so attachToParent true with a null parent
    // ends in NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.fragment_real_mock_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree already inflated from this layout. It performs the same checks whether
   * called directly or through inflate, and its result is the only way to obtain an instance.
   */
  @NonNull
  public static FragmentRealMockExamBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bg_answer_info;
      // The target type is View, so this assignment cannot fail with a cast error. Only an absent
      // id leaves the block here.
      View bgAnswerInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgAnswerInfo == null) {
        break missingId;
      }

      id = R.id.bg_bottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_exam_info;
      View bgExamInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgExamInfo == null) {
        break missingId;
      }

      id = R.id.bg_question_info;
      View bgQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgQuestionInfo == null) {
        break missingId;
      }

      id = R.id.bg_student_info;
      View bgStudentInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgStudentInfo == null) {
        break missingId;
      }

      id = R.id.bg_time_info;
      View bgTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgTimeInfo == null) {
        break missingId;
      }

      id = R.id.bottom_divider_1;
      // The result is assigned as MaterialDivider, so a view with this id of another class throws
      // ClassCastException here instead of taking the missingId path.
      MaterialDivider bottomDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider1 == null) {
        break missingId;
      }

      id = R.id.bottom_divider_2;
      MaterialDivider bottomDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider2 == null) {
        break missingId;
      }

      id = R.id.btn_last_question;
      // Buttons are looked up in declaration order: previous, next, then submit. If all three were
      // missing, the exception would name btn_last_question.
      MaterialButton btnLastQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnLastQuestion == null) {
        break missingId;
      }

      id = R.id.btn_next_question;
      MaterialButton btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.guideline_h_10;
      // Guidelines are found by id like ordinary children. This works because ConstraintLayout
      // keeps them in its child list.
      Guideline guidelineH10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH10 == null) {
        break missingId;
      }

      id = R.id.guideline_h_60;
      Guideline guidelineH60 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH60 == null) {
        break missingId;
      }

      id = R.id.guideline_h_70;
      Guideline guidelineH70 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH70 == null) {
        break missingId;
      }

      id = R.id.guideline_h_82;
      Guideline guidelineH82 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH82 == null) {
        break missingId;
      }

      id = R.id.guideline_v_12;
      Guideline guidelineV12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV12 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_user_answer;
      ImageView ivUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAnswer == null) {
        break missingId;
      }

      id = R.id.ll_column;
      // The two linear containers are only checked for presence and class. Their own children are
      // not looked up, so their contents are not part of this binding's requirements.
      LinearLayout llColumn = ViewBindings.findChildViewById(rootView, id);
      if (llColumn == null) {
        break missingId;
      }

      id = R.id.ll_row;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.rv_answer_info;
      RecyclerView rvAnswerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerInfo == null) {
        break missingId;
      }

      id = R.id.rv_option;
      // This id name also appears in the question layout's binding. Each binding searches only
      // under the root it was given, so the two lists never resolve to each other's views.
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tv_answer_option;
      TextView tvAnswerOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerOption == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // A countdown text view is required here. As with every other id, a null result leaves the
      // block before any later id is tried.
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_exam_info;
      TextView tvExamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExamInfo == null) {
        break missingId;
      }

      id = R.id.tv_exam_info_label;
      TextView tvExamInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question_info_label;
      TextView tvQuestionInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_question_option;
      TextView tvQuestionOption = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOption == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_student_info_label;
      TextView tvStudentInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_info_label;
      TextView tvTimeInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_answer;
      TextView tvUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAnswer == null) {
        break missingId;
      }

      id = R.id.tv_user_answer_label;
      // Last lookup. Reaching the return below means all 41 locals hold views, which is what lets
      // the constructor treat every parameter as non-null.
      TextView tvUserAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAnswerLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the final check. A root of another class passes every id
      // lookup yet still throws ClassCastException here.
      return new FragmentRealMockExamBinding((ConstraintLayout) rootView, bgAnswerInfo, bgBottom,
          bgExamInfo, bgQuestionInfo, bgStudentInfo, bgTimeInfo, bottomDivider1, bottomDivider2,
          btnLastQuestion, btnNextQuestion, btnSubmit, guidelineH10, guidelineH60, guidelineH70,
          guidelineH82, guidelineV12, ivAvatar, ivBack, ivQuestion, ivUserAnswer, llColumn, llRow,
          rvAnswerInfo, rvOption, tvAnswerOption, tvCountDown, tvExamInfo, tvExamInfoLabel, tvLesson,
          tvLicense, tvName, tvQuestionInfoLabel, tvQuestionOption, tvQuestionTitle, tvSex,
          tvStudentInfoLabel, tvTimeInfoLabel, tvTipsContent, tvTipsTitle, tvUserAnswer,
          tvUserAnswerLabel);
    }
    // Only a break reaches this point, and id then holds the first absent view in lookup order. If
    // both tv_sex and tv_tips_title are missing, only "Missing required view with ID:
    // com.brilavio.carjiji:id/tv_sex" is reported, because tv_sex is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a caller that does not catch it fails at the point of
    // binding with a message that names the resource, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
