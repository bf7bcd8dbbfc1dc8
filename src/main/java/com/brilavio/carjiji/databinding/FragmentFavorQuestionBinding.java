/*
 * Wraps the fragment_favor_question layout. Its root is a CoordinatorLayout, and four of its
 * children are resolved once into final fields. inflate creates the tree and then delegates to
 * bind, so both entry points share the same checks. bind fails fast on the first absent child,
 * using the id variable that each step updates to say which one it was.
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

public final class FragmentFavorQuestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAnswerMode;

  @NonNull
  public final MaterialButton btnReciteMode;

  @NonNull
  public final MaterialButtonToggleGroup tgMode;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentFavorQuestionBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentFavorQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavorQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root itself, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.fragment_favor_question, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation; a null parent together with true throws here before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavorQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names the child that was
      // null; for example, with tg_mode missing, the message names tg_mode, and topAppBar is never
      // looked up.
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
      // Assigning to a typed local checks the found view's class, so a view with this id but of
      // another class throws ClassCastException here.
      MaterialButtonToggleGroup tgMode = ViewBindings.findChildViewById(rootView, id);
      if (tgMode == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a CoordinatorLayout or
      // this cast throws.
      return new FragmentFavorQuestionBinding((CoordinatorLayout) rootView, btnAnswerMode,
          btnReciteMode, tgMode, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view is turned into a NullPointerException; callers that want to survive it must
    // catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
