/*
 * Holds typed references to the six required children of the coach layout, five ListTile rows and
 * a MaterialToolbar, under a LinearLayout root. Both inflate methods inflate that layout and
 * delegate to bind, which resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first one missing, so an instance always has every field set.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dorritix.listtile.ListTile;
import com.brilavio.carjiji.R;

public final class FragmentCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListTile tlCoachCashAccount;

  @NonNull
  public final ListTile tlCoachEarnings;

  @NonNull
  public final ListTile tlCoachQrcode;

  @NonNull
  public final ListTile tlCoachSchool;

  @NonNull
  public final ListTile tlCoachStudent;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private and reached only from bind once all six views have passed their null checks; fields
   * are set once and never reassigned.
   */
  private FragmentCoachBinding(@NonNull LinearLayout rootView,
      @NonNull ListTile tlCoachCashAccount, @NonNull ListTile tlCoachEarnings,
      @NonNull ListTile tlCoachQrcode, @NonNull ListTile tlCoachSchool,
      @NonNull ListTile tlCoachStudent, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.tlCoachCashAccount = tlCoachCashAccount;
    this.tlCoachEarnings = tlCoachEarnings;
    this.tlCoachQrcode = tlCoachQrcode;
    this.tlCoachSchool = tlCoachSchool;
    this.tlCoachStudent = tlCoachStudent;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind always receives the LinearLayout root; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so the throw after the block reports the failing id.
    int id;
    // An early break from this block skips the return; only a full pass through all six lookups
    // reaches the constructor.
    missingId: {
      id = R.id.tl_coach_cash_account;
      ListTile tlCoachCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (tlCoachCashAccount == null) {
        break missingId;
      }

      id = R.id.tl_coach_earnings;
      ListTile tlCoachEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tlCoachEarnings == null) {
        break missingId;
      }

      id = R.id.tl_coach_qrcode;
      ListTile tlCoachQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tlCoachQrcode == null) {
        break missingId;
      }

      id = R.id.tl_coach_school;
      ListTile tlCoachSchool = ViewBindings.findChildViewById(rootView, id);
      if (tlCoachSchool == null) {
        break missingId;
      }

      id = R.id.tl_coach_student;
      ListTile tlCoachStudent = ViewBindings.findChildViewById(rootView, id);
      if (tlCoachStudent == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentCoachBinding((LinearLayout) rootView, tlCoachCashAccount, tlCoachEarnings,
          tlCoachQrcode, tlCoachSchool, tlCoachStudent, topAppBar);
    }
    // Example: with tl_coach_cash_account and tl_coach_earnings found but tl_coach_qrcode missing,
    // id is R.id.tl_coach_qrcode and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
