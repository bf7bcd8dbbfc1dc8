/*
 * Holds typed references to the views of the fragment_vip layout. Both inflate overloads build the
 * view tree and pass its root to bind, which finds each required child by ID and hands them to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. Fields are
 * final and set once, and a missing child ends binding with an exception naming its resource, so a
 * returned binding never holds a null view.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brilavio.carjiji.R;

public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy1;

  @NonNull
  public final MaterialButton btnBuy2;

  @NonNull
  public final MaterialCardView cvBottom;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final RecyclerView rvVip2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvBuy1;

  @NonNull
  public final TextView tvBuy2;

  /**
   * Private, so bind is the only source of instances, and bind calls it only after every lookup
   * returned non-null.
   */
  private FragmentVipBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBuy1,
      @NonNull MaterialButton btnBuy2, @NonNull MaterialCardView cvBottom, @NonNull ImageView ivBg,
      @NonNull RecyclerView rvVip, @NonNull RecyclerView rvVip2, @NonNull NestedScrollView scrollView,
      @NonNull View statusBarView, @NonNull MaterialToolbar topAppBar, @NonNull TextView tvBuy1,
      @NonNull TextView tvBuy2) {
    this.rootView = rootView;
    this.btnBuy1 = btnBuy1;
    this.btnBuy2 = btnBuy2;
    this.cvBottom = cvBottom;
    this.ivBg = ivBg;
    this.rvVip = rvVip;
    this.rvVip2 = rvVip2;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvBuy1 = tvBuy1;
    this.tvBuy2 = tvBuy2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, but the parent still lets the inflater build layout params for
    // the root. Adding the root to the parent happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    // When attachToParent is true, parent must be non-null, and the root is added before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource ID.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so control reaches the
    // throw with id naming the missing view. Lookups run in a fixed order and stop at the first
    // miss: if btn_buy_1 is found but btn_buy_2 is not, id is R.id.btn_buy_2 and cv_bottom and
    // later IDs are never checked.
    missingId: {
      id = R.id.btn_buy_1;
      // findChildViewById searches the descendants of rootView rather than rootView itself, and
      // returns null when no view carries the ID.
      MaterialButton btnBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy1 == null) {
        break missingId;
      }

      id = R.id.btn_buy_2;
      MaterialButton btnBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy2 == null) {
        break missingId;
      }

      id = R.id.cv_bottom;
      MaterialCardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.rv_vip2;
      RecyclerView rvVip2 = ViewBindings.findChildViewById(rootView, id);
      if (rvVip2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Kept as a plain View, so a widget of any type with this ID passes.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_buy_1;
      TextView tvBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy1 == null) {
        break missingId;
      }

      id = R.id.tv_buy_2;
      TextView tvBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Another root type fails here with
      // ClassCastException even though all children were found.
      return new FragmentVipBinding((ConstraintLayout) rootView, btnBuy1, btnBuy2, cvBottom, ivBg,
          rvVip, rvVip2, scrollView, statusBarView, topAppBar, tvBuy1, tvBuy2);
    }
    // Converts the numeric ID to its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
