/*
 * Binds the fragment_login_scan_code layout, which pairs a CameraX PreviewView with a
 * ViewfinderView overlay, flashlight and album controls, and a toolbar. inflate creates the tree
 * and bind resolves the eight required children by id. Only when all eight are found does bind
 * construct an instance, which exposes them as final fields alongside getRoot. If any id is
 * absent, binding stops with a NullPointerException naming the first one missing.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.king.zxing.ViewfinderView;
import com.brilavio.carjiji.R;

public final class FragmentLoginScanCodeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout root to that class before constructing
   * the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivOpenAlbum;

  @NonNull
  public final PreviewView previewView;

  /**
   * Held as plain View, so the layout may back status_bar_view with any view class; bind checks
   * only that the id exists.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvOpenAlbum;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Private constructor reached only from bind, after every argument has been checked non-null.
   */
  private FragmentLoginScanCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlashlight, @NonNull ImageView ivOpenAlbum,
      @NonNull PreviewView previewView, @NonNull View statusBarView,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvFlashlight,
      @NonNull TextView tvOpenAlbum, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivFlashlight = ivFlashlight;
    this.ivOpenAlbum = ivOpenAlbum;
    this.previewView = previewView;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvFlashlight = tvFlashlight;
    this.tvOpenAlbum = tvOpenAlbum;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. The root stays detached and has no
    // container-derived layout params until a caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's own root, which bind
    // requires. The parent, when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.fragment_login_scan_code, parent, false);
    // Adding to the parent happens here instead, and it requires a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginScanCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The eight checks share this labeled block as one exit. The first failure leaves id pointing
    // at that view, so with preview_view and viewfinder_view both missing, only preview_view,
    // checked third, is reported.
    missingId: {
      id = R.id.iv_flashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }
      id = R.id.iv_open_album;
      ImageView ivOpenAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAlbum == null) {
        break missingId;
      }
      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }
      id = R.id.tv_flashlight;
      TextView tvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlight == null) {
        break missingId;
      }
      id = R.id.tv_open_album;
      TextView tvOpenAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAlbum == null) {
        break missingId;
      }
      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout,
      // even though every child lookup has already succeeded.
      return new FragmentLoginScanCodeBinding((ConstraintLayout) rootView, ivFlashlight,
          ivOpenAlbum, previewView, statusBarView, topAppBar, tvFlashlight, tvOpenAlbum,
          viewfinderView);
    }
    // Turns the missing view's numeric id into its qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
