/*
 * Gives typed access to the views of the fragment_exam layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up five required children by id and calls the
 * private constructor only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id it could not find. Callers then read the public fields and get the
 * LinearLayout root through getRoot.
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

public final class FragmentExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabsLesson;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 vpLesson;

  private FragmentExamBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabsLesson,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvMore, @NonNull TextView tvSearch,
      @NonNull ViewPager2 vpLesson) {
    this.rootView = rootView;
    this.tabsLesson = tabsLesson;
    this.topAppBar = topAppBar;
    this.tvMore = tvMore;
    this.tvSearch = tvSearch;
    this.vpLesson = vpLesson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the tree comes back detached, and the inflater applies
    // no parent layout params to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so the inflater returns the inflated root rather than the parent;
    // any attachment happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_exam, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The lookups run in this fixed order, so the first missing view is the one reported; if
      // topAppBar and vp_lesson are both absent, id stops at R.id.topAppBar.
      id = R.id.tabs_lesson;
      TabLayout tabsLesson = ViewBindings.findChildViewById(rootView, id);
      if (tabsLesson == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_lesson;
      ViewPager2 vpLesson = ViewBindings.findChildViewById(rootView, id);
      if (vpLesson == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root of another type fails with
      // ClassCastException instead.
      return new FragmentExamBinding((LinearLayout) rootView, tabsLesson, topAppBar, tvMore,
          tvSearch, vpLesson);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
