/*
 * Binds the fragment_me layout to 45 typed fields: a SmartRefreshLayout root over a Banner, a
 * NestedScrollView, a ShapeableImageView, ListTile rows, ConstraintLayout guides and many
 * TextViews and plain Views. Either inflate builds the view tree and hands it to bind, which runs
 * 43 id lookups in a fixed order, takes the root itself as the refresh layout, and passes
 * everything to the private constructor. If any lookup comes back null, no binding is made and
 * bind throws with the name of that id. The resulting fields are final and all point into the one
 * tree passed to bind.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorritix.listtile.ListTile;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.brilavio.carjiji.R;

/**
 * 个人界面
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * Same instance as srlMe; kept private, so callers reach it through getRoot.
     */
    @NonNull
    private final SmartRefreshLayout rootView;
    /**
     * Cast from the lookup in bind, so a banner_me view of another class fails there with
     * ClassCastException rather than the missing-view exception; every cast field behaves this
     * way.
     */
    @NonNull
    public final Banner bannerMe;
    /**
     * Declared as plain View, so bind only checks that bg_vip exists, whatever its class;
     * dividerVip1 to dividerVip3, ivTopBg, ivTopOverlay and statusBarView are held the same way.
     */
    @NonNull
    public final View bgVip;
    @NonNull
    public final ConstraintLayout clVip;
    /**
     * Unlike the three VIP dividers, which are plain Views, this one is typed as MaterialDivider
     * and cast in bind.
     */
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final View dividerVip1;
    @NonNull
    public final View dividerVip2;
    @NonNull
    public final View dividerVip3;
    /**
     * The five Guideline fields are ConstraintLayout guides with no content of their own, yet bind
     * still requires each id to be present.
     */
    @NonNull
    public final Guideline guidelineH1;
    @NonNull
    public final Guideline guidelineH2;
    @NonNull
    public final Guideline guidelineH3;
    @NonNull
    public final Guideline guidelineV1;
    @NonNull
    public final Guideline guidelineV2;
    /**
     * Held as ShapeableImageView, the Material ImageView subclass, so its shape and stroke setters
     * are available without a cast.
     */
    @NonNull
    public final ShapeableImageView ivAvatar;
    /**
     * Typed as ImageView, so any ImageView subclass with this id, ShapeableImageView included,
     * passes the cast in bind.
     */
    @NonNull
    public final ImageView ivSettings;
    @NonNull
    public final View ivTopBg;
    @NonNull
    public final View ivTopOverlay;
    @NonNull
    public final LinearLayout llMenu;
    /**
     * ltAbout through ltRedeemZone are seven separate ListTile fields, each needing its own id in
     * the layout.
     */
    @NonNull
    public final ListTile ltAbout;
    @NonNull
    public final ListTile ltCoach;
    @NonNull
    public final ListTile ltCoupon;
    @NonNull
    public final ListTile ltHelp;
    @NonNull
    public final ListTile ltOrder;
    @NonNull
    public final ListTile ltRedeemRecord;
    @NonNull
    public final ListTile ltRedeemZone;
    /**
     * Cast to NestedScrollView; it is the last view looked up before the root is taken as srlMe.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Filled from the root by a cast, not by an id lookup, so it and getRoot() return the same
     * object.
     */
    @NonNull
    public final SmartRefreshLayout srlMe;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNewVersion;
    /**
     * The VIP prices come as four numbered pairs, tvVipNLabel and tvVipNPrice, with containers
     * viewVip1 to viewVip4 and three divider views; code touching them must address each number by
     * name, as no array groups them.
     */
    @NonNull
    public final TextView tvVip1Label;
    @NonNull
    public final TextView tvVip1Price;
    @NonNull
    public final TextView tvVip2Label;
    @NonNull
    public final TextView tvVip2Price;
    @NonNull
    public final TextView tvVip3Label;
    @NonNull
    public final TextView tvVip3Price;
    @NonNull
    public final TextView tvVip4Label;
    @NonNull
    public final TextView tvVip4Price;
    @NonNull
    public final TextView tvVipOriginalPrice;
    @NonNull
    public final TextView tvVipStatus;
    @NonNull
    public final LinearLayout viewVip1;
    @NonNull
    public final LinearLayout viewVip2;
    @NonNull
    public final LinearLayout viewVip3;
    @NonNull
    public final LinearLayout viewVip4;

    /**
     * @param rootView        RootView
     * @param bannerMe        banner
     * @param bgVip           VIP背景
     * @param clVip           VIP区域
     * @param divider         divider
     * @param dividerVip1     divider1
     * @param dividerVip2     divider2
     * @param dividerVip3     divider3
     * @param guidelineH1     h1
     * @param guidelineH2     h2
     * @param guidelineH3     h3
     * @param guidelineV1     v1
     * @param guidelineV2     v2
     * @param ivAvatar        用户头像
     * @param ivSettings      设置按钮
     * @param ivTopBg         顶部背景
     * @param ivTopOverlay    顶部背景遮罩
     * @param llMenu          菜单容器
     * @param ltAbout         关于
     * @param ltCoach         教练
     * @param ltCoupon        优惠券
     * @param ltHelp          帮助
     * @param ltOrder         订单
     * @param ltRedeemRecord  兑换记录
     * @param ltRedeemZone    兑换专区
     * @param scrollView      滚动窗
     * @param srlMe           下拉刷新
     * @param statusBarView   状态栏
     * @param tvDescription   描述
     * @param tvName          名字
     * @param tvNewVersion    新版本提示
     * @param tvVip1Label     VIP1 label
     * @param tvVip1Price     VIP1 price
     * @param tvVip2Label     VIP2 label
     * @param tvVip2Price     VIP2 price
     * @param tvVip3Label     VIP3 label
     * @param tvVip3Price     VIP3 price
     * @param tvVip4Label     VIP4 label
     * @param tvVip4Price     VIP4 price
     * @param tvVipOriginalPrice VIP原价
     * @param tvVipStatus      VIP状态
     * @param viewVip1         viewVIP1
     * @param viewVip2         viewVIP2
     * @param viewVip3         viewVIP3
     * @param viewVip4         viewVIP4
     */
    private FragmentMeBinding(
            @NonNull SmartRefreshLayout rootView,
            @NonNull Banner bannerMe,
            @NonNull View bgVip,
            @NonNull ConstraintLayout clVip,
            @NonNull MaterialDivider divider,
            @NonNull View dividerVip1,
            @NonNull View dividerVip2,
            @NonNull View dividerVip3,
            @NonNull Guideline guidelineH1,
            @NonNull Guideline guidelineH2,
            @NonNull Guideline guidelineH3,
            @NonNull Guideline guidelineV1,
            @NonNull Guideline guidelineV2,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivSettings,
            @NonNull View ivTopBg,
            @NonNull View ivTopOverlay,
            @NonNull LinearLayout llMenu,
            @NonNull ListTile ltAbout,
            @NonNull ListTile ltCoach,
            @NonNull ListTile ltCoupon,
            @NonNull ListTile ltHelp,
            @NonNull ListTile ltOrder,
            @NonNull ListTile ltRedeemRecord,
            @NonNull ListTile ltRedeemZone,
            @NonNull NestedScrollView scrollView,
            @NonNull SmartRefreshLayout srlMe,
            @NonNull View statusBarView,
            @NonNull TextView tvDescription,
            @NonNull TextView tvName,
            @NonNull TextView tvNewVersion,
            @NonNull TextView tvVip1Label,
            @NonNull TextView tvVip1Price,
            @NonNull TextView tvVip2Label,
            @NonNull TextView tvVip2Price,
            @NonNull TextView tvVip3Label,
            @NonNull TextView tvVip3Price,
            @NonNull TextView tvVip4Label,
            @NonNull TextView tvVip4Price,
            @NonNull TextView tvVipOriginalPrice,
            @NonNull TextView tvVipStatus,
            @NonNull LinearLayout viewVip1,
            @NonNull LinearLayout viewVip2,
            @NonNull LinearLayout viewVip3,
            @NonNull LinearLayout viewVip4
    ) {
        // Only bind calls this; it stores each argument as given with no checks, so the NonNull
        // promises rest on the null tests in bind. Because many parameters share a type (thirteen
        // TextViews, seven ListTiles, seven plain Views), a swapped argument would still compile.
        this.rootView = rootView;
        this.bannerMe = bannerMe;
        this.bgVip = bgVip;
        this.clVip = clVip;
        this.divider = divider;
        this.dividerVip1 = dividerVip1;
        this.dividerVip2 = dividerVip2;
        this.dividerVip3 = dividerVip3;
        this.guidelineH1 = guidelineH1;
        this.guidelineH2 = guidelineH2;
        this.guidelineH3 = guidelineH3;
        this.guidelineV1 = guidelineV1;
        this.guidelineV2 = guidelineV2;
        this.ivAvatar = ivAvatar;
        this.ivSettings = ivSettings;
        this.ivTopBg = ivTopBg;
        this.ivTopOverlay = ivTopOverlay;
        this.llMenu = llMenu;
        this.ltAbout = ltAbout;
        this.ltCoach = ltCoach;
        this.ltCoupon = ltCoupon;
        this.ltHelp = ltHelp;
        this.ltOrder = ltOrder;
        this.ltRedeemRecord = ltRedeemRecord;
        this.ltRedeemZone = ltRedeemZone;
        this.scrollView = scrollView;
        this.srlMe = srlMe;
        this.statusBarView = statusBarView;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvNewVersion = tvNewVersion;
        this.tvVip1Label = tvVip1Label;
        this.tvVip1Price = tvVip1Price;
        this.tvVip2Label = tvVip2Label;
        this.tvVip2Price = tvVip2Price;
        this.tvVip3Label = tvVip3Label;
        this.tvVip3Price = tvVip3Price;
        this.tvVip4Label = tvVip4Label;
        this.tvVip4Price = tvVip4Price;
        this.tvVipOriginalPrice = tvVipOriginalPrice;
        this.tvVipStatus = tvVipStatus;
        this.viewVip1 = viewVip1;
        this.viewVip2 = viewVip2;
        this.viewVip3 = viewVip3;
        this.viewVip4 = viewVip4;
    }

    /**
     * Narrows the ViewBinding return type to SmartRefreshLayout, so refresh-layout methods are
     * callable on the result without a cast.
     */
    @Override
    public @NonNull SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's layout attributes are not resolved against any container, and
     * the view is returned detached.
     */
    public static @NonNull FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since addView is called
     * on it.
     */
    public static @NonNull FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself rather than parent, while
        // parent still supplies layout params; that root is what bind needs.
        View view = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            // This runs before bind, so the view is already inside parent when bind starts its
            // lookups.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts any already inflated fragment_me tree as well as the result of inflate.
     * findChildViewById searches only beneath rootView and returns null when no descendant has the
     * id.
     */
    public static @NonNull FragmentMeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup and the block is left on the first null, so the reported id
        // is the earliest one in this order; if both tv_name and view_vip_4 were absent, tv_name
        // is reported because it is checked first.
        missingId:
        {
            // If rootView is not a ViewGroup it has no children to search, so this first lookup
            // already returns null and the message names banner_me.
            id = R.id.banner_me;
            Banner bannerMe = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (bannerMe == null) {
                break missingId;
            }
            id = R.id.bg_vip;
            // No cast: only presence matters for a field held as View.
            View bgVip = ViewBindings.findChildViewById(rootView, id);
            if (bgVip == null) {
                break missingId;
            }
            id = R.id.cl_vip;
            ConstraintLayout clVip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clVip == null) {
                break missingId;
            }
            id = R.id.divider;
            MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.divider_vip_1;
            View dividerVip1 = ViewBindings.findChildViewById(rootView, id);
            if (dividerVip1 == null) {
                break missingId;
            }
            id = R.id.divider_vip_2;
            View dividerVip2 = ViewBindings.findChildViewById(rootView, id);
            if (dividerVip2 == null) {
                break missingId;
            }
            id = R.id.divider_vip_3;
            View dividerVip3 = ViewBindings.findChildViewById(rootView, id);
            if (dividerVip3 == null) {
                break missingId;
            }
            // Guides are found like any other view; the lookup matches by id only and does not
            // skip a child for being invisible.
            id = R.id.guideline_h_1;
            Guideline guidelineH1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineH1 == null) {
                break missingId;
            }
            id = R.id.guideline_h_2;
            Guideline guidelineH2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineH2 == null) {
                break missingId;
            }
            id = R.id.guideline_h_3;
            Guideline guidelineH3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineH3 == null) {
                break missingId;
            }
            id = R.id.guideline_v_1;
            Guideline guidelineV1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineV1 == null) {
                break missingId;
            }
            id = R.id.guideline_v_2;
            Guideline guidelineV2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineV2 == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_settings;
            ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }
            id = R.id.iv_top_bg;
            View ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }
            id = R.id.iv_top_overlay;
            View ivTopOverlay = ViewBindings.findChildViewById(rootView, id);
            if (ivTopOverlay == null) {
                break missingId;
            }
            // ll_menu must be a LinearLayout; the seven ListTile lookups that follow still search
            // from rootView, not from llMenu, so they match wherever in the tree those ids sit.
            id = R.id.ll_menu;
            LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }
            id = R.id.lt_about;
            ListTile ltAbout = (ListTile) ViewBindings.findChildViewById(rootView, id);
            if (ltAbout == null) {
                break missingId;
            }
            id = R.id.lt_coach;
            ListTile ltCoach = (ListTile) ViewBindings.findChildViewById(rootView, id);
            if (ltCoach == null) {
                break missingId;
            }
            id = R.id.lt_coupon;
            ListTile ltCoupon = (ListTile) ViewBindings.findChildViewById(rootView, id);
            if (ltCoupon == null) {
                break missingId;
            }
            id = R.id.lt_help;
            ListTile ltHelp = (ListTile) ViewBindings.findChildViewById(rootView, id);
            if (ltHelp == null) {
                break missingId;
            }
            id = R.id.lt_order;
            ListTile ltOrder = (ListTile) ViewBindings.findChildViewById(rootView, id);
            if (ltOrder == null) {
                break missingId;
            }
            id = R.id.lt_redeem_record;
            ListTile ltRedeemRecord = (ListTile) ViewBindings.findChildViewById(rootView, id);
            if (ltRedeemRecord == null) {
                break missingId;
            }
            id = R.id.lt_redeem_zone;
            ListTile ltRedeemZone = (ListTile) ViewBindings.findChildViewById(rootView, id);
            if (ltRedeemZone == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            // After scroll_view, the root is cast to SmartRefreshLayout instead of being searched
            // for, because findChildViewById never matches rootView itself; a root of another
            // class throws ClassCastException at that cast, and no id is reported.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // The root view itself is the refresh layout.
            SmartRefreshLayout srlMe = (SmartRefreshLayout) rootView;
            // Lookups resume on rootView; like bgVip, this view is kept as a plain View with only
            // its presence checked.
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }
            id = R.id.tv_description;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_new_version;
            TextView tvNewVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewVersion == null) {
                break missingId;
            }
            // The eight VIP TextViews are checked pair by pair from 1 to 4, label before price,
            // which decides which id is reported when several are absent.
            id = R.id.tv_vip_1_label;
            TextView tvVip1Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVip1Label == null) {
                break missingId;
            }
            id = R.id.tv_vip_1_price;
            TextView tvVip1Price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVip1Price == null) {
                break missingId;
            }
            id = R.id.tv_vip_2_label;
            TextView tvVip2Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVip2Label == null) {
                break missingId;
            }
            id = R.id.tv_vip_2_price;
            TextView tvVip2Price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVip2Price == null) {
                break missingId;
            }
            id = R.id.tv_vip_3_label;
            TextView tvVip3Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVip3Label == null) {
                break missingId;
            }
            id = R.id.tv_vip_3_price;
            TextView tvVip3Price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVip3Price == null) {
                break missingId;
            }
            id = R.id.tv_vip_4_label;
            TextView tvVip4Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVip4Label == null) {
                break missingId;
            }
            id = R.id.tv_vip_4_price;
            TextView tvVip4Price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVip4Price == null) {
                break missingId;
            }
            id = R.id.tv_vip_original_price;
            TextView tvVipOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVipOriginalPrice == null) {
                break missingId;
            }
            id = R.id.tv_vip_status;
            TextView tvVipStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVipStatus == null) {
                break missingId;
            }
            // The four containers are the last lookups, so a missing view_vip_4 is reported only
            // after all 42 earlier lookups have passed.
            id = R.id.view_vip_1;
            LinearLayout viewVip1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewVip1 == null) {
                break missingId;
            }
            id = R.id.view_vip_2;
            LinearLayout viewVip2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewVip2 == null) {
                break missingId;
            }
            id = R.id.view_vip_3;
            LinearLayout viewVip3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewVip3 == null) {
                break missingId;
            }
            id = R.id.view_vip_4;
            LinearLayout viewVip4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewVip4 == null) {
                break missingId;
            }
            // srlMe goes in twice, first as the private root and then as the public srlMe field.
            // Arguments follow the constructor's parameter order exactly; keep them aligned when
            // adding or removing a view, since same-typed swaps are not caught by the compiler.
            return new FragmentMeBinding(srlMe, bannerMe, bgVip, clVip, divider, dividerVip1,
                    dividerVip2, dividerVip3, guidelineH1, guidelineH2, guidelineH3, guidelineV1, guidelineV2, ivAvatar,
                    ivSettings, ivTopBg, ivTopOverlay, llMenu, ltAbout, ltCoach, ltCoupon, ltHelp, ltOrder, ltRedeemRecord,
                    ltRedeemZone, scrollView, srlMe, statusBarView, tvDescription, tvName, tvNewVersion, tvVip1Label,
                    tvVip1Price, tvVip2Label, tvVip2Price, tvVip3Label, tvVip3Price, tvVip4Label, tvVip4Price,
                    tvVipOriginalPrice, tvVipStatus, viewVip1, viewVip2, viewVip3, viewVip4);
        }
        // Reached only by a break, with id holding the first absent view's id; getResourceName
        // gives its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown type is NullPointerException, so code meant to handle a layout mismatch has
        // to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
