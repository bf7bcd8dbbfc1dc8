/*
 * Binds the purchase-record container layout: a LinearLayout root with a TabLayout, a toolbar and
 * a ViewPager2, exposed as typed fields. Both inflate overloads create the tree and pass the root
 * to bind. bind resolves tabs_bought_record, topAppBar and vp_bought_record in that order and
 * constructs the binding only if none is missing; otherwise it throws a NullPointerException
 * naming the absent id.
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
import com.google.android.material.tabs.TabLayout;
import com.brilavio.carjiji.R;

public final class FragmentBoughtRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabsBoughtRecord;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final ViewPager2 vpBoughtRecord;

  private FragmentBoughtRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabsBoughtRecord, @NonNull MaterialToolbar topAppBar,
      @NonNull ViewPager2 vpBoughtRecord) {
    this.rootView = rootView;
    this.tabsBoughtRecord = tabsBoughtRecord;
    this.topAppBar = topAppBar;
    this.vpBoughtRecord = vpBoughtRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoughtRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoughtRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so layout parameters still come from parent; a true
    // attachToParent then calls addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bought_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoughtRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the first missing child is reported; for example, with both the toolbar and the pager
    // absent, the break happens at topAppBar and vp_bought_record is never searched.
    missingId: {
      id = R.id.tabs_bought_record;
      TabLayout tabsBoughtRecord = ViewBindings.findChildViewById(rootView, id);
      if (tabsBoughtRecord == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.vp_bought_record;
      ViewPager2 vpBoughtRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpBoughtRecord == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentBoughtRecordBinding((LinearLayout) rootView, tabsBoughtRecord, topAppBar,
          vpBoughtRecord);
    }
    // getResourceName maps the failing id to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
