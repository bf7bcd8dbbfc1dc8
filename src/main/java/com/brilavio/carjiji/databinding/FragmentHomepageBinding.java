/*
 * Gives typed access to the ConstraintLayout root of the fragment_homepage layout and 11 named
 * views: two buttons with matching text views, a card, an image, two lists, a scroll view, a
 * spacer view and a toolbar. inflate builds the tree and hands it to bind. bind verifies each id
 * in turn and constructs the binding only when all 11 exist. The resulting object holds final
 * references only.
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

public final class FragmentHomepageBinding implements ViewBinding {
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
   * Private, so every instance comes through bind, which has already checked all 11 views against
   * null.
   */
  private FragmentHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuy1, @NonNull MaterialButton btnBuy2,
      @NonNull MaterialCardView cvBottom, @NonNull ImageView ivBg, @NonNull RecyclerView rvVip,
      @NonNull RecyclerView rvVip2, @NonNull NestedScrollView scrollView,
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
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams built from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs LayoutParams creation only. The root is added to parent below just when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // A break carries control past the return to the throw, with id set to the lookup that failed.
    missingId: {
      // Checks run from btn_buy_1 to tv_buy_2 and stop at the first gap. If btn_buy_2 and tv_buy_1
      // are both absent, only btn_buy_2 appears in the message.
      id = R.id.btn_buy_1;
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

      // All 11 lookups succeeded. The cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentHomepageBinding((ConstraintLayout) rootView, btnBuy1, btnBuy2, cvBottom,
          ivBg, rvVip, rvVip2, scrollView, statusBarView, topAppBar, tvBuy1, tvBuy2);
    }
    // The resource name, in package:type/entry form, gives a readable id in place of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
