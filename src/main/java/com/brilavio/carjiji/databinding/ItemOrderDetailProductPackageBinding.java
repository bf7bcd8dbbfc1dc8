/*
 * Binds the item_order_detail_product_package layout, a LinearLayout with two text views, to typed
 * fields. inflate builds the tree and hands it to bind. bind looks up tv_product_count and
 * tv_product_name and returns a binding only when both are present. Otherwise it throws, naming
 * the first absent ID.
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

public final class ItemOrderDetailProductPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  private ItemOrderDetailProductPackageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailProductPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailProductPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root; attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_detail_product_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailProductPackageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // tv_product_count is tried first. If it is absent, id still holds R.id.tv_product_count when
    // the block is left, even if tv_product_name is also absent.
    missingId: {
      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new ItemOrderDetailProductPackageBinding((LinearLayout) rootView, tvProductCount,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
