/*
 * Gives typed access to the question layout's views, namely a confirm button, an answer group, a
 * question image, an option list and four text views, so a screen can reach them without repeated
 * id lookups. A caller gets an instance either from an inflate method, which inflates the layout
 * and passes its root to bind, or by calling bind on a view tree it already holds. bind looks up
 * every required child by id and builds the holder only when all of them are found; otherwise it
 * throws and never returns a partial binding.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brilavio.carjiji.R;

public final class FragmentQuestionBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts the root it receives to
   * NestedScrollView, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnConfirmAnswer;

  @NonNull
  public final Group groupAnswer;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAnalysisLabel;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private FragmentQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnConfirmAnswer, @NonNull Group groupAnswer,
      @NonNull ImageView ivQuestion, @NonNull RecyclerView rvOption, @NonNull TextView tvAnalysis,
      @NonNull TextView tvAnalysisLabel, @NonNull TextView tvAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnConfirmAnswer = btnConfirmAnswer;
    this.groupAnswer = groupAnswer;
    this.ivQuestion = ivQuestion;
    this.rvOption = rvOption;
    this.tvAnalysis = tvAnalysis;
    this.tvAnalysisLabel = tvAnalysisLabel;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout parameters from a container
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that layout
    // parameters can be generated from it. Attachment happens afterwards through addView, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm_answer;
      // The result is assigned as MaterialButton, so a view with this id but a different class
      // throws ClassCastException here instead of breaking out to the missing-view message.
      MaterialButton btnConfirmAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAnswer == null) {
        break missingId;
      }

      id = R.id.group_answer;
      Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupAnswer == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_analysis_label;
      TextView tvAnalysisLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisLabel == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Each local passed here is non-null, because every null lookup has already broken out of
      // the block.
      return new FragmentQuestionBinding((NestedScrollView) rootView, btnConfirmAnswer,
          groupAnswer, ivQuestion, rvOption, tvAnalysis, tvAnalysisLabel, tvAnswer, tvQuestion);
    }
    // Only a break reaches this point, and id then holds the first absent view. The lookup order
    // therefore decides which id is reported when several are missing, e.g. "Missing required view
    // with ID: com.brilavio.carjiji:id/tv_question".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
