/*
 * Maps the item_coupon_receive layout, a ConstraintLayout root with a receive button and three
 * text views, onto public final fields. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the given parent, and then delegate to bind. bind looks up
 * the four children in a fixed order and constructs the binding only when none is missing. When a
 * child is missing, bind reports its resource name in a NullPointerException.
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
import com.brilavio.carjiji.R;

public final class ItemCouponReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReceive;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ItemCouponReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReceive, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false), giving a detached root with no parent layout
   * params.
   */
  @NonNull
  public static ItemCouponReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value so bind can cast it. Attaching is
    // done separately, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: btn_receive, tv_name, tv_price, tv_valid_time. A layout missing tv_price and
   * tv_valid_time fails naming tv_price.
   */
  @NonNull
  public static ItemCouponReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_receive;
      MaterialButton btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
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

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups pass.
      return new ItemCouponReceiveBinding((ConstraintLayout) rootView, btnReceive, tvName, tvPrice,
          tvValidTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
