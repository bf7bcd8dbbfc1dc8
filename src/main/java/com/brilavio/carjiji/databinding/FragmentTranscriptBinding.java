/*
 * Wraps the inflated fragment_transcript layout in an object that holds typed references to its
 * root FrameLayout and nineteen descendant views, so callers can reach them without repeated
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * each required id in a fixed order and passes every result to the private constructor. bind is
 * the only caller of that constructor and stops at the first view it cannot find, so every
 * instance has all its fields set. A layout that lacks any of the ids, or whose root is not a
 * FrameLayout, makes bind throw instead of returning a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brilavio.carjiji.R;

public final class FragmentTranscriptBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same object that was passed to bind, cast
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; ivTopBg is the
   * same.
   */
  @NonNull
  public final View bgChart;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * This binding only stores the chart reference and sets no data or styling on it.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final View ivTopBg;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView rvTranscript;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvExamPredictDesc;

  @NonNull
  public final TextView tvExamPredictLabel;

  @NonNull
  public final TextView tvHighestScore;

  @NonNull
  public final TextView tvHighestScoreLabel;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvPassRateLabel;

  @NonNull
  public final TextView tvRecently;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind. It stores each argument as given, with no null
   * checks of its own, and relies on bind having already rejected every null lookup.
   */
  private FragmentTranscriptBinding(@NonNull FrameLayout rootView, @NonNull View bgChart,
      @NonNull MaterialButton btnStart, @NonNull MaterialCardView cardView,
      @NonNull LineChart chart, @NonNull View ivTopBg, @NonNull ShapeableImageView ivUserAvatar,
      @NonNull LinearLayout llEmptyView, @NonNull RecyclerView rvTranscript,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvExamPredictDesc, @NonNull TextView tvExamPredictLabel,
      @NonNull TextView tvHighestScore, @NonNull TextView tvHighestScoreLabel,
      @NonNull TextView tvHistory, @NonNull TextView tvPassRate,
      @NonNull TextView tvPassRateLabel, @NonNull TextView tvRecently,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bgChart = bgChart;
    this.btnStart = btnStart;
    this.cardView = cardView;
    this.chart = chart;
    this.ivTopBg = ivTopBg;
    this.ivUserAvatar = ivUserAvatar;
    this.llEmptyView = llEmptyView;
    this.rvTranscript = rvTranscript;
    this.scrollView = scrollView;
    this.topAppBar = topAppBar;
    this.tvExamPredictDesc = tvExamPredictDesc;
    this.tvExamPredictLabel = tvExamPredictLabel;
    this.tvHighestScore = tvHighestScore;
    this.tvHighestScoreLabel = tvHighestScoreLabel;
    this.tvHistory = tvHistory;
    this.tvPassRate = tvPassRate;
    this.tvPassRateLabel = tvPassRateLabel;
    this.tvRecently = tvRecently;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // parent. That root is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_transcript, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks each required id against rootView's descendants in the order written and returns a
   * binding only if all nineteen are found. The labeled block lets any failed check jump straight
   * to the error path after it.
   */
  @NonNull
  public static FragmentTranscriptBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the error path name the exact view that
      // failed. A lookup placed before its own id assignment would report the previous id instead.
      id = R.id.bg_chart;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when no view carries the id.
      View bgChart = ViewBindings.findChildViewById(rootView, id);
      if (bgChart == null) {
        break missingId;
      }

      id = R.id.btn_start;
      // The found view is assigned to the declared type without an explicit check, so a view of
      // another class under btn_start throws ClassCastException here.
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_transcript;
      RecyclerView rvTranscript = ViewBindings.findChildViewById(rootView, id);
      if (rvTranscript == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_exam_predict_desc;
      TextView tvExamPredictDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPredictDesc == null) {
        break missingId;
      }

      id = R.id.tv_exam_predict_label;
      TextView tvExamPredictLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPredictLabel == null) {
        break missingId;
      }

      id = R.id.tv_highest_score;
      TextView tvHighestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScore == null) {
        break missingId;
      }

      id = R.id.tv_highest_score_label;
      TextView tvHighestScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate;
      TextView tvPassRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRate == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate_label;
      TextView tvPassRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_recently;
      TextView tvRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvRecently == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast still needs the root to be a
      // FrameLayout, so a layout with another root type throws ClassCastException even though
      // every child was found.
      return new FragmentTranscriptBinding((FrameLayout) rootView, bgChart, btnStart, cardView,
          chart, ivTopBg, ivUserAvatar, llEmptyView, rvTranscript, scrollView, topAppBar,
          tvExamPredictDesc, tvExamPredictLabel, tvHighestScore, tvHighestScoreLabel, tvHistory,
          tvPassRate, tvPassRateLabel, tvRecently, tvUserName);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed. For
    // example, with no tv_highest_score in the layout, the first twelve lookups succeed, id is
    // R.id.tv_highest_score when the block breaks, and the message ends with the package-qualified
    // name ending in id/tv_highest_score.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the block is left at the first failure and
    // later ids are never looked up. Throwing here keeps the @NonNull return from ever being null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
