/*
 * Gives typed access to the views of the fragment_mock_exam_result layout so a fragment can fill
 * them without repeated lookups. The inflate overloads create the layout and pass its root to
 * bind; a caller that already holds the root calls bind itself. bind resolves eighteen child ids
 * one after another and constructs the object only after all are found. The first missing id stops
 * the search and is named in a NullPointerException. The root and each resolved child are held in
 * final fields, binding the object to that single view tree.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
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
 * Construction goes only through bind, since the constructor is private; every public field is
 * assigned once and is non-null because bind never builds the object after any lookup has come
 * back null.
 */
public final class FragmentMockExamResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view given to bind, and all public fields refer to views
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgThisRightRate;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView ivPaidBooklet;

  /**
   * space1 and space2 are bound like any other view, so removing either from the layout makes bind
   * fail even if no code reads them.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvIsPass;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvThisAnswerCount;

  @NonNull
  public final TextView tvThisAnswerCountLabel;

  @NonNull
  public final TextView tvThisTime;

  @NonNull
  public final TextView tvThisTimeLabel;

  @NonNull
  public final TextView tvThisWrongCount;

  @NonNull
  public final TextView tvThisWrongCountLabel;

  @NonNull
  public final TextView tvTranscript;

  /**
   * Assigns fields only; bind must supply arguments in this exact order, since many parameters
   * share the TextView type and a swap would still compile.
   */
  private FragmentMockExamResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgThisRightRate, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnStart, @NonNull MaterialCardView cardView,
      @NonNull ShapeableImageView ivPaidBooklet, @NonNull Space space1, @NonNull Space space2,
      @NonNull View statusBarView, @NonNull MaterialToolbar topAppBar, @NonNull TextView tvIsPass,
      @NonNull TextView tvScore, @NonNull TextView tvThisAnswerCount,
      @NonNull TextView tvThisAnswerCountLabel, @NonNull TextView tvThisTime,
      @NonNull TextView tvThisTimeLabel, @NonNull TextView tvThisWrongCount,
      @NonNull TextView tvThisWrongCountLabel, @NonNull TextView tvTranscript) {
    this.rootView = rootView;
    this.bgThisRightRate = bgThisRightRate;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.cardView = cardView;
    this.ivPaidBooklet = ivPaidBooklet;
    this.space1 = space1;
    this.space2 = space2;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvIsPass = tvIsPass;
    this.tvScore = tvScore;
    this.tvThisAnswerCount = tvThisAnswerCount;
    this.tvThisAnswerCountLabel = tvThisAnswerCountLabel;
    this.tvThisTime = tvThisTime;
    this.tvThisTimeLabel = tvThisTimeLabel;
    this.tvThisWrongCount = tvThisWrongCount;
    this.tvThisWrongCountLabel = tvThisWrongCountLabel;
    this.tvTranscript = tvTranscript;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMockExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout attributes are not resolved against
    // a container and the tree is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent is then used directly to
   * add the view.
   */
  @NonNull
  public static FragmentMockExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, since attaching here would make the inflater return parent instead
    // of the layout root that bind needs; parent is still supplied so the root's layout params
    // match it.
    View root = inflater.inflate(R.layout.fragment_mock_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any manual attach, so the binding refers to views already inside parent when that
    // was requested.
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById on the views under rootView, in the order written;
   * when several ids are absent only the earliest is reported, e.g. with space1 and tv_score both
   * missing the message names space1.
   */
  @NonNull
  public static FragmentMockExamResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Completing the block returns the new binding; each break skips that return and leaves id
    // holding the id of the failed lookup for the code after the block.
    missingId: {
      id = R.id.bg_this_right_rate;
      View bgThisRightRate = ViewBindings.findChildViewById(rootView, id);
      if (bgThisRightRate == null) {
        break missingId;
      }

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

      id = R.id.iv_paid_booklet;
      ShapeableImageView ivPaidBooklet = ViewBindings.findChildViewById(rootView, id);
      if (ivPaidBooklet == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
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

      id = R.id.tv_is_pass;
      TextView tvIsPass = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPass == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_this_answer_count;
      TextView tvThisAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThisAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_this_answer_count_label;
      TextView tvThisAnswerCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThisAnswerCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_this_time;
      TextView tvThisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThisTime == null) {
        break missingId;
      }

      id = R.id.tv_this_time_label;
      TextView tvThisTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThisTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_this_wrong_count;
      TextView tvThisWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWrongCount == null) {
        break missingId;
      }

      id = R.id.tv_this_wrong_count_label;
      TextView tvThisWrongCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWrongCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_transcript;
      TextView tvTranscript = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscript == null) {
        break missingId;
      }

      // Expects the layout's root element to be a ConstraintLayout; any other root type raises
      // ClassCastException at this cast rather than the missing-view error.
      return new FragmentMockExamResultBinding((ConstraintLayout) rootView, bgThisRightRate, btnBack,
          btnStart, cardView, ivPaidBooklet, space1, space2, statusBarView, topAppBar, tvIsPass,
          tvScore, tvThisAnswerCount, tvThisAnswerCountLabel, tvThisTime, tvThisTimeLabel,
          tvThisWrongCount, tvThisWrongCountLabel, tvTranscript);
    }
    // getResourceName maps the numeric id back to its resource name so the exception identifies
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
