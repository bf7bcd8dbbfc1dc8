/*
 * Gathers the child views of the fragment_student layout into one object of typed, final
 * references, so callers can reach each view without looking it up again. The usual path is
 * inflate, which inflates the layout and passes its root to bind. bind can also be called on its
 * own with a root that already exists. bind looks up all fifteen child views by id in a fixed
 * order and builds the object only when every one is found; otherwise it throws, naming the first
 * id it could not find. Every field is final, so the object does not change after construction.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvAllCount;

  @NonNull
  public final MaterialCardView cvStudyCount;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View ivTopBg;

  @NonNull
  public final SwipeMenuRecyclerView rvStudent;

  @NonNull
  public final SmartRefreshLayout srlStudent;

  /**
   * Holds a nested binding rather than a view: bind wraps the state_view child with
   * LayoutStateViewBinding.bind, and callers reach its inner views through this field.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvAllCountLabel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final TextView tvStudyCountLabel;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private FragmentStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvAllCount, @NonNull MaterialCardView cvStudyCount,
      @NonNull TextInputEditText etSearch, @NonNull View ivTopBg,
      @NonNull SwipeMenuRecyclerView rvStudent, @NonNull SmartRefreshLayout srlStudent,
      @NonNull LayoutStateViewBinding stateView, @NonNull View statusBarView,
      @NonNull TextInputLayout tilSearch, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvAllCount, @NonNull TextView tvAllCountLabel, @NonNull TextView tvSearch,
      @NonNull TextView tvStudyCount, @NonNull TextView tvStudyCountLabel) {
    this.rootView = rootView;
    this.cvAllCount = cvAllCount;
    this.cvStudyCount = cvStudyCount;
    this.etSearch = etSearch;
    this.ivTopBg = ivTopBg;
    this.rvStudent = rvStudent;
    this.srlStudent = srlStudent;
    this.stateView = stateView;
    this.statusBarView = statusBarView;
    this.tilSearch = tilSearch;
    this.topAppBar = topAppBar;
    this.tvAllCount = tvAllCount;
    this.tvAllCountLabel = tvAllCountLabel;
    this.tvSearch = tvSearch;
    this.tvStudyCount = tvStudyCount;
    this.tvStudyCountLabel = tvStudyCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards with addView, so parent can still
    // supply layout params during inflation. When attachToParent is true, parent must not be null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing view breaks out with its id.
    int id;
    // Each failed lookup breaks out of this labeled block and jumps straight to the throw below. A
    // full pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.cv_all_count;
      MaterialCardView cvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (cvAllCount == null) {
        break missingId;
      }

      id = R.id.cv_study_count;
      MaterialCardView cvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (cvStudyCount == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_student;
      SwipeMenuRecyclerView rvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudent == null) {
        break missingId;
      }

      id = R.id.srl_student;
      SmartRefreshLayout srlStudent = ViewBindings.findChildViewById(rootView, id);
      if (srlStudent == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // The found child is passed to LayoutStateViewBinding.bind at once, and that nested binding,
      // not the raw view, goes to the constructor.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_all_count_label;
      TextView tvAllCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_study_count;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      id = R.id.tv_study_count_label;
      TextView tvStudyCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCountLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout root is some other type.
      return new FragmentStudentBinding((ConstraintLayout) rootView, cvAllCount, cvStudyCount,
          etSearch, ivTopBg, rvStudent, srlStudent, binding_stateView, statusBarView, tilSearch,
          topAppBar, tvAllCount, tvAllCountLabel, tvSearch, tvStudyCount, tvStudyCountLabel);
    }
    // getResourceName turns the int id into a readable name. For example, if tv_search is missing,
    // the message ends with id/tv_search. When several views are missing, only the first in lookup
    // order is reported. The local variable may share the label's name because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
