/*
 * Wraps the inflated cash account edit layout, whose root is a ConstraintLayout, and gives typed,
 * non-null access to its thirteen required child views. Callers get an instance from either
 * inflate method, which inflates the layout and passes the result to bind, or by calling bind on a
 * view tree they already hold. bind looks up every child by id in a fixed order and builds the
 * object only when all thirteen are found, so no public field needs a null check.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brilavio.carjiji.R;

public final class FragmentCashAccountEditBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MaterialRadioButton rbAccountType;

  @NonNull
  public final MaterialRadioButton rbSetDefault;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Private, so bind is the only caller and passes each argument only after its null check; every
   * field is assigned once here and never changes.
   */
  private FragmentCashAccountEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialCardView cvContent,
      @NonNull EditText etAccount, @NonNull EditText etName,
      @NonNull MaterialRadioButton rbAccountType, @NonNull MaterialRadioButton rbSetDefault,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountInfo, @NonNull TextView tvAccountType, @NonNull TextView tvName,
      @NonNull TextView tvTips, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvContent = cvContent;
    this.etAccount = etAccount;
    this.etName = etName;
    this.rbAccountType = rbAccountType;
    this.rbSetDefault = rbSetDefault;
    this.topAppBar = topAppBar;
    this.tvAccount = tvAccount;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAccountType = tvAccountType;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so they take effect only once the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, so the returned view is
    // always the layout root and not the parent that bind would otherwise receive. A true
    // attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_cash_account_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashAccountEditBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, id still names the view that
    // was not found.
    int id;
    // Leaving this labeled block skips the constructor and falls through to the throw; reaching
    // its end means every view was found.
    missingId: {
      id = R.id.btn_save;
      // Searches the descendants of rootView and yields null when none has the id; a view with the
      // id but another class fails the assignment with ClassCastException.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_content;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rb_account_type;
      MaterialRadioButton rbAccountType = ViewBindings.findChildViewById(rootView, id);
      if (rbAccountType == null) {
        break missingId;
      }

      id = R.id.rb_set_default;
      MaterialRadioButton rbSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbSetDefault == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_info;
      TextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws even though every child
      // was found.
      return new FragmentCashAccountEditBinding((ConstraintLayout) rootView, btnSave, cvContent,
          etAccount, etName, rbAccountType, rbSetDefault, topAppBar, tvAccount, tvAccountInfo,
          tvAccountType, tvName, tvTips, tvUnbind);
    }
    // Example: if btn_save, cv_content and et_account are found but et_name is not, id equals
    // R.id.et_name, so the message names that resource and the nine later views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
