/*
 * Binds the popup_license_bubble_attach layout and exposes its single text, tvCar, as a field. The
 * inflate overloads inflate the layout detached and attach it only on request. They then hand the
 * root to bind(), which confirms that tv_car is present before building the binding. If tv_car is
 * absent, bind() throws an error naming it.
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
 * Bubble menu of the homepage licence selector.
 */
public final class PopupLicenseBubbleAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCar;

  /**
   * Private, so a binding only exists after bind() has found tv_car.
   */
  private PopupLicenseBubbleAttachBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCar) {
    this.rootView = rootView;
    this.tvCar = tvCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLicenseBubbleAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLicenseBubbleAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the parent only lends layout params, and
    // attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_license_bubble_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLicenseBubbleAttachBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // tv_car is the only required child, so it is the only id the missing-view message can name.
      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new PopupLicenseBubbleAttachBinding((LinearLayout) rootView, tvCar);
    }
    // Runs only after a failed lookup; the recorded id becomes a readable resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
