/*
 * Binds item_cash_account, a LinearLayout row with an icon, a radio button and text views for
 * account, name and type. inflate inflates the row and passes it to bind. bind resolves the five
 * children in order and builds the binding only when all of them are present; otherwise it throws
 * with the resource name of the first missing id. The public fields are final and non-null once
 * the binding exists.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brilavio.carjiji.R;

/**
 * One payout account row: type icon and label, masked name and account, and the default mark.
 */
public final class ItemCashAccountBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * No RadioGroup is bound in this row, so checking this button in one row does not by itself
   * uncheck it in other rows.
   */
  @NonNull
  public final MaterialRadioButton rbSetDefault;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind passes the views in field order only after each one has been found.
   */
  private ItemCashAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull MaterialRadioButton rbSetDefault, @NonNull TextView tvAccount,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rbSetDefault = rbSetDefault;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not turned into layout params, and
    // the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cash_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // rb_set_default is checked second, after iv_cover, so a row missing both reports iv_cover.
      id = R.id.rb_set_default;
      MaterialRadioButton rbSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new ItemCashAccountBinding((LinearLayout) rootView, ivCover, rbSetDefault, tvAccount,
          tvName, tvType);
    }
    // Example: if only tv_type is missing, the first four lookups pass and the message names
    // tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
