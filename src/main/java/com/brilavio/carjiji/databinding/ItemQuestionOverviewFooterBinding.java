/*
 * Wraps the item_question_overview_footer layout and exposes its clear button as a MaterialButton.
 * inflate creates the tree and calls bind. bind needs btn_clear beneath a FrameLayout root, and
 * otherwise throws naming that id.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brilavio.carjiji.R;

/**
 * Footer of the question overview holding the clear button.
 */
public final class ItemQuestionOverviewFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  /**
   * Private, so btnClear is set only by bind, after the lookup has found it.
   */
  private ItemQuestionOverviewFooterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnClear) {
    this.rootView = rootView;
    this.btnClear = btnClear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionOverviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionOverviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the new root rather than the parent. The
    // attachToParent flag is honoured by the addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_question_overview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionOverviewFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_clear;
      // The generic result is cast to MaterialButton on assignment, so a btn_clear of another view
      // type throws ClassCastException rather than giving null.
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      // Assumes a FrameLayout root. Another root type throws ClassCastException.
      return new ItemQuestionOverviewFooterBinding((FrameLayout) rootView, btnClear);
    }
    // With a single lookup, the only id this can report is btn_clear, shown as
    // com.brilavio.carjiji:id/btn_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
