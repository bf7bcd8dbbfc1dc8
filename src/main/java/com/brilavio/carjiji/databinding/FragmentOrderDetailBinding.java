/*
 * Binds the views of the fragment_order_detail layout: a LinearLayout root with a toolbar, two
 * buttons, a divider, a RecyclerView and twenty-one TextViews. bind looks up all twenty-six
 * children by id, one after another, and builds the binding only when every one is present. The
 * first absent id ends the search and is reported in a NullPointerException. The inflate overloads
 * produce the tree and pass its root to bind; callers then read the views through the public final
 * fields, which never change after construction.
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
import com.google.android.material.divider.MaterialDivider;
import com.brilavio.carjiji.R;

public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are required, so a layout missing either one fails in bind rather than leaving
   * this field null.
   */
  @NonNull
  public final MaterialButton btnAfterSalesService;

  @NonNull
  public final MaterialButton btnCustomerService;

  /**
   * Bound like any other child, so removing only the divider from the layout is enough to make
   * bind throw.
   */
  @NonNull
  public final MaterialDivider divider2;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set in this
   * class.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Eight of the TextViews come as a value view and a matching Label view. Each half is a separate
   * required field, so renaming one id in the layout breaks only that half's lookup.
   */
  @NonNull
  public final TextView tvAdditionalDiscount;

  @NonNull
  public final TextView tvAdditionalDiscountLabel;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountPriceLabel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoLabel;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeLabel;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayPriceLabel;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeLabel;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodLabel;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceLabel;

  /**
   * tvUserName, tvUserPhone and tvUserTips, like tvCustomerService and tvOrderStatus, have no
   * Label counterpart.
   */
  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserTips;

  /**
   * Parameter order must match the call in bind. Since most arguments are TextViews, a swapped
   * pair still compiles but points two fields at the wrong views.
   */
  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAfterSalesService, @NonNull MaterialButton btnCustomerService,
      @NonNull MaterialDivider divider2, @NonNull RecyclerView rvProduct,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvAdditionalDiscount,
      @NonNull TextView tvAdditionalDiscountLabel, @NonNull TextView tvCustomerService,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvDiscountPriceLabel,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoLabel,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeLabel, @NonNull TextView tvPayPrice,
      @NonNull TextView tvPayPriceLabel, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTimeLabel, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPaymentMethodLabel, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceLabel, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone, @NonNull TextView tvUserTips) {
    this.rootView = rootView;
    this.btnAfterSalesService = btnAfterSalesService;
    this.btnCustomerService = btnCustomerService;
    this.divider2 = divider2;
    this.rvProduct = rvProduct;
    this.topAppBar = topAppBar;
    this.tvAdditionalDiscount = tvAdditionalDiscount;
    this.tvAdditionalDiscountLabel = tvAdditionalDiscountLabel;
    this.tvCustomerService = tvCustomerService;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountPriceLabel = tvDiscountPriceLabel;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoLabel = tvOrderNoLabel;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeLabel = tvOrderTimeLabel;
    this.tvPayPrice = tvPayPrice;
    this.tvPayPriceLabel = tvPayPriceLabel;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeLabel = tvPayTimeLabel;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodLabel = tvPaymentMethodLabel;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceLabel = tvTotalPriceLabel;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserTips = tvUserTips;
  }

  /**
   * Returns the same LinearLayout given to the constructor, typed more narrowly than ViewBinding's
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root; with true it would return the parent,
    // and bind would then search and cast the wrong view. The view is attached by hand below only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow id-name order, from btn_after_sales_service down to tv_user_tips. Each step
    // sets id first, so the reported name is the earliest missing one in that order. If
    // tv_order_no and tv_user_tips are both absent, the message names tv_order_no.
    missingId: {
      id = R.id.btn_after_sales_service;
      MaterialButton btnAfterSalesService = ViewBindings.findChildViewById(rootView, id);
      if (btnAfterSalesService == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      MaterialButton btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Value and label ids are searched as separate steps, so the message shows which half of a
      // pair is absent, for example tv_additional_discount_label when only the label is gone.
      id = R.id.tv_additional_discount;
      TextView tvAdditionalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDiscount == null) {
        break missingId;
      }

      id = R.id.tv_additional_discount_label;
      TextView tvAdditionalDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_price_label;
      TextView tvDiscountPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_label;
      TextView tvOrderNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_label;
      TextView tvOrderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_label;
      TextView tvPayPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_label;
      TextView tvPayTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_label;
      TextView tvPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_label;
      TextView tvTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_tips;
      TextView tvUserTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTips == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter list one for one. The cast needs rootView to
      // be the layout's LinearLayout root.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, btnAfterSalesService,
          btnCustomerService, divider2, rvProduct, topAppBar, tvAdditionalDiscount,
          tvAdditionalDiscountLabel, tvCustomerService, tvDiscountPrice, tvDiscountPriceLabel,
          tvOrderNo, tvOrderNoLabel, tvOrderStatus, tvOrderTime, tvOrderTimeLabel, tvPayPrice,
          tvPayPriceLabel, tvPayTime, tvPayTimeLabel, tvPaymentMethod, tvPaymentMethodLabel,
          tvTotalPrice, tvTotalPriceLabel, tvUserName, tvUserPhone, tvUserTips);
    }
    // id is whatever was set just before the failing break; getResourceName renders it as
    // package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
