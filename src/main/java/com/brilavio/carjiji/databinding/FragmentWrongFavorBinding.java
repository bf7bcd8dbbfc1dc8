/*
 * Binds the fragment_wrong_favor layout, a LinearLayout root with tabs and a ViewPager2 beside a
 * toolbar and a text view, to typed fields. The inflate overloads create the tree and call bind,
 * which requires all four children and throws naming the first one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.brilavio.carjiji.R;

public final class FragmentWrongFavorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabsWrongFavor;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvClear;

  /**
   * Held next to tabsWrongFavor without any adapter or mediator, so nothing in this binding links
   * pages to tabs.
   */
  @NonNull
  public final ViewPager2 vpWrongFavor;

  private FragmentWrongFavorBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabsWrongFavor, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvClear, @NonNull ViewPager2 vpWrongFavor) {
    this.rootView = rootView;
    this.tabsWrongFavor = tabsWrongFavor;
    this.topAppBar = topAppBar;
    this.tvClear = tvClear;
    this.vpWrongFavor = vpWrongFavor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent afterwards, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wrong_favor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongFavorBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource ID.
    int id;
    missingId: {
      // Tabs are checked first, so a layout missing both tabs and pager reports tabs_wrong_favor.
      id = R.id.tabs_wrong_favor;
      TabLayout tabsWrongFavor = ViewBindings.findChildViewById(rootView, id);
      if (tabsWrongFavor == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.vp_wrong_favor;
      ViewPager2 vpWrongFavor = ViewBindings.findChildViewById(rootView, id);
      if (vpWrongFavor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentWrongFavorBinding((LinearLayout) rootView, tabsWrongFavor, topAppBar,
          tvClear, vpWrongFavor);
    }
    // Only reached through a break, with id left at the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
