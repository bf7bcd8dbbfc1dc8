/*
 * Binds the scan screen layout: a camera PreviewView, a ViewfinderView from the com.king.zxing
 * library, a plain View with id status_bar_view, the toolbar, and image-plus-label pairs for the
 * flashlight and album actions. The inflate overloads produce the tree and call bind. bind
 * resolves all eight children in the order the fields are declared before constructing the
 * binding. Any missing child aborts with a NullPointerException naming its resource, so an
 * instance never exists with some fields unset.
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

public final class FragmentBindScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivOpenAlbum;

  @NonNull
  public final PreviewView previewView;

  /**
   * Typed as plain View, so bind only checks that something with this id exists and accepts any
   * widget class there.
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

  private FragmentBindScanBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBindScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; the optional addView afterwards makes a
    // non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With eight lookups, the error names only the first absent id; for example, if preview_view
    // and tv_flashlight are both missing, id is still preview_view at the break because the later
    // assignment is never reached.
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

      // The cast requires the inflated root to be a ConstraintLayout; the constructor stores it as
      // the value getRoot returns.
      return new FragmentBindScanBinding((ConstraintLayout) rootView, ivFlashlight, ivOpenAlbum,
          previewView, statusBarView, topAppBar, tvFlashlight, tvOpenAlbum, viewfinderView);
    }
    // Reached only through a break, so id is always one of the ids above; getResourceName gives
    // its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
