/*
 * Gathers the child views of the fragment_sync_data layout into one object of typed, final
 * references, so callers can reach each of its twenty-eight views without repeated lookups.
 * inflate inflates the layout and passes the root to bind, and bind can also be used on its own
 * with an existing root. bind looks up the ids one at a time in a fixed order, stops at the first
 * that is absent and throws with that id's resource name. When every lookup succeeds, bind casts
 * the root and passes it with all the views to the private constructor. Nothing is reassigned
 * after construction, so holding the binding means holding live references to these views.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brilavio.carjiji.R;

public final class FragmentSyncDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSync;

  @NonNull
  public final ImageView ivCircle1;

  @NonNull
  public final ImageView ivCircle2;

  @NonNull
  public final ImageView ivCircle3;

  /**
   * Both line fields are typed as plain View, unlike the circle fields, so only View methods are
   * available here without a cast.
   */
  @NonNull
  public final View ivLine1;

  @NonNull
  public final View ivLine2;

  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * A Material circular progress indicator; the binding only holds the reference and sets no
   * progress value.
   */
  @NonNull
  public final CircularProgressIndicator piProgress;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCurrentLicense;

  @NonNull
  public final TextView tvFavor;

  /**
   * Lesson 1 and lesson 4 each have five text fields with the same suffixes (Category, Complete,
   * Favor, Transcript, Wrong), matching the five unprefixed fields around them; bind looks up each
   * group in that suffix order.
   */
  @NonNull
  public final TextView tvLesson1Category;

  @NonNull
  public final TextView tvLesson1Complete;

  @NonNull
  public final TextView tvLesson1Favor;

  @NonNull
  public final TextView tvLesson1Transcript;

  @NonNull
  public final TextView tvLesson1Wrong;

  @NonNull
  public final TextView tvLesson4Category;

  @NonNull
  public final TextView tvLesson4Complete;

  @NonNull
  public final TextView tvLesson4Favor;

  @NonNull
  public final TextView tvLesson4Transcript;

  @NonNull
  public final TextView tvLesson4Wrong;

  @NonNull
  public final TextView tvSyncInfo;

  @NonNull
  public final TextView tvTranscript;

  @NonNull
  public final TextView tvWrong;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * twenty-eight lookups returned non-null. Argument order must match the call in bind, since most
   * parameters share the TextView type and a swap would still compile.
   */
  private FragmentSyncDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSync, @NonNull ImageView ivCircle1, @NonNull ImageView ivCircle2,
      @NonNull ImageView ivCircle3, @NonNull View ivLine1, @NonNull View ivLine2,
      @NonNull ImageView ivProgressBg, @NonNull ImageView ivTopBg,
      @NonNull CircularProgressIndicator piProgress, @NonNull View statusBarView,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvCategory,
      @NonNull TextView tvComplete, @NonNull TextView tvCurrentLicense, @NonNull TextView tvFavor,
      @NonNull TextView tvLesson1Category, @NonNull TextView tvLesson1Complete,
      @NonNull TextView tvLesson1Favor, @NonNull TextView tvLesson1Transcript,
      @NonNull TextView tvLesson1Wrong, @NonNull TextView tvLesson4Category,
      @NonNull TextView tvLesson4Complete, @NonNull TextView tvLesson4Favor,
      @NonNull TextView tvLesson4Transcript, @NonNull TextView tvLesson4Wrong,
      @NonNull TextView tvSyncInfo, @NonNull TextView tvTranscript, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.btnSync = btnSync;
    this.ivCircle1 = ivCircle1;
    this.ivCircle2 = ivCircle2;
    this.ivCircle3 = ivCircle3;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivProgressBg = ivProgressBg;
    this.ivTopBg = ivTopBg;
    this.piProgress = piProgress;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvCategory = tvCategory;
    this.tvComplete = tvComplete;
    this.tvCurrentLicense = tvCurrentLicense;
    this.tvFavor = tvFavor;
    this.tvLesson1Category = tvLesson1Category;
    this.tvLesson1Complete = tvLesson1Complete;
    this.tvLesson1Favor = tvLesson1Favor;
    this.tvLesson1Transcript = tvLesson1Transcript;
    this.tvLesson1Wrong = tvLesson1Wrong;
    this.tvLesson4Category = tvLesson4Category;
    this.tvLesson4Complete = tvLesson4Complete;
    this.tvLesson4Favor = tvLesson4Favor;
    this.tvLesson4Transcript = tvLesson4Transcript;
    this.tvLesson4Wrong = tvLesson4Wrong;
    this.tvSyncInfo = tvSyncInfo;
    this.tvTranscript = tvTranscript;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no container layout params and is
    // not attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed: attaching, when requested, happens below with addView, while
    // parent, if given, still shapes the inflated root's layout params. Passing attachToParent as
    // true with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.fragment_sync_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing view breaks out with its id.
    int id;
    // The labeled block gives one exit for every failed lookup; the success path returns from
    // inside it, so falling out of the block always means some id was not found.
    missingId: {
      id = R.id.btn_sync;
      MaterialButton btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      // The three circles are looked up in numbered order, then the two lines, so a missing
      // iv_circle_2 is reported even if the lines are missing too.
      id = R.id.iv_circle_1;
      ImageView ivCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle1 == null) {
        break missingId;
      }

      id = R.id.iv_circle_2;
      ImageView ivCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle2 == null) {
        break missingId;
      }

      id = R.id.iv_circle_3;
      ImageView ivCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle3 == null) {
        break missingId;
      }

      id = R.id.iv_line_1;
      View ivLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line_2;
      View ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_progress_bg;
      ImageView ivProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // Declared as CircularProgressIndicator, so the id must name a view of that class;
      // ViewBindings.findChildViewById returns it under the requested type.
      id = R.id.pi_progress;
      CircularProgressIndicator piProgress = ViewBindings.findChildViewById(rootView, id);
      if (piProgress == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_current_license;
      TextView tvCurrentLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLicense == null) {
        break missingId;
      }

      id = R.id.tv_favor;
      TextView tvFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvFavor == null) {
        break missingId;
      }

      // The lesson 1 group is checked completely before the lesson 4 group, each in the suffix
      // order Category, Complete, Favor, Transcript, Wrong.
      id = R.id.tv_lesson_1_category;
      TextView tvLesson1Category = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson1Category == null) {
        break missingId;
      }

      id = R.id.tv_lesson_1_complete;
      TextView tvLesson1Complete = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson1Complete == null) {
        break missingId;
      }

      id = R.id.tv_lesson_1_favor;
      TextView tvLesson1Favor = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson1Favor == null) {
        break missingId;
      }

      id = R.id.tv_lesson_1_transcript;
      TextView tvLesson1Transcript = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson1Transcript == null) {
        break missingId;
      }

      id = R.id.tv_lesson_1_wrong;
      TextView tvLesson1Wrong = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson1Wrong == null) {
        break missingId;
      }

      id = R.id.tv_lesson_4_category;
      TextView tvLesson4Category = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson4Category == null) {
        break missingId;
      }

      id = R.id.tv_lesson_4_complete;
      TextView tvLesson4Complete = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson4Complete == null) {
        break missingId;
      }

      id = R.id.tv_lesson_4_favor;
      TextView tvLesson4Favor = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson4Favor == null) {
        break missingId;
      }

      id = R.id.tv_lesson_4_transcript;
      TextView tvLesson4Transcript = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson4Transcript == null) {
        break missingId;
      }

      id = R.id.tv_lesson_4_wrong;
      TextView tvLesson4Wrong = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson4Wrong == null) {
        break missingId;
      }

      id = R.id.tv_sync_info;
      TextView tvSyncInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncInfo == null) {
        break missingId;
      }

      id = R.id.tv_transcript;
      TextView tvTranscript = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscript == null) {
        break missingId;
      }

      // Last lookup; passing this check means all twenty-eight views exist under rootView.
      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // Argument order follows the constructor signature exactly. The cast to ConstraintLayout
      // throws ClassCastException if the layout's root is another type, and that can only happen
      // after every lookup has succeeded.
      return new FragmentSyncDataBinding((ConstraintLayout) rootView, btnSync, ivCircle1, ivCircle2,
          ivCircle3, ivLine1, ivLine2, ivProgressBg, ivTopBg, piProgress, statusBarView, topAppBar,
          tvCategory, tvComplete, tvCurrentLicense, tvFavor, tvLesson1Category, tvLesson1Complete,
          tvLesson1Favor, tvLesson1Transcript, tvLesson1Wrong, tvLesson4Category,
          tvLesson4Complete, tvLesson4Favor, tvLesson4Transcript, tvLesson4Wrong, tvSyncInfo,
          tvTranscript, tvWrong);
    }
    // id still holds the value set just before the failed lookup. For example, if both
    // tv_lesson_4_favor and tv_wrong are absent, the loop breaks at tv_lesson_4_favor, tv_wrong is
    // never checked, and the message names only id/tv_lesson_4_favor.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException rather than a checked exception, so
    // callers of bind and inflate need no throws clause or catch block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
