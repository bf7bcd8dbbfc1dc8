/*
 * Exposes the views of the fragment_earnings layout as typed fields: three earnings cards with
 * value and label texts, a RecyclerView, a SmartRefreshLayout, a toolbar, a filter text and a
 * nested state-view binding. inflate builds the view tree and passes its root to bind. bind looks
 * up seventeen children in a fixed order and either builds the binding from all of them or throws,
 * naming the first one missing. The private constructor sets every field once, so a binding keeps
 * the views found when it was built.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentEarningsBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, and getRoot returns that narrower type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvSurplusEarnings;

  @NonNull
  public final MaterialCardView cvTodayEarnings;

  @NonNull
  public final MaterialCardView cvTotalEarnings;

  /**
   * Typed as plain View, so only View members are reachable through this field without a cast.
   */
  @NonNull
  public final View ivTopBg;

  @NonNull
  public final RecyclerView rvEarnings;

  @NonNull
  public final SmartRefreshLayout srlEarnings;

  /**
   * Holds a binding for the included layout rather than the View itself; the included layout's
   * views are reached through this object.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvCashOutDesc;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSurplusEarnings;

  @NonNull
  public final TextView tvSurplusEarningsLabel;

  @NonNull
  public final TextView tvTodayEarnings;

  @NonNull
  public final TextView tvTodayEarningsLabel;

  @NonNull
  public final TextView tvTotalEarnings;

  @NonNull
  public final TextView tvTotalEarningsLabel;

  private FragmentEarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvSurplusEarnings, @NonNull MaterialCardView cvTodayEarnings,
      @NonNull MaterialCardView cvTotalEarnings, @NonNull View ivTopBg,
      @NonNull RecyclerView rvEarnings, @NonNull SmartRefreshLayout srlEarnings,
      @NonNull LayoutStateViewBinding stateView, @NonNull View statusBarView,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvCashOutDesc,
      @NonNull TextView tvFilter, @NonNull TextView tvSurplusEarnings,
      @NonNull TextView tvSurplusEarningsLabel, @NonNull TextView tvTodayEarnings,
      @NonNull TextView tvTodayEarningsLabel, @NonNull TextView tvTotalEarnings,
      @NonNull TextView tvTotalEarningsLabel) {
    // Only bind calls this constructor, after every lookup has returned non-null, which is what
    // makes the @NonNull markings on the fields hold.
    this.rootView = rootView;
    this.cvSurplusEarnings = cvSurplusEarnings;
    this.cvTodayEarnings = cvTodayEarnings;
    this.cvTotalEarnings = cvTotalEarnings;
    this.ivTopBg = ivTopBg;
    this.rvEarnings = rvEarnings;
    this.srlEarnings = srlEarnings;
    this.stateView = stateView;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvCashOutDesc = tvCashOutDesc;
    this.tvFilter = tvFilter;
    this.tvSurplusEarnings = tvSurplusEarnings;
    this.tvSurplusEarningsLabel = tvSurplusEarningsLabel;
    this.tvTodayEarnings = tvTodayEarnings;
    this.tvTodayEarningsLabel = tvTodayEarningsLabel;
    this.tvTotalEarnings = tvTotalEarnings;
    this.tvTotalEarningsLabel = tvTotalEarningsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so inflation can derive layout params; attaching happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null. id then holds that view's ID
    // for the error below, and the views found before it are discarded.
    missingId: {
      id = R.id.cv_surplus_earnings;
      MaterialCardView cvSurplusEarnings = ViewBindings.findChildViewById(rootView, id);
      if (cvSurplusEarnings == null) {
        break missingId;
      }

      id = R.id.cv_today_earnings;
      MaterialCardView cvTodayEarnings = ViewBindings.findChildViewById(rootView, id);
      if (cvTodayEarnings == null) {
        break missingId;
      }

      id = R.id.cv_total_earnings;
      MaterialCardView cvTotalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalEarnings == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_earnings;
      RecyclerView rvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (rvEarnings == null) {
        break missingId;
      }

      id = R.id.srl_earnings;
      SmartRefreshLayout srlEarnings = ViewBindings.findChildViewById(rootView, id);
      if (srlEarnings == null) {
        break missingId;
      }

      id = R.id.state_view;
      // The included layout's root is found like any other child, but only as a View; it is turned
      // into a typed binding on the next step.
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the later lookups, so
      // this nested bind runs even when a view further down turns out to be missing.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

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

      id = R.id.tv_cash_out_desc;
      TextView tvCashOutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutDesc == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_surplus_earnings;
      TextView tvSurplusEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusEarnings == null) {
        break missingId;
      }

      id = R.id.tv_surplus_earnings_label;
      TextView tvSurplusEarningsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusEarningsLabel == null) {
        break missingId;
      }

      id = R.id.tv_today_earnings;
      TextView tvTodayEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayEarnings == null) {
        break missingId;
      }

      id = R.id.tv_today_earnings_label;
      TextView tvTodayEarningsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayEarningsLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_earnings;
      TextView tvTotalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarnings == null) {
        break missingId;
      }

      id = R.id.tv_total_earnings_label;
      TextView tvTotalEarningsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarningsLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new FragmentEarningsBinding((ConstraintLayout) rootView, cvSurplusEarnings,
          cvTodayEarnings, cvTotalEarnings, ivTopBg, rvEarnings, srlEarnings,
          binding_stateView, statusBarView, topAppBar, tvCashOutDesc,
          tvFilter, tvSurplusEarnings, tvSurplusEarningsLabel, tvTodayEarnings,
          tvTodayEarningsLabel, tvTotalEarnings, tvTotalEarningsLabel);
    }
    // Turns the integer ID into its resource name in package:type/name form, so a missing
    // tv_filter is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
