/*
 * Binds the fragment_redeem_zone layout, whose ConstraintLayout root holds a code input, a redeem
 * button, a hint text and a toolbar. inflate builds the tree and may attach it to a parent, then
 * hands it to bind. bind looks the four views up in a fixed order and builds the binding only when
 * all of them are present; otherwise it throws with the name of the first absent id.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.brilavio.carjiji.R;

public final class FragmentRedeemZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRedeem;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvInputTips;

  /**
   * Private and reached only from bind after every lookup has passed, which is why the fields can
   * be marked non-null.
   */
  private FragmentRedeemZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRedeem, @NonNull EditText etCode,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvInputTips) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.etCode = etCode;
    this.topAppBar = topAppBar;
    this.tvInputTips = tvInputTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_redeem_zone, parent, false);
    // With attachToParent true and a null parent, this call throws, since it is made directly on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_redeem;
      MaterialButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // The lookup uses R.id.topAppBar exactly as spelled, so the layout must declare that id with
      // the same camel-case name.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_input_tips;
      TextView tvInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTips == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentRedeemZoneBinding((ConstraintLayout) rootView, btnRedeem, etCode,
          topAppBar, tvInputTips);
    }
    // Example: a tree with btn_redeem and et_code but no topAppBar leaves the block with id set to
    // R.id.topAppBar, and getResourceName turns that id into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
