/*
 * Holds typed references to the views of the fragment_video_category layout, so callers need not
 * look views up by ID again. Callers either use an inflate overload, which builds the view tree
 * and hands its root to bind, or call bind directly on a tree they already have. bind looks up the
 * two buttons, the toggle group, the toolbar, the city text and the pager in a fixed order. It
 * throws a NullPointerException naming the first ID it cannot find, so a returned instance never
 * holds a null view. All references are final and are set once in the private constructor.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.brilavio.carjiji.R;

public final class FragmentVideoCategoryBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; bind casts the passed root to this type, so a root of
   * another type throws ClassCastException after all children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAllVideo;

  @NonNull
  public final MaterialButton btnMyVideo;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ViewPager2 vpVideoCategory;

  private FragmentVideoCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAllVideo, @NonNull MaterialButton btnMyVideo,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvCity, @NonNull ViewPager2 vpVideoCategory) {
    this.rootView = rootView;
    this.btnAllVideo = btnAllVideo;
    this.btnMyVideo = btnMyVideo;
    this.toggleGroup = toggleGroup;
    this.topAppBar = topAppBar;
    this.tvCity = tvCity;
    this.vpVideoCategory = vpVideoCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the call returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_video_category, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so when a break leaves the block, id
      // still holds the ID that was not found.
      id = R.id.btn_all_video;
      MaterialButton btnAllVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAllVideo == null) {
        break missingId;
      }

      id = R.id.btn_my_video;
      MaterialButton btnMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnMyVideo == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.vp_video_category;
      ViewPager2 vpVideoCategory = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoCategory == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the checks run in the order shown, so when
      // several IDs are missing only the first is reported.
      return new FragmentVideoCategoryBinding((LinearLayout) rootView, btnAllVideo, btnMyVideo,
          toggleGroup, topAppBar, tvCity, vpVideoCategory);
    }
    // getResourceName turns the int ID into package:type/name form, e.g. a missing btn_my_video
    // yields com.brilavio.carjiji:id/btn_my_video in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
