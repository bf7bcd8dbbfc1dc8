/*
 * Binds a layout whose views go straight into a caller's container. inflate adds the layout's
 * contents under parent and binds parent itself, so the binding root is that container rather than
 * a view the layout created. bind resolves thirteen required views: a ViewPager2, a RecyclerView,
 * a nested ConstraintLayout, a Barrier, two dividers, a scrim, an image, a button and four text
 * views. It throws when any of them is absent. There is no parentless or attach-flag overload,
 * because the only inflate requires an existing ViewGroup to receive the views.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.brilavio.carjiji.R;

public final class FragmentAnswerQuestionBinding implements ViewBinding {
  /**
   * Holds whatever container was passed to inflate or bind. It is a plain View with no cast,
   * because its type is set by the caller rather than by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bgScrim;

  @NonNull
  public final MaterialButton btnSubmitExam;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvQuestionOverview;

  @NonNull
  public final MaterialTextView tvFavor;

  @NonNull
  public final MaterialTextView tvIndex;

  @NonNull
  public final MaterialTextView tvRight;

  @NonNull
  public final MaterialTextView tvWrong;

  @NonNull
  public final ViewPager2 vpQuestion;

  private FragmentAnswerQuestionBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull View bgScrim, @NonNull MaterialButton btnSubmitExam,
      @NonNull ConstraintLayout clBottomSheet, @NonNull MaterialDivider divider,
      @NonNull MaterialDivider divider2, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvQuestionOverview, @NonNull MaterialTextView tvFavor,
      @NonNull MaterialTextView tvIndex, @NonNull MaterialTextView tvRight,
      @NonNull MaterialTextView tvWrong, @NonNull ViewPager2 vpQuestion) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgScrim = bgScrim;
    this.btnSubmitExam = btnSubmitExam;
    this.clBottomSheet = clBottomSheet;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivDelete = ivDelete;
    this.rvQuestionOverview = rvQuestionOverview;
    this.tvFavor = tvFavor;
    this.tvIndex = tvIndex;
    this.tvRight = tvRight;
    this.tvWrong = tvWrong;
    this.vpQuestion = vpQuestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not checked at runtime, so a null parent is rejected here with a message
    // naming the parameter before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become children of
    // parent. Its return value, which is parent, is not needed.
    inflater.inflate(R.layout.fragment_answer_question, parent);
    // Lookups run against the whole container, so they cover every child it holds, not only the
    // views just inflated.
    return bind(parent);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if barrier, bg_scrim and btn_submit_exam are found but cl_bottom_sheet is not, id
    // ends as R.id.cl_bottom_sheet, that name goes into the exception, and the nine later views
    // are skipped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg_scrim;
      View bgScrim = ViewBindings.findChildViewById(rootView, id);
      if (bgScrim == null) {
        break missingId;
      }

      id = R.id.btn_submit_exam;
      MaterialButton btnSubmitExam = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitExam == null) {
        break missingId;
      }

      id = R.id.cl_bottom_sheet;
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) {
        break missingId;
      }

      id = R.id.divider;
      // Both divider and divider2 must be present. Each has its own id check, so losing either one
      // fails the whole bind.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_question_overview;
      RecyclerView rvQuestionOverview = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionOverview == null) {
        break missingId;
      }

      id = R.id.tv_favor;
      MaterialTextView tvFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvFavor == null) {
        break missingId;
      }

      id = R.id.tv_index;
      MaterialTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_right;
      MaterialTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      MaterialTextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      id = R.id.vp_question;
      ViewPager2 vpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vpQuestion == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so any View that contains all thirteen ids works as
      // the root.
      return new FragmentAnswerQuestionBinding(rootView, barrier, bgScrim, btnSubmitExam,
          clBottomSheet, divider, divider2, ivDelete, rvQuestionOverview, tvFavor, tvIndex, tvRight,
          tvWrong, vpQuestion);
    }
    // Gives the resource name of the first id in field order that was not found, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
