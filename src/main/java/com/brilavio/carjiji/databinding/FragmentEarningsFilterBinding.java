/*
 * Gives typed access to the fragment_earnings_filter layout: a chip group with two type chips, min
 * and max money inputs, start and end date texts with dividers, labels, a toolbar and a complete
 * text. Every instance comes from bind, called directly or through inflate. bind checks sixteen
 * children in a fixed order and throws on the first absent one. The fields are final and set only
 * by the private constructor, so a binding keeps the views found when it was built; reading their
 * values is left to callers.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;
import com.brilavio.carjiji.R;

public final class FragmentEarningsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group and both chips are found by separate lookups, so each chip is reachable directly
   * without going through the group.
   */
  @NonNull
  public final ChipGroup cgType;

  @NonNull
  public final Chip chipTypeCashOut;

  @NonNull
  public final Chip chipTypeEarnings;

  @NonNull
  public final MaterialDivider dividerEndDate;

  @NonNull
  public final MaterialDivider dividerStartDate;

  /**
   * Plain EditText fields; this class does no parsing or range check on what is typed into either
   * money input.
   */
  @NonNull
  public final EditText etMaxMoney;

  @NonNull
  public final EditText etMinMoney;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTo;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTo;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after all sixteen lookups have succeeded, so no argument is null.
   */
  private FragmentEarningsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup cgType, @NonNull Chip chipTypeCashOut, @NonNull Chip chipTypeEarnings,
      @NonNull MaterialDivider dividerEndDate, @NonNull MaterialDivider dividerStartDate,
      @NonNull EditText etMaxMoney, @NonNull EditText etMinMoney,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvComplete, @NonNull TextView tvDate,
      @NonNull TextView tvDateTo, @NonNull TextView tvEndDate, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyTo, @NonNull TextView tvStartDate, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cgType = cgType;
    this.chipTypeCashOut = chipTypeCashOut;
    this.chipTypeEarnings = chipTypeEarnings;
    this.dividerEndDate = dividerEndDate;
    this.dividerStartDate = dividerStartDate;
    this.etMaxMoney = etMaxMoney;
    this.etMinMoney = etMinMoney;
    this.topAppBar = topAppBar;
    this.tvComplete = tvComplete;
    this.tvDate = tvDate;
    this.tvDateTo = tvDateTo;
    this.tvEndDate = tvEndDate;
    this.tvMoney = tvMoney;
    this.tvMoneyTo = tvMoneyTo;
    this.tvStartDate = tvStartDate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; the explicit addView below attaches the root and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_earnings_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // For example, if chip_type_earnings is absent, id is left as R.id.chip_type_earnings, and the
    // divider, input and text lookups never run.
    missingId: {
      id = R.id.cg_type;
      ChipGroup cgType = ViewBindings.findChildViewById(rootView, id);
      if (cgType == null) {
        break missingId;
      }

      id = R.id.chip_type_cash_out;
      Chip chipTypeCashOut = ViewBindings.findChildViewById(rootView, id);
      if (chipTypeCashOut == null) {
        break missingId;
      }

      id = R.id.chip_type_earnings;
      Chip chipTypeEarnings = ViewBindings.findChildViewById(rootView, id);
      if (chipTypeEarnings == null) {
        break missingId;
      }

      id = R.id.divider_end_date;
      MaterialDivider dividerEndDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerEndDate == null) {
        break missingId;
      }

      id = R.id.divider_start_date;
      MaterialDivider dividerStartDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerStartDate == null) {
        break missingId;
      }

      id = R.id.et_max_money;
      EditText etMaxMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMaxMoney == null) {
        break missingId;
      }

      id = R.id.et_min_money;
      EditText etMinMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMinMoney == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      TextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_to;
      TextView tvMoneyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTo == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // here.
      return new FragmentEarningsFilterBinding((LinearLayout) rootView, cgType, chipTypeCashOut,
          chipTypeEarnings, dividerEndDate, dividerStartDate, etMaxMoney, etMinMoney, topAppBar,
          tvComplete, tvDate, tvDateTo, tvEndDate, tvMoney, tvMoneyTo, tvStartDate, tvType);
    }
    // The resource name replaces the raw integer, so the exception message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
