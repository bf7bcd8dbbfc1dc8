/*
 * Gives typed access to the views of the fragment_mock_exam_overview layout so a fragment can use
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which finish by calling bind, or passes an already inflated root straight to bind. bind
 * looks up nineteen child ids in a fixed order and builds the object only when every lookup
 * succeeds. The first absent id ends the search and is reported by name in a NullPointerException.
 * The finished object keeps the root and each child in final fields, so it stays tied to that one
 * view tree for its whole life.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brilavio.carjiji.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is set once and is marked non-null because bind never constructs the object
 * after a lookup has returned null.
 */
public final class FragmentMockExamOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was handed to bind, so
   * every public field below points into its subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Typed as a plain View, so callers get only View methods here without casting.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  /**
   * Also a plain View; nothing beyond the View API is assumed about it.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvExamTimeLabel;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvLessonLabel;

  @NonNull
  public final TextView tvPassStandard;

  @NonNull
  public final TextView tvPassStandardLabel;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionCountLabel;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleLabel;

  @NonNull
  public final TextView tvTranscript;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores references and does no checking; bind must pass the views in exactly this
   * parameter order, since several share the TextView type and a swap would still compile.
   */
  private FragmentMockExamOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnStart,
      @NonNull MaterialCardView cardView, @NonNull View ivBg,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull View statusBarView,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvExamTime,
      @NonNull TextView tvExamTimeLabel, @NonNull TextView tvLesson, @NonNull TextView tvLessonLabel,
      @NonNull TextView tvPassStandard, @NonNull TextView tvPassStandardLabel,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvQuestionCountLabel,
      @NonNull TextView tvRule, @NonNull TextView tvRuleLabel, @NonNull TextView tvTranscript,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.cardView = cardView;
    this.ivBg = ivBg;
    this.ivUserAvatar = ivUserAvatar;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvExamTime = tvExamTime;
    this.tvExamTimeLabel = tvExamTimeLabel;
    this.tvLesson = tvLesson;
    this.tvLessonLabel = tvLessonLabel;
    this.tvPassStandard = tvPassStandard;
    this.tvPassStandardLabel = tvPassStandardLabel;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionCountLabel = tvQuestionCountLabel;
    this.tvRule = tvRule;
    this.tvRuleLabel = tvRuleLabel;
    this.tvTranscript = tvTranscript;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the new tree is left unattached.
   */
  @NonNull
  public static FragmentMockExamOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly to add the
   * inflated view.
   */
  @NonNull
  public static FragmentMockExamOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with true it would return the parent rather than
    // the layout's root, and bind needs the root; parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.fragment_mock_exam_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to views already placed in
    // parent when requested.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views under rootView; the
   * check order decides which id is reported when several are missing, e.g. if btn_start and
   * tv_rule are both absent only btn_start is named.
   */
  @NonNull
  public static FragmentMockExamOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Falling through to the return means all lookups succeeded; any break skips the return and
    // lands on the exception code with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_time_label;
      TextView tvExamTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson == null) {
        break missingId;
      }

      id = R.id.tv_lesson_label;
      TextView tvLessonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonLabel == null) {
        break missingId;
      }

      id = R.id.tv_pass_standard;
      TextView tvPassStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvPassStandard == null) {
        break missingId;
      }

      id = R.id.tv_pass_standard_label;
      TextView tvPassStandardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassStandardLabel == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_question_count_label;
      TextView tvQuestionCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_label;
      TextView tvRuleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleLabel == null) {
        break missingId;
      }

      id = R.id.tv_transcript;
      TextView tvTranscript = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscript == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout; another root type
      // throws ClassCastException here instead of the missing-view exception.
      return new FragmentMockExamOverviewBinding((ConstraintLayout) rootView, btnBack, btnStart,
          cardView, ivBg, ivUserAvatar, statusBarView, topAppBar, tvExamTime, tvExamTimeLabel,
          tvLesson, tvLessonLabel, tvPassStandard, tvPassStandardLabel, tvQuestionCount,
          tvQuestionCountLabel, tvRule, tvRuleLabel, tvTranscript, tvUserName);
    }
    // Converts the numeric id into its full resource name so the error message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
