/*
 * Gives typed, non-null access to the views of the fragment_lesson_video layout. The inflate
 * overloads build the tree and hand it to bind. bind finds thirteen children by ID in a set order
 * and treats the root SmartRefreshLayout as srlLessonVideo. If any lookup fails, nothing is built
 * and a NullPointerException names the ID that was missing. The holder keeps final references
 * only, so its fields stay fixed for its lifetime.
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

import com.google.android.material.divider.MaterialDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.brilavio.carjiji.R;

public final class FragmentLessonVideoBinding implements ViewBinding {
  /**
   * Same instance as srlLessonVideo; getRoot returns this one.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner bannerLessonVideo;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  /**
   * Uses the ID name indicator_lesson_exam, the same name the exam binding uses. R.id entries are
   * shared by all layouts, and each search stays inside its own root, so the two layouts do not
   * interfere.
   */
  @NonNull
  public final RectangleIndicator indicatorLessonExam;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvLearnVideo;

  @NonNull
  public final RecyclerView rvRecommendVideo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srlLessonVideo;

  @NonNull
  public final TextView tvLearnVideo;

  @NonNull
  public final TextView tvLearnVideoDivider;

  @NonNull
  public final TextView tvMoreVideo;

  @NonNull
  public final TextView tvRealVideo;

  @NonNull
  public final TextView tvRecommendVideo;

  /**
   * Private, so the only route to an instance is bind after all its null checks.
   */
  private FragmentLessonVideoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner bannerLessonVideo, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull RectangleIndicator indicatorLessonExam,
      @NonNull RecyclerView rvArticle, @NonNull RecyclerView rvLearnVideo,
      @NonNull RecyclerView rvRecommendVideo, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout srlLessonVideo, @NonNull TextView tvLearnVideo,
      @NonNull TextView tvLearnVideoDivider, @NonNull TextView tvMoreVideo,
      @NonNull TextView tvRealVideo, @NonNull TextView tvRecommendVideo) {
    this.rootView = rootView;
    this.bannerLessonVideo = bannerLessonVideo;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.indicatorLessonExam = indicatorLessonExam;
    this.rvArticle = rvArticle;
    this.rvLearnVideo = rvLearnVideo;
    this.rvRecommendVideo = rvRecommendVideo;
    this.scrollView = scrollView;
    this.srlLessonVideo = srlLessonVideo;
    this.tvLearnVideo = tvLearnVideo;
    this.tvLearnVideoDivider = tvLearnVideoDivider;
    this.tvMoreVideo = tvMoreVideo;
    this.tvRealVideo = tvRealVideo;
    this.tvRecommendVideo = tvRecommendVideo;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always this layout's root,
    // which bind requires.
    View root = inflater.inflate(R.layout.fragment_lesson_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonVideoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so the error path can name it after a break.
    int id;
    // A break from any failed check skips the return and falls through to the throw.
    missingId: {
      id = R.id.banner_lesson_video;
      // A view of another class under this ID throws ClassCastException on assignment, not the
      // missing-view error.
      Banner bannerLessonVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerLessonVideo == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.indicator_lesson_exam;
      RectangleIndicator indicatorLessonExam = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLessonExam == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.rv_learn_video;
      RecyclerView rvLearnVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvLearnVideo == null) {
        break missingId;
      }

      id = R.id.rv_recommend_video;
      RecyclerView rvRecommendVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendVideo == null) {
        break missingId;
      }

      // scroll_view is another ID name this layout shares with the other lesson layouts. The
      // search still only covers this root's descendants.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Cast instead of looked up because the child search never examines the root. A root of
      // another type throws ClassCastException here.
      SmartRefreshLayout srlLessonVideo = (SmartRefreshLayout) rootView;

      id = R.id.tv_learn_video;
      TextView tvLearnVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnVideo == null) {
        break missingId;
      }

      id = R.id.tv_learn_video_divider;
      TextView tvLearnVideoDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnVideoDivider == null) {
        break missingId;
      }

      id = R.id.tv_more_video;
      TextView tvMoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreVideo == null) {
        break missingId;
      }

      id = R.id.tv_real_video;
      TextView tvRealVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRealVideo == null) {
        break missingId;
      }

      id = R.id.tv_recommend_video;
      TextView tvRecommendVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendVideo == null) {
        break missingId;
      }

      // rootView and srlLessonVideo receive the same object.
      return new FragmentLessonVideoBinding((SmartRefreshLayout) rootView, bannerLessonVideo,
          divider1, divider2, indicatorLessonExam, rvArticle, rvLearnVideo, rvRecommendVideo,
          scrollView, srlLessonVideo, tvLearnVideo, tvLearnVideoDivider, tvMoreVideo, tvRealVideo,
          tvRecommendVideo);
    }
    // Example: without tv_more_video, id remains R.id.tv_more_video, and the message ends with
    // that resource's package:id/tv_more_video name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
