/*
 * Binds the five text views of one item_vip2 package card (name, price, discount, limit time and
 * the separate-purchase text) to final fields. inflate builds the card from its layout and
 * delegates to bind, and bind can also wrap an already inflated root. bind resolves each child in
 * turn and either returns a complete binding or throws for the first id it cannot find, so a
 * caller never receives a binding with a null field.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilavio.carjiji.R;

/**
 * One VIP package card. The adapter sets the root background for the selected state.
 */
public final class ItemVip2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuySeparately;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemVip2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvBuySeparately,
      @NonNull TextView tvDiscount, @NonNull TextView tvLimitTime, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvBuySeparately = tvBuySeparately;
    this.tvDiscount = tvDiscount;
    this.tvLimitTime = tvLimitTime;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call. Its LinearLayout type comes from the cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemVip2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_vip2, parent, false);
    // addView happens before bind, so if binding throws, the card is already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVip2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On break, id holds the first id in lookup order whose view is missing. For example, if a
    // layout lacks both tv_name and tv_price, the message names tv_name, because it is checked
    // fourth and tv_price fifth.
    missingId: {
      id = R.id.tv_buy_separately;
      TextView tvBuySeparately = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySeparately == null) {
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

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new ItemVip2Binding((LinearLayout) rootView, tvBuySeparately, tvDiscount, tvLimitTime,
          tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with a message built from getResourceName, which gives the
    // package:type/entry form of the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
