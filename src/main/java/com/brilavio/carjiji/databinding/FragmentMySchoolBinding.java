/*
 * Binds the views of the fragment_my_school layout: a LinearLayout root holding a toolbar, a text
 * view, a frame, a refresh layout, a RecyclerView and a nested state view. The inflate overloads
 * build the tree and hand its root to bind. bind finds each child by id and returns a fully filled
 * binding, or throws naming the first id it could not find. All fields are final, so the
 * references stay fixed for the life of the binding.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentMySchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSchool;

  @NonNull
  public final RecyclerView rvSchool;

  @NonNull
  public final SmartRefreshLayout srlSchool;

  /**
   * Held as its own binding built from the state_view subtree, so that subtree's children are
   * reached through it rather than through a raw View.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAssociate;

  private FragmentMySchoolBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSchool,
      @NonNull RecyclerView rvSchool, @NonNull SmartRefreshLayout srlSchool,
      @NonNull LayoutStateViewBinding stateView, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvAssociate) {
    this.rootView = rootView;
    this.flSchool = flSchool;
    this.rvSchool = rvSchool;
    this.srlSchool = srlSchool;
    this.stateView = stateView;
    this.topAppBar = topAppBar;
    this.tvAssociate = tvAssociate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so inflate returns the layout's own root, which is what
    // bind needs; passing true would return the parent instead. The parent, when given, only
    // supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_my_school, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySchoolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing view. For
    // example, if fl_school is present but rv_school is absent, the throw reports rv_school.
    missingId: {
      id = R.id.fl_school;
      FrameLayout flSchool = ViewBindings.findChildViewById(rootView, id);
      if (flSchool == null) {
        break missingId;
      }

      id = R.id.rv_school;
      RecyclerView rvSchool = ViewBindings.findChildViewById(rootView, id);
      if (rvSchool == null) {
        break missingId;
      }

      id = R.id.srl_school;
      SmartRefreshLayout srlSchool = ViewBindings.findChildViewById(rootView, id);
      if (srlSchool == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_associate;
      TextView tvAssociate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociate == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's LinearLayout root.
      return new FragmentMySchoolBinding((LinearLayout) rootView, flSchool, rvSchool, srlSchool,
          binding_stateView, topAppBar, tvAssociate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
