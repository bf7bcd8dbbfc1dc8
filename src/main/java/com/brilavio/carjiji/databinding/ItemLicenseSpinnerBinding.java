/*
 * Wraps the item_license_spinner layout, a lone TextView root, and exposes it both as the root and
 * as tvItem. bind only checks for null and casts, so it never searches for children.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilavio.carjiji.R;

public final class ItemLicenseSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private ItemLicenseSpinnerBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLicenseSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent; use the three-argument overload to get layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLicenseSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_license_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLicenseSpinnerBinding bind(@NonNull View rootView) {
    // Null input is rejected with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root that is not a TextView raises ClassCastException.
    TextView tvItem = (TextView) rootView;

    return new ItemLicenseSpinnerBinding((TextView) rootView, tvItem);
  }
}
