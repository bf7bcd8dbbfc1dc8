/*
 * Supplies typed references to the practice fragment's views: two mode buttons, a
 * MaterialButtonToggleGroup and the top app bar. inflate loads R.layout.fragment_practice and
 * forwards the root to bind. bind finds each view beneath that root in turn and builds an instance
 * only when all four are present; otherwise it throws with the first missing id.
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

public final class FragmentPracticeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAnswerMode;

  @NonNull
  public final MaterialButton btnReciteMode;

  /**
   * Looked up by its own id, separately from the two buttons, so all three references are
   * available even if the buttons sit inside the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup tgMode;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentPracticeBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps the returned root the layout's
    // CoordinatorLayout, which bind casts to. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run btn_answer_mode, btn_recite_mode, tg_mode, topAppBar. If tg_mode is absent, the
    // break leaves id at tg_mode and the error names it even when topAppBar is missing too.
    missingId: {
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

      return new FragmentPracticeBinding((CoordinatorLayout) rootView, btnAnswerMode, btnReciteMode,
          tgMode, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
