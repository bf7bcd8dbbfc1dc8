/*
 * Inflates or wraps the item_order_product layout and holds typed references to its cover, name,
 * description and price views. Callers either inflate, which builds the view tree and passes it to
 * bind, or call bind on a tree they already have. bind checks every required child before it
 * builds the binding, so a constructed instance never holds a null view.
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

import com.brilavio.carjiji.common.ui.view.ProductCoverView;
import com.brilavio.carjiji.R;

/**
 * One product row inside an order card.
 */
public final class ItemOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductCoverView ivCover;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * Only bind calls this, and only after each lookup has succeeded, so every field is non-null.
   */
  private ItemOrderProductBinding(@NonNull LinearLayout rootView, @NonNull ProductCoverView ivCover,
      @NonNull TextView tvProductDescription, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to the constructor, which is the top of the
    // layout.
    return rootView;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens in the addView below.
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error code below, so the lookups after the first
    // missing view never run.
    missingId: {
      id = R.id.iv_cover;
      ProductCoverView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new ItemOrderProductBinding((LinearLayout) rootView, ivCover, tvProductDescription,
          tvProductName, tvProductPrice);
    }
    // id still holds the id of the failed lookup. For a missing tv_product_name, the message ends
    // with a name of the form package:id/tv_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
