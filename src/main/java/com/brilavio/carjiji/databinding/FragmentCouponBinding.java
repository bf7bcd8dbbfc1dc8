/*
 * Binds the fragment_coupon layout into typed final fields. The layout has a LinearLayout root
 * with a tab strip, a refreshable list, a text view and an included state view. The inflate
 * overloads end in bind, which looks up six ids in field-name order and throws a
 * NullPointerException naming the first absent one. The included state_view is wrapped in a nested
 * LayoutStateViewBinding rather than kept as a plain view.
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final SmartRefreshLayout srlCoupon;

  /**
   * Nested binding over the included state_view layout; its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final TabLayout tabsCategory;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvPendingReceive;

  private FragmentCouponBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCoupon,
      @NonNull SmartRefreshLayout srlCoupon, @NonNull LayoutStateViewBinding stateView,
      @NonNull TabLayout tabsCategory, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvPendingReceive) {
    this.rootView = rootView;
    this.rvCoupon = rvCoupon;
    this.srlCoupon = srlCoupon;
    this.stateView = stateView;
    this.tabsCategory = tabsCategory;
    this.topAppBar = topAppBar;
    this.tvPendingReceive = tvPendingReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand below, so the layout's root rather than the parent
    // is what bind receives.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so after a break it identifies which required view was
    // not found.
    missingId: {
      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.srl_coupon;
      SmartRefreshLayout srlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (srlCoupon == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Runs before tabs_category, topAppBar and tv_pending_receive are checked, so an error from
      // LayoutStateViewBinding.bind preempts any report about those ids.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.tabs_category;
      TabLayout tabsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabsCategory == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_pending_receive;
      TextView tvPendingReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingReceive == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires a LinearLayout root.
      return new FragmentCouponBinding((LinearLayout) rootView, rvCoupon, srlCoupon,
          binding_stateView, tabsCategory, topAppBar, tvPendingReceive);
    }
    // getResourceName gives the id's full package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
