/*
 * Binds the item_vip layout: either inflate overload builds the view tree and passes its root to
 * bind, which looks up each of seven required children by id and only then calls the private
 * constructor. The resulting object holds final references to the root FrameLayout and those
 * children, set once and never changed, so callers reach them without further lookups.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brilavio.carjiji.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvVip;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSign;

  @NonNull
  public final TextView tvSelected;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private ItemVipBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvVip,
      @NonNull TextView tvDiscount, @NonNull TextView tvLimitTime, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceSign, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.cvVip = cvVip;
    this.tvDiscount = tvDiscount;
    this.tvLimitTime = tvLimitTime;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceSign = tvPriceSign;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the constructor, with id still holding the
    // missing view; if only tv_price is absent, the first five lookups succeed, id ends as
    // R.id.tv_price and the message names that entry.
    missingId: {
      id = R.id.cv_vip;
      MaterialCardView cvVip = ViewBindings.findChildViewById(rootView, id);
      if (cvVip == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tv_price_sign;
      TextView tvPriceSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSign == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemVipBinding((FrameLayout) rootView, cvVip, tvDiscount, tvLimitTime, tvName,
          tvPrice, tvPriceSign, tvSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
