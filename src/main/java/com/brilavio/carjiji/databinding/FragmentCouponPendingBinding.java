/*
 * Binds the fragment_coupon_pending layout into typed final fields: a LinearLayout root, a
 * refreshable list, a toolbar and an included state view. Callers inflate through either overload
 * or pass an existing root to bind. bind checks rv_coupon, srl_coupon, state_view and topAppBar in
 * that order and throws a NullPointerException naming the first one absent. It wraps the included
 * state view in a nested LayoutStateViewBinding.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentCouponPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final SmartRefreshLayout srlCoupon;

  /**
   * Holds the nested binding built from the state_view child, not the child view itself.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentCouponPendingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCoupon, @NonNull SmartRefreshLayout srlCoupon,
      @NonNull LayoutStateViewBinding stateView, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.rvCoupon = rvCoupon;
    this.srlCoupon = srlCoupon;
    this.stateView = stateView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params and the layout's own root comes
    // back for bind.
    View root = inflater.inflate(R.layout.fragment_coupon_pending, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponPendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id currently being looked up, so a break leaves the name of the absent
    // view ready for the message.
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
      // Checked before topAppBar, so an error raised while binding the included layout wins over a
      // missing toolbar.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast assumes the layout's root element is a LinearLayout.
      return new FragmentCouponPendingBinding((LinearLayout) rootView, rvCoupon, srlCoupon,
          binding_stateView, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
