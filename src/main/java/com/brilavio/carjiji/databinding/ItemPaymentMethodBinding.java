/*
 * Gives typed access to a payment method row: a check-status image, a method image and a method
 * label under a LinearLayout root. inflate builds the tree from item_payment_method and hands it
 * to bind. bind finds the three children in order and fails on the first one that is absent, so a
 * binding exists only when all three views were found.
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

import com.brilavio.carjiji.R;

/**
 * One payment method row with its icon, name and check mark.
 */
public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethod;

  /**
   * Reached only from bind, once all three lookups have returned non-null views.
   */
  private ItemPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckStatus,
      @NonNull ImageView ivPaymentMethod, @NonNull TextView tvPaymentMethod) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.ivPaymentMethod = ivPaymentMethod;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens in the addView below.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attaching with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of the lookups decides which id is reported when several views are missing.
    // iv_check_status is checked first, so it wins over the other two.
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new ItemPaymentMethodBinding((LinearLayout) rootView, ivCheckStatus, ivPaymentMethod,
          tvPaymentMethod);
    }
    // Turns the stored int id into its resource name so the message is readable. For example, it
    // ends in id/tv_payment_method when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
