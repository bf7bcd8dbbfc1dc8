/*
 * Binds the fragment_wrong layout, rooted at a NestedScrollView, to typed fields. Inflating builds
 * the tree and defers to bind, which resolves nine child views in a fixed order and passes them to
 * the private constructor only after all resolve. The first missing one ends binding with a
 * NullPointerException naming its resource. The fields are final, so one binding stays tied to the
 * tree it was built from.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brilavio.carjiji.R;

public final class FragmentWrongBinding implements ViewBinding {
  /**
   * The scrolling container itself is the root, so getRoot hands out a NestedScrollView and not a
   * layout inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAllComplete;

  @NonNull
  public final MaterialButton btnAllWrong;

  @NonNull
  public final MaterialButton btnTodayComplete;

  @NonNull
  public final MaterialButton btnTodayWrong;

  @NonNull
  public final CircularProgressIndicator piRightRate;

  @NonNull
  public final RecyclerView rvWrongCollection;

  @NonNull
  public final TextView tvRightRate;

  @NonNull
  public final TextView tvRightRateLabel;

  @NonNull
  public final TextView tvWrongBooklet;

  /**
   * Private and reached only from bind, after every argument was checked for null.
   */
  private FragmentWrongBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAllComplete, @NonNull MaterialButton btnAllWrong,
      @NonNull MaterialButton btnTodayComplete, @NonNull MaterialButton btnTodayWrong,
      @NonNull CircularProgressIndicator piRightRate, @NonNull RecyclerView rvWrongCollection,
      @NonNull TextView tvRightRate, @NonNull TextView tvRightRateLabel,
      @NonNull TextView tvWrongBooklet) {
    this.rootView = rootView;
    this.btnAllComplete = btnAllComplete;
    this.btnAllWrong = btnAllWrong;
    this.btnTodayComplete = btnTodayComplete;
    this.btnTodayWrong = btnTodayWrong;
    this.piRightRate = piRightRate;
    this.rvWrongCollection = rvWrongCollection;
    this.tvRightRate = tvRightRate;
    this.tvRightRateLabel = tvRightRateLabel;
    this.tvWrongBooklet = tvWrongBooklet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is used for layout params or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. A true value is handled by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource ID.
    int id;
    // Leaving this block by break skips the return and lands on the throw. Finding all nine views
    // returns from inside it, so the throw is never reached on success.
    missingId: {
      id = R.id.btn_all_complete;
      MaterialButton btnAllComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnAllComplete == null) {
        break missingId;
      }

      id = R.id.btn_all_wrong;
      MaterialButton btnAllWrong = ViewBindings.findChildViewById(rootView, id);
      if (btnAllWrong == null) {
        break missingId;
      }

      id = R.id.btn_today_complete;
      MaterialButton btnTodayComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnTodayComplete == null) {
        break missingId;
      }

      id = R.id.btn_today_wrong;
      MaterialButton btnTodayWrong = ViewBindings.findChildViewById(rootView, id);
      if (btnTodayWrong == null) {
        break missingId;
      }

      id = R.id.pi_right_rate;
      // The generic lookup is assigned to the declared type here, so a view of another class under
      // pi_right_rate fails with ClassCastException rather than a null break.
      CircularProgressIndicator piRightRate = ViewBindings.findChildViewById(rootView, id);
      if (piRightRate == null) {
        break missingId;
      }

      id = R.id.rv_wrong_collection;
      RecyclerView rvWrongCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvWrongCollection == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRate == null) {
        break missingId;
      }

      id = R.id.tv_right_rate_label;
      TextView tvRightRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_wrong_booklet;
      TextView tvWrongBooklet = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongBooklet == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a NestedScrollView.
      return new FragmentWrongBinding((NestedScrollView) rootView, btnAllComplete, btnAllWrong,
          btnTodayComplete, btnTodayWrong, piRightRate, rvWrongCollection, tvRightRate,
          tvRightRateLabel, tvWrongBooklet);
    }
    // If tv_wrong_booklet alone is missing, id was last set to R.id.tv_wrong_booklet, so the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
