/*
 * Binds the item_order_detail_product layout to typed fields: a card, a custom ProductCoverView, a
 * nested RecyclerView and five text views under a ConstraintLayout root. inflate passes the
 * inflated tree to bind. bind resolves each of the eight children in order and returns a binding
 * only when all are found. A missing child aborts with a NullPointerException that carries its
 * resource name.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brilavio.carjiji.R;
import com.brilavio.carjiji.common.ui.view.ProductCoverView;

public final class ItemOrderDetailProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCover;

  /**
   * A ProductCoverView, so the layout must declare iv_cover with that class; bind does not check
   * the type at runtime.
   */
  @NonNull
  public final ProductCoverView ivCover;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  private ItemOrderDetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCover, @NonNull ProductCoverView ivCover,
      @NonNull RecyclerView rvPackage, @NonNull TextView tvMore, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductDescription, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.rvPackage = rvPackage;
    this.tvMore = tvMore;
    this.tvProductCount = tvProductCount;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind requires. Attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // cv_cover and iv_cover are looked up separately from rootView, not from each other, so the
    // lookup does not depend on whether the cover view sits inside the card. If tv_more is
    // missing, three lookups succeed and id is R.id.tv_more at the throw.
    missingId: {
      id = R.id.cv_cover;
      MaterialCardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ProductCoverView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemOrderDetailProductBinding((ConstraintLayout) rootView, cvCover, ivCover,
          rvPackage, tvMore, tvProductCount, tvProductDescription, tvProductName, tvProductPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
