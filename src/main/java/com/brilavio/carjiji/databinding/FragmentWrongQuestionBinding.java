/*
 * Binds the fragment_wrong_question layout, rooted at a CoordinatorLayout, to typed fields for a
 * toggle group, two buttons and a toolbar. Inflation delegates to bind, which finds the children
 * in a fixed order and throws with the resource name of the first missing one.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.brilavio.carjiji.R;

public final class FragmentWrongQuestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAnswerMode;

  @NonNull
  public final MaterialButton btnReciteMode;

  /**
   * The toggle group and both buttons are bound as separate fields, and the binding sets no
   * listener or checked state on any of them.
   */
  @NonNull
  public final MaterialButtonToggleGroup tgMode;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentWrongQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAnswerMode, @NonNull MaterialButton btnReciteMode,
      @NonNull MaterialButtonToggleGroup tgMode, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.btnAnswerMode = btnAnswerMode;
    this.btnReciteMode = btnReciteMode;
    this.tgMode = tgMode;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater creates no layout params for the root and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, and parent
    // must be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource ID.
    int id;
    missingId: {
      // Buttons are looked up before tg_mode, so when both a button and the group are missing, the
      // error names the button.
      id = R.id.btn_answer_mode;
      MaterialButton btnAnswerMode = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerMode == null) {
        break missingId;
      }

      id = R.id.btn_recite_mode;
      MaterialButton btnReciteMode = ViewBindings.findChildViewById(rootView, id);
      if (btnReciteMode == null) {
        break missingId;
      }

      id = R.id.tg_mode;
      MaterialButtonToggleGroup tgMode = ViewBindings.findChildViewById(rootView, id);
      if (tgMode == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast makes a root that is not a CoordinatorLayout fail with ClassCastException after
      // all four lookups pass.
      return new FragmentWrongQuestionBinding((CoordinatorLayout) rootView, btnAnswerMode,
          btnReciteMode, tgMode, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
