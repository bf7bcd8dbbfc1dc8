/*
 * Holds direct references to the views of the fragment_real_mock_exam_overview layout, so callers
 * never look them up themselves. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated tree to bind, and both paths end in bind. bind finds
 * fifteen child views by id in a fixed order and hands them to the private constructor. Because
 * the constructor is reached only after every lookup succeeds, each public field of an instance is
 * non-null. The root is expected to be a ConstraintLayout, and getRoot returns it unchanged.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorritix.ui.widget.StrokeTextView;
import com.brilavio.carjiji.R;

public final class FragmentRealMockExamOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as is bgTitle, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgExamInfo;

  @NonNull
  public final View bgTitle;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeLabel;

  @NonNull
  public final TextView tvOperateTips;

  @NonNull
  public final TextView tvStartTips;

  @NonNull
  public final StrokeTextView tvTitle;

  @NonNull
  public final TextView tvTopTips1;

  @NonNull
  public final TextView tvTopTips2;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments as given and
   * checks nothing itself.
   */
  private FragmentRealMockExamOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgExamInfo, @NonNull View bgTitle, @NonNull MaterialButton btnStart,
      @NonNull MaterialDivider divider1, @NonNull ShapeableImageView ivBack,
      @NonNull TextView tvIdCard, @NonNull TextView tvLesson, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeLabel, @NonNull TextView tvOperateTips,
      @NonNull TextView tvStartTips, @NonNull StrokeTextView tvTitle, @NonNull TextView tvTopTips1,
      @NonNull TextView tvTopTips2, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bgExamInfo = bgExamInfo;
    this.bgTitle = bgTitle;
    this.btnStart = btnStart;
    this.divider1 = divider1;
    this.ivBack = ivBack;
    this.tvIdCard = tvIdCard;
    this.tvLesson = tvLesson;
    this.tvNotice = tvNotice;
    this.tvNoticeLabel = tvNoticeLabel;
    this.tvOperateTips = tvOperateTips;
    this.tvStartTips = tvStartTips;
    this.tvTitle = tvTitle;
    this.tvTopTips1 = tvTopTips1;
    this.tvTopTips2 = tvTopTips2;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and the result is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentRealMockExamOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealMockExamOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build layout parameters from
    // parent without attaching, which leaves attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_real_mock_exam_overview, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly; with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree goes through bind in both cases, and addView has already run, so a layout missing a
    // required id throws here after the root was added to parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one with no matching descendant; views
   * found before that point are dropped.
   */
  @NonNull
  public static FragmentRealMockExamOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step writes the id into id before its lookup, so when a lookup returns null the
      // variable already names the view being searched for.
      id = R.id.bg_exam_info;
      // findChildViewById searches the descendants of rootView and returns a result typed to the
      // local variable, so no cast is written; a view of the wrong class would surface as a
      // ClassCastException on the assignment.
      View bgExamInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgExamInfo == null) {
        break missingId;
      }

      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson == null) {
        break missingId;
      }

      // Example: if the first seven lookups succeed but tv_notice is absent, the block is left
      // with id equal to R.id.tv_notice, and the message ends with that entry's full resource name
      // in package:type/entry form.
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_label;
      TextView tvNoticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeLabel == null) {
        break missingId;
      }

      id = R.id.tv_operate_tips;
      TextView tvOperateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTips == null) {
        break missingId;
      }

      id = R.id.tv_start_tips;
      TextView tvStartTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_tips_1;
      TextView tvTopTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips1 == null) {
        break missingId;
      }

      id = R.id.tv_top_tips_2;
      TextView tvTopTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips2 == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast assumes a ConstraintLayout root,
      // and any other root type throws ClassCastException instead of the missing-view error.
      return new FragmentRealMockExamOverviewBinding((ConstraintLayout) rootView, bgExamInfo,
          bgTitle, btnStart, divider1, ivBack, tvIdCard, tvLesson, tvNotice, tvNoticeLabel,
          tvOperateTips, tvStartTips, tvTitle, tvTopTips1, tvTopTips2, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so code that
    // handles a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
