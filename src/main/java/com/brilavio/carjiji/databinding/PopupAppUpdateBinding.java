/*
 * Binds the two buttons and four text views of the popup_app_update layout (version, date, size
 * and release notes) to final fields, so the popup can fill them and attach click handlers.
 * inflate builds the view tree and passes the root to bind, and bind can also wrap a root inflated
 * elsewhere. bind resolves the six children in a fixed order, buttons first, and returns only when
 * every one is found; otherwise it throws, naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.brilavio.carjiji.R;

/**
 * Binding for popup_app_update: version, release date, size, release notes and the two buttons.
 */
public final class PopupAppUpdateBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, for callers that need to show the whole popup
   * content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVersion;

  private PopupAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull TextView tvContent, @NonNull TextView tvSize,
      @NonNull TextView tvTime, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_app_update, parent, false);
    // The root is added before bind runs, so a failed bind leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On break, id holds the first id in lookup order whose view is missing. For example, if both
    // btn_confirm and tv_version are absent, btn_confirm is reported because it is checked second
    // and tv_version last.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById is generic, so its result is cast to MaterialButton on assignment. A
      // view with this id of a different type would throw ClassCastException here.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new PopupAppUpdateBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvContent,
          tvSize, tvTime, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries getResourceName's package:type/entry form of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
