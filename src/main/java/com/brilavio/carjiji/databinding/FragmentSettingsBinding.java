/*
 * Ties the fragment_settings layout, whose root must be a LinearLayout, to typed references for
 * its eight named views. inflate builds the tree and passes its root to bind, which can also be
 * called directly on an existing tree. bind checks each id in a fixed order and constructs an
 * instance only after all are found. The first id not found ends the lookups with a
 * NullPointerException carrying its resource name, and every field is then fixed for the life of
 * the instance.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final ListTile tlAccount;

  @NonNull
  public final ListTile tlClearCache;

  @NonNull
  public final ListTile tlPrivacyPolicy;

  @NonNull
  public final ListTile tlUserAgreement;

  @NonNull
  public final ListTile tlUserInfo;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvLogout;

  /**
   * Does no checks of its own; it relies on bind having found every view first, and the arguments
   * must follow the field order.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLogout,
      @NonNull ListTile tlAccount, @NonNull ListTile tlClearCache, @NonNull ListTile tlPrivacyPolicy,
      @NonNull ListTile tlUserAgreement, @NonNull ListTile tlUserInfo,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.llLogout = llLogout;
    this.tlAccount = tlAccount;
    this.tlClearCache = tlClearCache;
    this.tlPrivacyPolicy = tlPrivacyPolicy;
    this.tlUserAgreement = tlUserAgreement;
    this.tlUserInfo = tlUserInfo;
    this.topAppBar = topAppBar;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-suited layout params, and
    // inflate still returns the layout's own root for bind to search.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a layout that lacks a required view is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    // Eight lookups run in the listed order and stop at the first failure, with id left holding
    // the id that failed.
    missingId: {
      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.tl_account;
      ListTile tlAccount = ViewBindings.findChildViewById(rootView, id);
      if (tlAccount == null) {
        break missingId;
      }

      id = R.id.tl_clear_cache;
      ListTile tlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tlClearCache == null) {
        break missingId;
      }

      id = R.id.tl_privacy_policy;
      ListTile tlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tl_user_agreement;
      ListTile tlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tlUserAgreement == null) {
        break missingId;
      }

      id = R.id.tl_user_info;
      ListTile tlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlUserInfo == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, llLogout, tlAccount, tlClearCache,
          tlPrivacyPolicy, tlUserAgreement, tlUserInfo, topAppBar, tvLogout);
    }
    // Example: if tl_user_info is absent, the five lookups before it succeed, id keeps
    // R.id.tl_user_info, and the message ends with id/tl_user_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
