/*
 * Ties the fragment_settings_account layout, whose root must be a LinearLayout, to typed
 * references for its three named views. inflate creates the tree and passes its root to bind. bind
 * looks up each id in order and either returns a new instance holding all three or throws a
 * NullPointerException naming the first id it could not find.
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

public final class FragmentSettingsAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListTile tlAccountCancellation;

  @NonNull
  public final ListTile tlModifyPassword;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentSettingsAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ListTile tlAccountCancellation, @NonNull ListTile tlModifyPassword,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.tlAccountCancellation = tlAccountCancellation;
    this.tlModifyPassword = tlModifyPassword;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand below, so bind always gets the layout's
    // own root and not parent.
    View root = inflater.inflate(R.layout.fragment_settings_account, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    // Each id is stored in id before its lookup, so on a break id still names the view that
    // failed, and no later lookups run.
    missingId: {
      id = R.id.tl_account_cancellation;
      ListTile tlAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tlAccountCancellation == null) {
        break missingId;
      }

      id = R.id.tl_modify_password;
      ListTile tlModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlModifyPassword == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout, or this cast throws ClassCastException after all
      // three lookups succeed.
      return new FragmentSettingsAccountBinding((LinearLayout) rootView, tlAccountCancellation,
          tlModifyPassword, topAppBar);
    }
    // Example: if only tl_modify_password is absent, the first lookup passes, id keeps
    // R.id.tl_modify_password, and the message ends with id/tl_modify_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
