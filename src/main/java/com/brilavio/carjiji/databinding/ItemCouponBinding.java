/*
 * Binds the item_coupon layout to public final fields. The layout is a ConstraintLayout root with
 * a receive button, a guideline, three image views, six text views and a plain background view.
 * Every binding is created by bind, reached directly or from either inflate overload. bind
 * resolves the twelve children in declaration order and stops at the first absent one. The
 * Guideline and the background View are required fields too, so removing or renaming either in the
 * layout makes bind throw, just as for a missing text view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brilavio.carjiji.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReceive;

  /**
   * Typed as Guideline, so the view under R.id.guideline must be of that class; the assignment
   * from the generic lookup enforces this with a ClassCastException.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivNearExpire;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDetailLabel;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUseLimitPrice;

  /**
   * Typed as plain View, so any widget class placed under view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private ItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReceive, @NonNull Guideline guideline, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCheckStatus, @NonNull ImageView ivNearExpire, @NonNull TextView tvDetail,
      @NonNull TextView tvDetailLabel, @NonNull TextView tvLimitTime, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvUseLimitPrice, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.guideline = guideline;
    this.ivArrow = ivArrow;
    this.ivCheckStatus = ivCheckStatus;
    this.ivNearExpire = ivNearExpire;
    this.tvDetail = tvDetail;
    this.tvDetailLabel = tvDetailLabel;
    this.tvLimitTime = tvLimitTime;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUseLimitPrice = tvUseLimitPrice;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is built without a parent's layout
   * params and is not added to any container.
   */
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned root is the layout's own top view rather than parent.
    // This matters because bind casts it to ConstraintLayout. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * view_bg is checked last. So if the layout lacked only that view, all eleven earlier lookups
   * would succeed and the exception would still be thrown, naming view_bg.
   */
  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_receive;
      MaterialButton btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_check_status;
      ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_near_expire;
      ImageView ivNearExpire = ViewBindings.findChildViewById(rootView, id);
      if (ivNearExpire == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail_label;
      TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_use_limit_price;
      TextView tvUseLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLimitPrice == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast happens only after all twelve children are found; a root of another class
      // throws ClassCastException here.
      return new ItemCouponBinding((ConstraintLayout) rootView, btnReceive, guideline, ivArrow,
          ivCheckStatus, ivNearExpire, tvDetail, tvDetailLabel, tvLimitTime, tvName, tvPrice,
          tvUseLimitPrice, viewBg);
    }
    // The int id is turned back into its resource name so the message identifies the view, for
    // example ending in :id/tv_use_limit_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
