/*
 * Gives typed access to the views of the fragment_download_code layout, so callers use fields
 * instead of repeated lookups. inflate builds the view tree and hands its root to bind, and bind
 * can also be called on a root that already exists. bind finds each required child by ID and
 * throws if one is absent, so every field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.brilavio.carjiji.R;

public final class FragmentDownloadCodeBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a root of another type fails with
   * ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvQrcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvDesc;

  private FragmentDownloadCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvQrcode, @NonNull ImageView ivQrcode,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.cvQrcode = cvQrcode;
    this.ivQrcode = ivQrcode;
    this.topAppBar = topAppBar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params, and attaching is done below;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_download_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing ID, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.cv_qrcode;
      MaterialCardView cvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new FragmentDownloadCodeBinding((ConstraintLayout) rootView, cvQrcode, ivQrcode,
          topAppBar, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
