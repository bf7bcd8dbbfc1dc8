package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

/**
 * Binds the complete purchase-record list layout, whose FrameLayout root holds a RecyclerView, a
 * SmartRefreshLayout and an included state view; there is no toolbar in this layout. Either
 * inflate overload builds the tree and defers to bind. bind locates the three children in order,
 * wraps the state view in a LayoutStateViewBinding, and throws a NullPointerException naming the
 * first id it cannot find.
 */
public final class FragmentBoughtRecordAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBoughtRecordAll;

  @NonNull
  public final SmartRefreshLayout srlBoughtRecordAll;

  /**
   * A nested binding built from the view whose id is state_view, not the view itself.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  private FragmentBoughtRecordAllBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvBoughtRecordAll, @NonNull SmartRefreshLayout srlBoughtRecordAll,
      @NonNull LayoutStateViewBinding stateView) {
    this.rootView = rootView;
    this.rvBoughtRecordAll = rvBoughtRecordAll;
    this.srlBoughtRecordAll = srlBoughtRecordAll;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoughtRecordAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoughtRecordAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root goes in through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bought_record_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoughtRecordAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is rv_bought_record_all, srl_bought_record_all, state_view; if only state_view is
    // absent, the first two lookups succeed and the message names state_view.
    missingId: {
      id = R.id.rv_bought_record_all;
      RecyclerView rvBoughtRecordAll = ViewBindings.findChildViewById(rootView, id);
      if (rvBoughtRecordAll == null) {
        break missingId;
      }

      id = R.id.srl_bought_record_all;
      SmartRefreshLayout srlBoughtRecordAll = ViewBindings.findChildViewById(rootView, id);
      if (srlBoughtRecordAll == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // The included layout is bound only after its root is found, since the nested bind receives
      // that view directly.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      // The cast requires the layout's root to be a FrameLayout, the type getRoot returns.
      return new FragmentBoughtRecordAllBinding((FrameLayout) rootView, rvBoughtRecordAll,
          srlBoughtRecordAll, binding_stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
