/*
 * Binds the fragment_mock_exam layout, rooted in a CoordinatorLayout, to its MaterialToolbar and
 * its TextView. inflate creates the tree and hands it to bind, which finds both by id and returns
 * the binding only when both exist, otherwise throwing with the first absent id.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brilavio.carjiji.R;

/**
 * 模拟考试界面
 */
public final class FragmentMockExamBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it as a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final MaterialToolbar topAppBar;
    @NonNull
    public final TextView tvCountDown;

    /**
     * @param rootView    RootView
     * @param topAppBar   顶部标题栏
     * @param tvCountDown 倒计时
     */
    private FragmentMockExamBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialToolbar topAppBar,
            @NonNull TextView tvCountDown
    ) {
        this.rootView = rootView;
        this.topAppBar = topAppBar;
        this.tvCountDown = tvCountDown;
    }

    @Override
    public @NonNull CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so layout attributes on the root are not applied against a container and
     * the view is left detached.
     */
    public static @NonNull FragmentMockExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentMockExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_mock_exam, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Also usable on a fragment_mock_exam tree inflated elsewhere; findChildViewById searches only
     * beneath rootView, so a root that is not a ViewGroup makes the first lookup fail and the
     * message names topAppBar.
     */
    public static @NonNull FragmentMockExamBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The id name topAppBar is camel case, unlike tv_count_down. Renaming either id in the
            // XML removes its R.id constant and stops this from compiling.
            id = R.id.topAppBar;
            MaterialToolbar topAppBar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }
            id = R.id.tv_count_down;
            TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }
            // The root is cast, not looked up; a root of another class throws ClassCastException
            // here.
            return new FragmentMockExamBinding((CoordinatorLayout) rootView, topAppBar, tvCountDown);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the id into its package:type/entry name; callers see a
        // NullPointerException for a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
