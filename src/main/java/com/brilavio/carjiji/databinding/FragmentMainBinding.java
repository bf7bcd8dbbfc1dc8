/*
 * Binds the fragment_main layout, whose root is a LinearLayout, to its BottomNavigationView and
 * ViewPager2 children. Either inflate builds the tree and passes it to bind. bind finds both
 * children by id, in that order, and returns a binding or throws naming the first id it did not
 * find.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brilavio.carjiji.R;

/**
 * 主界面
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BottomNavigationView navMain;
    @NonNull
    public final ViewPager2 vpMain;

    /**
     * @param rootView Rootview
     * @param navMain  底部导航栏
     * @param vpMain   ViewPager
     */
    private FragmentMainBinding(
            @NonNull LinearLayout rootView,
            @NonNull BottomNavigationView navMain,
            @NonNull ViewPager2 vpMain
    ) {
        this.rootView = rootView;
        this.navMain = navMain;
        this.vpMain = vpMain;
    }

    /**
     * Narrows the return type to LinearLayout; it is the object bind cast from its argument.
     */
    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on parent.
     */
    public static @NonNull FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself is returned, with parent only
        // supplying layout params; attaching is done by hand below.
        View view = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static @NonNull FragmentMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.nav_main;
            BottomNavigationView navMain = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (navMain == null) {
                break missingId;
            }
            id = R.id.vp_main;
            ViewPager2 vpMain = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpMain == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails this cast with ClassCastException, after
            // both lookups have passed.
            return new FragmentMainBinding((LinearLayout) rootView, navMain, vpMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
