/*
 * Binds the fragment_release_note layout: a LinearLayout root with a toolbar, a SmartRefreshLayout
 * and a RecyclerView. inflate creates the tree and may attach it to a parent. bind then looks up
 * the three views in order and builds the binding only if all of them are present; otherwise it
 * throws with the name of the first missing id.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentReleaseNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list and the refresh layout are separate fields, and this class wires nothing between
   * them.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final SmartRefreshLayout srlItem;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentReleaseNoteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull SmartRefreshLayout srlItem, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.srlItem = srlItem;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_release_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Unlike the fragment bindings with a state_view, there is no nested binding here; all three
      // lookups are plain views.
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.srl_item;
      SmartRefreshLayout srlItem = ViewBindings.findChildViewById(rootView, id);
      if (srlItem == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast requires a LinearLayout root.
      return new FragmentReleaseNoteBinding((LinearLayout) rootView, rvItem, srlItem, topAppBar);
    }
    // Example: if rv_item and srl_item exist but topAppBar does not, id still holds
    // R.id.topAppBar, and that entry's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
