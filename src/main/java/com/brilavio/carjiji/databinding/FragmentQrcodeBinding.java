/*
 * Holds typed references to the views of the fragment_qrcode layout, rooted in a ConstraintLayout.
 * The inflate overloads produce the root and pass it to bind. bind resolves the ids in order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brilavio.carjiji.R;

public final class FragmentQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialCardView cvQrcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvInviteCode;

  private FragmentQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCopy,
      @NonNull MaterialCardView cvQrcode, @NonNull ImageView ivQrcode,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvInviteCode) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.cvQrcode = cvQrcode;
    this.ivQrcode = ivQrcode;
    this.topAppBar = topAppBar;
    this.tvInviteCode = tvInviteCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and passed to bind.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The id is saved before each lookup so an early break leaves it naming the missing view. For
    // example, if both iv_qrcode and tv_invite_code are absent, only iv_qrcode is reported.
    missingId: {
      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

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

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      // Runs only when all lookups succeed. rootView must be a ConstraintLayout for this cast.
      return new FragmentQrcodeBinding((ConstraintLayout) rootView, btnCopy, cvQrcode, ivQrcode,
          topAppBar, tvInviteCode);
    }
    // Turns the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
