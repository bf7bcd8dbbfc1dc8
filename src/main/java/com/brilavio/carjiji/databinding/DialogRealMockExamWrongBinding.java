/*
 * Wraps the views of the dialog_real_mock_exam_wrong layout as typed final fields: an image, five
 * text views, a button and a plain background view. inflate loads the layout, optionally attaches
 * it to a parent, and hands the root to bind. bind resolves the eight children in declaration
 * order and throws when the first one is absent, so a built instance never holds a null field.
 * getRoot returns the ConstraintLayout root, which is what a caller places in the dialog window.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brilavio.carjiji.R;

public final class DialogRealMockExamWrongBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so the layout's root element must be a ConstraintLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvQuestionOption;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogRealMockExamWrongBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBottom,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView ivQuestion, @NonNull TextView tvAnswer,
      @NonNull TextView tvCountDown, @NonNull TextView tvQuestionOption,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.btnConfirm = btnConfirm;
    this.ivQuestion = ivQuestion;
    this.tvAnswer = tvAnswer;
    this.tvCountDown = tvCountDown;
    this.tvQuestionOption = tvQuestionOption;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealMockExamWrongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealMockExamWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching stays manual so bind always receives
    // the inflated root and never the parent, which would make the child lookups start at the
    // wrong view. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_real_mock_exam_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealMockExamWrongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if bg_bottom, btn_confirm and iv_question are found but tv_answer is not, id is
    // left as R.id.tv_answer. The thrown message names that view, and the four later ids are not
    // looked up.
    missingId: {
      id = R.id.bg_bottom;
      // Typed as View, so any widget carrying this id satisfies the check.
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRealMockExamWrongBinding((ConstraintLayout) rootView, bgBottom, btnConfirm,
          ivQuestion, tvAnswer, tvCountDown, tvQuestionOption, tvQuestionTitle, tvTitle);
    }
    // getResourceName yields the full resource name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
