/*
 * Binds the fragment_earnings_detail layout, whose root is a LinearLayout, to typed fields for
 * five ListTile rows, a toolbar and a money text. inflate produces the root and forwards it to
 * bind. bind resolves the seven children in order and returns a binding only when all are present;
 * otherwise it throws, naming the first absent ID.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.dorritix.listtile.ListTile;
import com.brilavio.carjiji.R;

public final class FragmentEarningsDetailBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that type; a root of any other class
   * fails in that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListTile tlAccount;

  @NonNull
  public final ListTile tlCreateTime;

  @NonNull
  public final ListTile tlCustomService;

  @NonNull
  public final ListTile tlOrderNo;

  @NonNull
  public final ListTile tlSource;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views that were all
   * found.
   */
  private FragmentEarningsDetailBinding(@NonNull LinearLayout rootView, @NonNull ListTile tlAccount,
      @NonNull ListTile tlCreateTime, @NonNull ListTile tlCustomService,
      @NonNull ListTile tlOrderNo, @NonNull ListTile tlSource, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tlAccount = tlAccount;
    this.tlCreateTime = tlCreateTime;
    this.tlCustomService = tlCustomService;
    this.tlOrderNo = tlOrderNo;
    this.tlSource = tlSource;
    this.topAppBar = topAppBar;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching is done
    // explicitly by addView; passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_earnings_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The block exits early on the first missing view, and the ID assigned just before that check
    // is the one left in id.
    missingId: {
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

      id = R.id.tl_order_no;
      ListTile tlOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tlOrderNo == null) {
        break missingId;
      }

      id = R.id.tl_source;
      ListTile tlSource = ViewBindings.findChildViewById(rootView, id);
      if (tlSource == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Only reached after every lookup returned non-null, which is why each constructor argument
      // can be marked @NonNull.
      return new FragmentEarningsDetailBinding((LinearLayout) rootView, tlAccount, tlCreateTime,
          tlCustomService, tlOrderNo, tlSource, topAppBar, tvMoney);
    }
    // The id always comes from R.id, so it names a resource that getResourceName can resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown here instead of returning a binding with a null field, so every field of a returned
    // binding can be used without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
