/*
 * Binds the cash-out detail layout, rooted in a LinearLayout, to typed non-null references for its
 * seventeen required children: three CheckedTextViews, two plain Views, an ImageView, seven
 * ListTile widgets, a MaterialToolbar and three TextViews. Both inflate overloads end in bind,
 * which looks each child up by id in declaration order and either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find. An instance
 * therefore never carries a null field.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dorritix.listtile.ListTile;
import com.brilavio.carjiji.R;

public final class FragmentCashOutDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with its LinearLayout type, so callers can use
   * LinearLayout methods on it directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctvProgress1;

  @NonNull
  public final CheckedTextView ctvProgress2;

  @NonNull
  public final CheckedTextView ctvProgress3;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View dashLine1;

  @NonNull
  public final View dashLine2;

  @NonNull
  public final ImageView ivAccountType;

  @NonNull
  public final ListTile tlAccount;

  @NonNull
  public final ListTile tlCreateTime;

  @NonNull
  public final ListTile tlCustomService;

  @NonNull
  public final ListTile tlDesc;

  @NonNull
  public final ListTile tlEstimateTime;

  @NonNull
  public final ListTile tlOrderNo;

  @NonNull
  public final ListTile tlProgressLabel;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  /**
   * Arguments are positional and bind passes them in exactly this order, so adding a view means a
   * new field, a new parameter here and a matching argument in the call from bind.
   */
  private FragmentCashOutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvProgress1, @NonNull CheckedTextView ctvProgress2,
      @NonNull CheckedTextView ctvProgress3, @NonNull View dashLine1, @NonNull View dashLine2,
      @NonNull ImageView ivAccountType, @NonNull ListTile tlAccount, @NonNull ListTile tlCreateTime,
      @NonNull ListTile tlCustomService, @NonNull ListTile tlDesc, @NonNull ListTile tlEstimateTime,
      @NonNull ListTile tlOrderNo, @NonNull ListTile tlProgressLabel,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvAccountType,
      @NonNull TextView tvMoney, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ctvProgress1 = ctvProgress1;
    this.ctvProgress2 = ctvProgress2;
    this.ctvProgress3 = ctvProgress3;
    this.dashLine1 = dashLine1;
    this.dashLine2 = dashLine2;
    this.ivAccountType = ivAccountType;
    this.tlAccount = tlAccount;
    this.tlCreateTime = tlCreateTime;
    this.tlCustomService = tlCustomService;
    this.tlDesc = tlDesc;
    this.tlEstimateTime = tlEstimateTime;
    this.tlOrderNo = tlOrderNo;
    this.tlProgressLabel = tlProgressLabel;
    this.topAppBar = topAppBar;
    this.tvAccountType = tvAccountType;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container: no parent and no attaching, so the root's layout_
    // attributes stay unresolved until the caller places the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself; attaching, when
    // asked for, is done by hand and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cash_out_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early exit it holds the id of the missing view.
    int id;
    // Breaking out of this block bypasses the return and reaches the throw; completing it means
    // all seventeen lookups succeeded.
    missingId: {
      id = R.id.ctv_progress_1;
      CheckedTextView ctvProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (ctvProgress1 == null) {
        break missingId;
      }

      id = R.id.ctv_progress_2;
      CheckedTextView ctvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (ctvProgress2 == null) {
        break missingId;
      }

      id = R.id.ctv_progress_3;
      CheckedTextView ctvProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (ctvProgress3 == null) {
        break missingId;
      }

      id = R.id.dash_line_1;
      // With a View target any class matches, unlike the typed lookups, where a view of the wrong
      // class throws ClassCastException on assignment.
      View dashLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine1 == null) {
        break missingId;
      }

      id = R.id.dash_line_2;
      View dashLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine2 == null) {
        break missingId;
      }

      id = R.id.iv_account_type;
      ImageView ivAccountType = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountType == null) {
        break missingId;
      }

      id = R.id.tl_account;
      ListTile tlAccount = ViewBindings.findChildViewById(rootView, id);
      if (tlAccount == null) {
        break missingId;
      }

      id = R.id.tl_create_time;
      ListTile tlCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tlCreateTime == null) {
        break missingId;
      }

      id = R.id.tl_custom_service;
      ListTile tlCustomService = ViewBindings.findChildViewById(rootView, id);
      if (tlCustomService == null) {
        break missingId;
      }

      id = R.id.tl_desc;
      ListTile tlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tlDesc == null) {
        break missingId;
      }

      id = R.id.tl_estimate_time;
      ListTile tlEstimateTime = ViewBindings.findChildViewById(rootView, id);
      if (tlEstimateTime == null) {
        break missingId;
      }

      id = R.id.tl_order_no;
      ListTile tlOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tlOrderNo == null) {
        break missingId;
      }

      id = R.id.tl_progress_label;
      ListTile tlProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tlProgressLabel == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root fails this cast with
      // ClassCastException.
      return new FragmentCashOutDetailBinding((LinearLayout) rootView, ctvProgress1, ctvProgress2,
          ctvProgress3, dashLine1, dashLine2, ivAccountType, tlAccount, tlCreateTime,
          tlCustomService, tlDesc, tlEstimateTime, tlOrderNo, tlProgressLabel, topAppBar,
          tvAccountType, tvMoney, tvStatus);
    }
    // Example: if the first sixteen views are found but tv_status is not, id is R.id.tv_status,
    // and getResourceName turns it into the fully qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
