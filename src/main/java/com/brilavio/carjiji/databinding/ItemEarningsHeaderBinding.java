/*
 * Gives typed access to the item_earnings_header layout, a LinearLayout root containing a month
 * text view and a month summary text view. Either inflate overload loads the layout and calls
 * bind, the single place that creates instances. bind checks the two children in order and builds
 * the binding only when both are found. Otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilavio.carjiji.R;

public final class ItemEarningsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthSummary;

  private ItemEarningsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMonth,
      @NonNull TextView tvMonthSummary) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
    this.tvMonthSummary = tvMonthSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the root stays detached and has no parent-supplied
   * layout params.
   */
  @NonNull
  public static ItemEarningsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarningsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root itself, which bind needs for its cast.
    // Adding to parent is a separate step that assumes parent is non-null.
    View root = inflater.inflate(R.layout.item_earnings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarningsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tv_month is checked first, so a layout lacking both children reports tv_month.
    missingId: {
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_summary;
      TextView tvMonthSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSummary == null) {
        break missingId;
      }

      // Unlike the other item layouts here, the root must be a LinearLayout; a different root
      // class throws ClassCastException.
      return new ItemEarningsHeaderBinding((LinearLayout) rootView, tvMonth, tvMonthSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
