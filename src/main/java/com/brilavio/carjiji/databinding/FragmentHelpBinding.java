/*
 * Gives typed access to five child views of a LinearLayout-rooted layout, among them a
 * MaterialButtonToggleGroup and a ViewPager2. Either inflate overload builds the root and hands it
 * to bind, which resolves the five ids in a fixed order. bind then returns a fully populated
 * instance or throws NullPointerException for the first id it cannot find.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.brilavio.carjiji.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFeedback;

  @NonNull
  public final MaterialButton btnProblem;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final ViewPager2 vpHelp;

  /**
   * btnFeedback and btnProblem share a type and sit side by side, so swapping them in bind's call
   * compiles but binds each name to the other button.
   */
  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnFeedback,
      @NonNull MaterialButton btnProblem, @NonNull MaterialButtonToggleGroup toggleGroup,
      @NonNull MaterialToolbar topAppBar, @NonNull ViewPager2 vpHelp) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnProblem = btnProblem;
    this.toggleGroup = toggleGroup;
    this.topAppBar = topAppBar;
    this.vpHelp = vpHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; with parent null and attachToParent true,
    // addView on the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported below.
    int id;
    // Example: if btn_feedback and btn_problem exist but toggle_group does not, the third break
    // leaves id at R.id.toggle_group, and topAppBar and vp_help are never searched.
    missingId: {
      id = R.id.btn_feedback;
      MaterialButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_problem;
      MaterialButton btnProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnProblem == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.vp_help;
      ViewPager2 vpHelp = ViewBindings.findChildViewById(rootView, id);
      if (vpHelp == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout, even after all
      // five lookups succeed.
      return new FragmentHelpBinding((LinearLayout) rootView, btnFeedback, btnProblem, toggleGroup,
          topAppBar, vpHelp);
    }
    // id holds the first id that failed, for example "Missing required view with ID:
    // com.brilavio.carjiji:id/vp_help".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
