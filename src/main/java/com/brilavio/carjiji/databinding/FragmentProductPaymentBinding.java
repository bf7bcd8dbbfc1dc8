/*
 * Holds typed references to the views of the fragment_product_payment layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and pass its root to bind. bind resolves
 * each id in a fixed order and calls the private constructor only after all of them are found, so
 * a built instance has no null fields. The layout must use the app's own ProductCoverView and the
 * ListTile view class under the ids that expect them, or the typed assignments in bind fail.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dorritix.listtile.ListTile;
import com.brilavio.carjiji.R;
import com.brilavio.carjiji.common.ui.view.ProductCoverView;

public final class FragmentProductPaymentBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot. bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialCardView cvCover;

  @NonNull
  public final ProductCoverView ivCover;

  @NonNull
  public final ListTile ltActualPrice;

  @NonNull
  public final ListTile ltAdditionalDiscount;

  @NonNull
  public final ListTile ltCoupon;

  @NonNull
  public final ListTile ltPrice;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvPaymentMethodLabel;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * Only bind calls this, after every lookup has succeeded. It stores the references without any
   * checks of its own.
   */
  private FragmentProductPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull MaterialCardView cvCover,
      @NonNull ProductCoverView ivCover, @NonNull ListTile ltActualPrice,
      @NonNull ListTile ltAdditionalDiscount, @NonNull ListTile ltCoupon,
      @NonNull ListTile ltPrice, @NonNull RecyclerView rvPaymentMethod,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvPaymentMethodLabel,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.ltActualPrice = ltActualPrice;
    this.ltAdditionalDiscount = ltAdditionalDiscount;
    this.ltCoupon = ltCoupon;
    this.ltPrice = ltPrice;
    this.rvPaymentMethod = rvPaymentMethod;
    this.topAppBar = topAppBar;
    this.tvPaymentMethodLabel = tvPaymentMethodLabel;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it directly.
   * A non-null parent also gives the root LayoutParams from its layout_* attributes.
   */
  @NonNull
  public static FragmentProductPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent, which
    // is what bind needs. Attachment happens by hand afterward.
    View root = inflater.inflate(R.layout.fragment_product_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is assigned before each lookup, so when the block is left early it still holds the id
    // that failed. For example, if lt_coupon is absent, id ends as R.id.lt_coupon, and the lookups
    // from lt_price onward never run.
    missingId: {
      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cv_cover;
      MaterialCardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // ProductCoverView is the app's own view class. The view inferred from the variable type is
      // cast here, so any other class under iv_cover throws ClassCastException.
      ProductCoverView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lt_actual_price;
      ListTile ltActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (ltActualPrice == null) {
        break missingId;
      }

      id = R.id.lt_additional_discount;
      ListTile ltAdditionalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ltAdditionalDiscount == null) {
        break missingId;
      }

      id = R.id.lt_coupon;
      ListTile ltCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ltCoupon == null) {
        break missingId;
      }

      id = R.id.lt_price;
      ListTile ltPrice = ViewBindings.findChildViewById(rootView, id);
      if (ltPrice == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_label;
      TextView tvPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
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

      // Reached only when every lookup above found its view. The cast requires rootView to be a
      // LinearLayout.
      return new FragmentProductPaymentBinding((LinearLayout) rootView, btnPay, cvCover, ivCover,
          ltActualPrice, ltAdditionalDiscount, ltCoupon, ltPrice, rvPaymentMethod, topAppBar,
          tvPaymentMethodLabel, tvProductDesc, tvProductName, tvProductPrice);
    }
    // Converts the saved id into its full resource name so the exception message names the missing
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
