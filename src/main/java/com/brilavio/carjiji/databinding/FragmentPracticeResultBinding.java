/*
 * Binds the views of the fragment_practice_result layout to typed final fields, so callers can
 * reach the result screen's buttons, toolbar, avatar, spaces and text views without repeated
 * lookups. Both inflate overloads end in bind. bind looks up twenty children by ID in a fixed
 * order and builds the binding only once every one is found. A missing child makes bind throw a
 * NullPointerException naming that ID, so a constructed binding never holds a null reference.
 * getRoot returns the ConstraintLayout at the top of the inflated tree.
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
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.brilavio.carjiji.R;

/**
 * Holds one final reference per child view; instances come only from bind, because the constructor
 * is private.
 */
public final class FragmentPracticeResultBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it is kept private so callers reach it
   * through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; statusBarView is the
   * same.
   */
  @NonNull
  public final View bgThisRightRate;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  /**
   * Space views are looked up like every other child, so removing one from the layout makes bind
   * fail just as for any other missing view.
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
  public final TextView tvDoneCount;

  @NonNull
  public final TextView tvNotDoneCount;

  @NonNull
  public final TextView tvThisAnswerCount;

  @NonNull
  public final TextView tvThisAnswerCountLabel;

  @NonNull
  public final TextView tvThisRightRate;

  @NonNull
  public final TextView tvThisRightRateLabel;

  @NonNull
  public final TextView tvThisTime;

  @NonNull
  public final TextView tvThisTimeLabel;

  @NonNull
  public final TextView tvThisWrongCount;

  @NonNull
  public final TextView tvThisWrongCountLabel;

  @NonNull
  public final TextView tvUserName;

  private FragmentPracticeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgThisRightRate, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnStart, @NonNull MaterialDivider divider,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull Space space1, @NonNull Space space2,
      @NonNull View statusBarView, @NonNull MaterialToolbar topAppBar, @NonNull TextView tvDoneCount,
      @NonNull TextView tvNotDoneCount, @NonNull TextView tvThisAnswerCount,
      @NonNull TextView tvThisAnswerCountLabel, @NonNull TextView tvThisRightRate,
      @NonNull TextView tvThisRightRateLabel, @NonNull TextView tvThisTime,
      @NonNull TextView tvThisTimeLabel, @NonNull TextView tvThisWrongCount,
      @NonNull TextView tvThisWrongCountLabel, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bgThisRightRate = bgThisRightRate;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.divider = divider;
    this.ivUserAvatar = ivUserAvatar;
    this.space1 = space1;
    this.space2 = space2;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvDoneCount = tvDoneCount;
    this.tvNotDoneCount = tvNotDoneCount;
    this.tvThisAnswerCount = tvThisAnswerCount;
    this.tvThisAnswerCountLabel = tvThisAnswerCountLabel;
    this.tvThisRightRate = tvThisRightRate;
    this.tvThisRightRateLabel = tvThisRightRateLabel;
    this.tvThisTime = tvThisTime;
    this.tvThisTimeLabel = tvThisTimeLabel;
    this.tvThisWrongCount = tvThisWrongCount;
    this.tvThisWrongCountLabel = tvThisWrongCountLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentPracticeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; any attaching is done by addView below, so bind always receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_practice_result, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be reached on a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Labelled block: each failed lookup breaks past the return at its end, leaving id set to the
    // ID that was not found, and falling out of the block is the only way to reach the throw.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; for example, with btn_back and tv_user_name both absent, id is R.id.btn_back at
      // the break and the message names btn_back.
      id = R.id.bg_this_right_rate;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when the ID is absent.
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

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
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

      id = R.id.tv_done_count;
      TextView tvDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCount == null) {
        break missingId;
      }

      id = R.id.tv_not_done_count;
      TextView tvNotDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDoneCount == null) {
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

      id = R.id.tv_this_right_rate;
      TextView tvThisRightRate = ViewBindings.findChildViewById(rootView, id);
      if (tvThisRightRate == null) {
        break missingId;
      }

      id = R.id.tv_this_right_rate_label;
      TextView tvThisRightRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThisRightRateLabel == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // twenty children were found.
      return new FragmentPracticeResultBinding((ConstraintLayout) rootView, bgThisRightRate, btnBack,
          btnStart, divider, ivUserAvatar, space1, space2, statusBarView, topAppBar, tvDoneCount,
          tvNotDoneCount, tvThisAnswerCount, tvThisAnswerCountLabel, tvThisRightRate,
          tvThisRightRateLabel, tvThisTime, tvThisTimeLabel, tvThisWrongCount,
          tvThisWrongCountLabel, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, matching the @NonNull contract of the field that would
    // otherwise have been null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
