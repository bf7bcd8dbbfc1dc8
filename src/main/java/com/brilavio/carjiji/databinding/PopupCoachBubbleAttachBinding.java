/*
 * Binds the popup_coach_bubble_attach layout and exposes its two option texts as fields. Every
 * inflate path inflates without attaching, optionally adds the root to the given parent and then
 * hands it to bind(). bind() checks that each required child exists before creating the binding.
 * If a child is missing, it throws a NullPointerException that carries that child's resource name.
 * Callers only read the fields after construction.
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

import com.brilavio.carjiji.R;

/**
 * Bubble menu of the coach search screen with the two ways to bind a coach.
 */
public final class PopupCoachBubbleAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindInput;

  @NonNull
  public final TextView tvBindScan;

  /**
   * Only bind() calls this, so both text fields are non-null whenever a binding exists.
   */
  private PopupCoachBubbleAttachBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBindInput, @NonNull TextView tvBindScan) {
    this.rootView = rootView;
    this.tvBindInput = tvBindInput;
    this.tvBindScan = tvBindScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCoachBubbleAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCoachBubbleAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; asking to attach while passing a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.popup_coach_bubble_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCoachBubbleAttachBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // tv_bind_input is checked first, so if both options are absent the error reports
      // tv_bind_input.
      id = R.id.tv_bind_input;
      TextView tvBindInput = ViewBindings.findChildViewById(rootView, id);
      if (tvBindInput == null) {
        break missingId;
      }

      id = R.id.tv_bind_scan;
      TextView tvBindScan = ViewBindings.findChildViewById(rootView, id);
      if (tvBindScan == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new PopupCoachBubbleAttachBinding((LinearLayout) rootView, tvBindInput, tvBindScan);
    }
    // id is left at the value of the failed lookup, which is resolved to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
