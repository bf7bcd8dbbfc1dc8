/*
 * Ties the fragment_school_detail layout to typed references for each of its named views, so
 * callers can use them without looking them up. A caller either passes an inflater to inflate,
 * which builds the view tree and hands its root to bind, or passes an already built tree straight
 * to bind. bind looks up every required id below the root in a fixed order and builds an instance
 * only after all are found. The first id that is not found stops the lookups with a
 * NullPointerException naming it. Every reference is final, so an instance never changes which
 * views it points to.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.brilavio.carjiji.R;

/**
 * The constructor is private, so instances come only from the static inflate and bind methods, and
 * each one holds views that bind has already checked.
 */
public final class FragmentSchoolDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that type; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerImages;

  @NonNull
  public final MaterialButton btnAssociate;

  @NonNull
  public final MaterialCardView cvDescInfo;

  @NonNull
  public final MaterialCardView cvEnvironment;

  @NonNull
  public final MaterialCardView cvMainInfo;

  @NonNull
  public final MaterialDivider dividerBottom;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvEnvironment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srlSchoolDetail;

  /**
   * Held as a plain View, so a caller that needs a more specific widget type must cast it itself.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContentLabel;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Does no checks of its own; the non-null promise on every field rests on bind having rejected
   * each missing id before calling it, and the arguments must follow the field order.
   */
  private FragmentSchoolDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerImages,
      @NonNull MaterialButton btnAssociate, @NonNull MaterialCardView cvDescInfo,
      @NonNull MaterialCardView cvEnvironment, @NonNull MaterialCardView cvMainInfo,
      @NonNull MaterialDivider dividerBottom, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvEnvironment,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout srlSchoolDetail,
      @NonNull View statusBarView, @NonNull MaterialToolbar topAppBar, @NonNull TextView tvAddress,
      @NonNull TextView tvContentLabel, @NonNull TextView tvEmptyState,
      @NonNull TextView tvEnvironment, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabel3, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.bannerImages = bannerImages;
    this.btnAssociate = btnAssociate;
    this.cvDescInfo = cvDescInfo;
    this.cvEnvironment = cvEnvironment;
    this.cvMainInfo = cvMainInfo;
    this.dividerBottom = dividerBottom;
    this.ivArrow = ivArrow;
    this.llBottom = llBottom;
    this.rvEnvironment = rvEnvironment;
    this.scrollView = scrollView;
    this.srlSchoolDetail = srlSchoolDetail;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvAddress = tvAddress;
    this.tvContentLabel = tvContentLabel;
    this.tvEmptyState = tvEmptyState;
    this.tvEnvironment = tvEnvironment;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Returns the same root that was given to bind, already narrowed to ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root is inflated without a parent to build
   * its layout params and is returned detached.
   */
  @NonNull
  public static FragmentSchoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to parent. With attachToRoot true, inflate would return parent itself, and bind would then
    // be searching the wrong view.
    View root = inflater.inflate(R.layout.fragment_school_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout that lacks a required view has already been added
    // to parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any tree of this layout, including one inflated elsewhere. The passed view itself must
   * be a ConstraintLayout, or the cast before the return throws ClassCastException after every
   * lookup has passed.
   */
  @NonNull
  public static FragmentSchoolDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    // Each id is stored in id before its lookup, so on a break id still holds the one that failed.
    // The lookups run in the listed order and stop at the first failure.
    missingId: {
      id = R.id.banner_images;
      // The generic result is cast to Banner on assignment. A view that has this id but another
      // class throws ClassCastException here and does not take the break.
      Banner bannerImages = ViewBindings.findChildViewById(rootView, id);
      if (bannerImages == null) {
        break missingId;
      }

      id = R.id.btn_associate;
      MaterialButton btnAssociate = ViewBindings.findChildViewById(rootView, id);
      if (btnAssociate == null) {
        break missingId;
      }

      id = R.id.cv_desc_info;
      MaterialCardView cvDescInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvDescInfo == null) {
        break missingId;
      }

      id = R.id.cv_environment;
      MaterialCardView cvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (cvEnvironment == null) {
        break missingId;
      }

      id = R.id.cv_main_info;
      MaterialCardView cvMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvMainInfo == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      MaterialDivider dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_environment;
      RecyclerView rvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (rvEnvironment == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srl_school_detail;
      SmartRefreshLayout srlSchoolDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlSchoolDetail == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Looked up as a plain View, so this check fails only when no view carries the id, whatever
      // its class.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content_label;
      TextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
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

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root cast here is the last point at which
      // bind can fail.
      return new FragmentSchoolDetailBinding((ConstraintLayout) rootView, bannerImages, btnAssociate,
          cvDescInfo, cvEnvironment, cvMainInfo, dividerBottom, ivArrow, llBottom, rvEnvironment,
          scrollView, srlSchoolDetail, statusBarView, topAppBar, tvAddress, tvContentLabel,
          tvEmptyState, tvEnvironment, tvLabel1, tvLabel2, tvLabel3, tvName, tvPhone,
          webViewContainer);
    }
    // Example: if cv_environment is absent, the three lookups before it succeed, id keeps
    // R.id.cv_environment, and getResourceName turns it into the full package:type/entry name,
    // ending in id/cv_environment, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
