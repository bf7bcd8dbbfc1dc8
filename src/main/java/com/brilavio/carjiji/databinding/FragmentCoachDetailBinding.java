/*
 * Holds typed references to the views of the fragment_coach_detail layout, so callers reach them
 * as fields instead of through repeated lookups. A caller either inflates the layout through one
 * of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required child by id and stops at the first absent one,
 * throwing an error that carries that id's resource name. Otherwise it builds the object through
 * the private constructor, so every public field is set exactly once and none is null.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.brilavio.carjiji.R;

/**
 * Instances come only from bind, because the constructor is private. The final fields keep the
 * views found at bind time, so a freshly inflated tree needs a new instance.
 */
public final class FragmentCoachDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOperate;

  @NonNull
  public final MaterialCardView cvMainInfo;

  @NonNull
  public final MaterialCardView cvSchool;

  @NonNull
  public final MaterialCardView cvSkill;

  @NonNull
  public final MaterialDivider dividerBottom;

  @NonNull
  public final MaterialDivider dividerSchool;

  @NonNull
  public final MaterialDivider dividerSkill;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final View ivTopBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvSchool;

  @NonNull
  public final RecyclerView rvSkill;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvMoreSchool;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSkill;

  /**
   * Called only from bind, after every argument has been checked for null; it just stores them.
   */
  private FragmentCoachDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOperate, @NonNull MaterialCardView cvMainInfo,
      @NonNull MaterialCardView cvSchool, @NonNull MaterialCardView cvSkill,
      @NonNull MaterialDivider dividerBottom, @NonNull MaterialDivider dividerSchool,
      @NonNull MaterialDivider dividerSkill, @NonNull ShapeableImageView ivAvatar,
      @NonNull View ivTopBg, @NonNull LinearLayout llBottom, @NonNull RecyclerView rvSchool,
      @NonNull RecyclerView rvSkill, @NonNull NestedScrollView scrollView,
      @NonNull View statusBarView, @NonNull MaterialToolbar topAppBar, @NonNull TextView tvInfo,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvMoreSchool, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSchool, @NonNull TextView tvSkill) {
    this.rootView = rootView;
    this.btnOperate = btnOperate;
    this.cvMainInfo = cvMainInfo;
    this.cvSchool = cvSchool;
    this.cvSkill = cvSkill;
    this.dividerBottom = dividerBottom;
    this.dividerSchool = dividerSchool;
    this.dividerSkill = dividerSkill;
    this.ivAvatar = ivAvatar;
    this.ivTopBg = ivTopBg;
    this.llBottom = llBottom;
    this.rvSchool = rvSchool;
    this.rvSkill = rvSkill;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvInfo = tvInfo;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvMoreSchool = tvMoreSchool;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSchool = tvSchool;
    this.tvSkill = tvSkill;
  }

  /**
   * Returns the exact root that bind received, narrowed to ConstraintLayout through a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentCoachDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching. The parent then only supplies layout
    // params, and the call returns the layout's own root rather than the parent, which is what
    // bind needs. The attach is done separately below.
    View root = inflater.inflate(R.layout.fragment_coach_detail, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException, so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. rootView must be a ConstraintLayout that
   * has all 24 required ids beneath it.
   */
  @NonNull
  public static FragmentCoachDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out,
    // id still names that view. Lookups run in field-name order, so only the first gap is
    // reported. For example, if tv_name and tv_phone were both absent, the message would name
    // tv_name alone.
    missingId: {
      id = R.id.btn_operate;
      // The result is cast to the declared field type at this assignment. A view of a different
      // class under the same id therefore fails with ClassCastException here, not with the
      // missing-view error.
      MaterialButton btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.cv_main_info;
      MaterialCardView cvMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvMainInfo == null) {
        break missingId;
      }

      id = R.id.cv_school;
      MaterialCardView cvSchool = ViewBindings.findChildViewById(rootView, id);
      if (cvSchool == null) {
        break missingId;
      }

      id = R.id.cv_skill;
      MaterialCardView cvSkill = ViewBindings.findChildViewById(rootView, id);
      if (cvSkill == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      MaterialDivider dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_school;
      MaterialDivider dividerSchool = ViewBindings.findChildViewById(rootView, id);
      if (dividerSchool == null) {
        break missingId;
      }

      id = R.id.divider_skill;
      MaterialDivider dividerSkill = ViewBindings.findChildViewById(rootView, id);
      if (dividerSkill == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_school;
      RecyclerView rvSchool = ViewBindings.findChildViewById(rootView, id);
      if (rvSchool == null) {
        break missingId;
      }

      id = R.id.rv_skill;
      RecyclerView rvSkill = ViewBindings.findChildViewById(rootView, id);
      if (rvSkill == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_more_school;
      TextView tvMoreSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSchool == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast assumes the layout's root element is a
      // ConstraintLayout.
      return new FragmentCoachDetailBinding((ConstraintLayout) rootView, btnOperate, cvMainInfo,
          cvSchool, cvSkill, dividerBottom, dividerSchool, dividerSkill, ivAvatar, ivTopBg,
          llBottom, rvSchool, rvSkill, scrollView, statusBarView, topAppBar, tvInfo, tvLabel1,
          tvLabel2, tvLabel3, tvMoreSchool, tvName, tvPhone, tvSchool, tvSkill);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view surfaces as the same NullPointerException type, and only its message tells
    // the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
