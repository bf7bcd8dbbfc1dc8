/*
 * Holds typed references to the views of the fragment_product_buy layout so callers can reach them
 * without their own id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds each view by id in a fixed order and only then calls the private constructor,
 * so every public field of a built instance is non-null. bind can also be called on a view tree
 * inflated elsewhere. The class keeps no state beyond these final references, and getRoot returns
 * the ConstraintLayout that bind received.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.brilavio.carjiji.R;

public final class FragmentProductBuyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, while the child
   * views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerImages;

  /**
   * Typed as plain View, so bind accepts any view class under this id. The other fields need a
   * view assignable to their declared class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final View bgPriceInfo;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnCustomerService;

  @NonNull
  public final MaterialCardView cvDescInfo;

  @NonNull
  public final MaterialCardView cvMainInfo;

  @NonNull
  public final MaterialCardView cvPackage;

  @NonNull
  public final MaterialCardView cvRecommend;

  @NonNull
  public final MaterialDivider dividerBottom;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvRecommendProduct;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Its class comes from the smart refresh library, so the layout must declare that class or a
   * subclass under srl_recommend_product for the assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout srlRecommendProduct;

  /**
   * Like bgPriceInfo, typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvActivityPreview;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvProductContentLabel;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvReceiveCoupon;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null. It
   * only stores the arguments and performs no lookup of its own.
   */
  private FragmentProductBuyBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerImages,
      @NonNull View bgPriceInfo, @NonNull MaterialButton btnBuy,
      @NonNull MaterialButton btnCustomerService, @NonNull MaterialCardView cvDescInfo,
      @NonNull MaterialCardView cvMainInfo, @NonNull MaterialCardView cvPackage,
      @NonNull MaterialCardView cvRecommend, @NonNull MaterialDivider dividerBottom,
      @NonNull ImageView ivArrow, @NonNull ImageView ivPlay, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvPackage, @NonNull RecyclerView rvRecommendProduct,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout srlRecommendProduct,
      @NonNull View statusBarView, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvActivityPreview, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvActualPrice, @NonNull TextView tvCountDown,
      @NonNull TextView tvEmptyState, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPackage, @NonNull TextView tvProductContentLabel,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductTitle,
      @NonNull TextView tvReceiveCoupon, @NonNull TextView tvRecommend,
      @NonNull TextView tvValidTime, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.bannerImages = bannerImages;
    this.bgPriceInfo = bgPriceInfo;
    this.btnBuy = btnBuy;
    this.btnCustomerService = btnCustomerService;
    this.cvDescInfo = cvDescInfo;
    this.cvMainInfo = cvMainInfo;
    this.cvPackage = cvPackage;
    this.cvRecommend = cvRecommend;
    this.dividerBottom = dividerBottom;
    this.ivArrow = ivArrow;
    this.ivPlay = ivPlay;
    this.llBottom = llBottom;
    this.rvPackage = rvPackage;
    this.rvRecommendProduct = rvRecommendProduct;
    this.scrollView = scrollView;
    this.srlRecommendProduct = srlRecommendProduct;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvActivityPreview = tvActivityPreview;
    this.tvActivityTitle = tvActivityTitle;
    this.tvActualPrice = tvActualPrice;
    this.tvCountDown = tvCountDown;
    this.tvEmptyState = tvEmptyState;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackage = tvPackage;
    this.tvProductContentLabel = tvProductContentLabel;
    this.tvProductDesc = tvProductDesc;
    this.tvProductTitle = tvProductTitle;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.tvRecommend = tvRecommend;
    this.tvValidTime = tvValidTime;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Satisfies ViewBinding by returning the exact view passed to bind, already cast to
   * ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and its layout_*
   * attributes are not applied until a parent supplies them when the view is added.
   */
  @NonNull
  public static FragmentProductBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams for the root from its layout_*
   * attributes even when not attaching. parent must be non-null when attachToParent is true,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentProductBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate would return the parent rather
    // than the layout root, and bind needs the layout root. Attachment is done by hand just below
    // instead.
    View root = inflater.inflate(R.layout.fragment_product_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout's ids, including one not created by the
   * inflate methods above. rootView itself must be a ConstraintLayout for the final cast to pass.
   */
  @NonNull
  public static FragmentProductBuyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Every step stores the id before looking it up, so a break out of this labeled block leaves
    // id holding the view that was not found. For example, if both btn_buy and tv_valid_time are
    // absent, id is R.id.btn_buy when the block exits, and tv_valid_time is never searched.
    missingId: {
      id = R.id.banner_images;
      // findChildViewById searches under rootView for the id. Its result type is inferred from the
      // variable, so the Banner type here acts as a cast checked at assignment.
      Banner bannerImages = ViewBindings.findChildViewById(rootView, id);
      if (bannerImages == null) {
        break missingId;
      }

      id = R.id.bg_price_info;
      View bgPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgPriceInfo == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      MaterialButton btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.cv_desc_info;
      MaterialCardView cvDescInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvDescInfo == null) {
        break missingId;
      }

      id = R.id.cv_main_info;
      MaterialCardView cvMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvMainInfo == null) {
        break missingId;
      }

      id = R.id.cv_package;
      MaterialCardView cvPackage = ViewBindings.findChildViewById(rootView, id);
      if (cvPackage == null) {
        break missingId;
      }

      id = R.id.cv_recommend;
      MaterialCardView cvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommend == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      MaterialDivider dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.rv_recommend_product;
      RecyclerView rvRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendProduct == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srl_recommend_product;
      SmartRefreshLayout srlRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (srlRecommendProduct == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // This id constant is camelCase, unlike the snake_case ids around it. R.id has one field per
      // name, so the other bindings look up this same constant for their toolbars.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_activity_preview;
      TextView tvActivityPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPreview == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_product_content_label;
      TextView tvProductContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_coupon;
      TextView tvReceiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. If rootView is some other view
      // type, this cast throws ClassCastException instead of the missing-view error below.
      return new FragmentProductBuyBinding((ConstraintLayout) rootView, bannerImages, bgPriceInfo,
          btnBuy, btnCustomerService, cvDescInfo, cvMainInfo, cvPackage, cvRecommend, dividerBottom,
          ivArrow, ivPlay, llBottom, rvPackage, rvRecommendProduct, scrollView, srlRecommendProduct,
          statusBarView, topAppBar, tvActivityPreview, tvActivityTitle, tvActualPrice, tvCountDown,
          tvEmptyState, tvOriginalPrice, tvPackage, tvProductContentLabel, tvProductDesc,
          tvProductTitle, tvReceiveCoupon, tvRecommend, tvValidTime, webViewContainer);
    }
    // getResourceName turns the int id back into its package:type/entry name, such as one ending
    // in id/btn_buy, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind, so no half-filled
    // binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
