/*
 * Binds the fragment_vip_product layout, whose root is a LinearLayout, to typed fields. The
 * inflate overloads build the tree and delegate to bind, which looks up each child in a fixed
 * order and builds the instance only when all are present. The state_view child is not kept as a
 * plain view. It is wrapped in its own LayoutStateViewBinding, so callers reach its inner views
 * through stateView.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentVipProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVipProduct;

  @NonNull
  public final SmartRefreshLayout srlVipProduct;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.state_view.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvHomepage;

  private FragmentVipProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVipProduct, @NonNull SmartRefreshLayout srlVipProduct,
      @NonNull LayoutStateViewBinding stateView, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvHomepage) {
    this.rootView = rootView;
    this.rvVipProduct = rvVipProduct;
    this.srlVipProduct = srlVipProduct;
    this.stateView = stateView;
    this.topAppBar = topAppBar;
    this.tvHomepage = tvHomepage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to. The parent, if given, only supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource ID.
    int id;
    missingId: {
      id = R.id.rv_vip_product;
      RecyclerView rvVipProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvVipProduct == null) {
        break missingId;
      }

      id = R.id.srl_vip_product;
      SmartRefreshLayout srlVipProduct = ViewBindings.findChildViewById(rootView, id);
      if (srlVipProduct == null) {
        break missingId;
      }

      id = R.id.state_view;
      // Looked up as a plain View because it is passed straight to the nested binding's bind
      // instead of being stored.
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Runs before topAppBar and tv_homepage are checked, so any exception from the nested bind
      // surfaces ahead of a missing later view. A nested binding built here is dropped if a later
      // lookup fails.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_homepage;
      TextView tvHomepage = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepage == null) {
        break missingId;
      }

      return new FragmentVipProductBinding((LinearLayout) rootView, rvVipProduct, srlVipProduct,
          binding_stateView, topAppBar, tvHomepage);
    }
    // Reached only through a break, where id still holds the last ID tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
