/*
 * Scrollable container that shows one CheckInBPFragment per boarding-pass model, stacked
 * vertically. showBoardingPasses can be called repeatedly. It first removes the fragments added by
 * the previous call and clears its child views. It then builds a fresh padded vertical
 * LinearLayout, and for each model creates a FrameLayout with a new id and commits a transaction
 * that places the fragment in it. The fragments list is the only state carried from one call to
 * the next.
 */
package com.zalnolia.talrarix.checkin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.zalnolia.talrarix.checkin.fragment.CheckInBPFragment;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.widget.layout.ILayout;

import java.util.ArrayList;
import java.util.List;

import com.zalnolia.talrarix.common.utils.DensityUtils;

public class CheckInBoardingPassListLayout extends NestedScrollView {

    /**
     * Fragments added by the last showBoardingPasses call, kept so the next call can remove them
     * from the activity's fragment manager.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public CheckInBoardingPassListLayout(@NonNull Context context) {
        this(context, null);
    }

    public CheckInBoardingPassListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInBoardingPassListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * result must not be null. An empty list leaves only the empty padded container. showTips is
     * passed unchanged to every fragment.
     */
    public void showBoardingPasses(List<CheckInBPModel> result, boolean showTips) {
        // Old fragments are removed in a single transaction before removeAllViews drops the frames
        // that held them.
        if (!fragments.isEmpty()) {
            FragmentTransaction transaction = ILayout.findAirActivity(getContext()).getSupportFragmentManager().beginTransaction();
            for (Fragment old : fragments) {
                transaction.remove(old);
            }
            transaction.commit();
            fragments.clear();
        }
        removeAllViews();
        // Example at density 2: padding is 7.5dp, or 15px, and paddingTop is 10px plus 15px, or
        // 25px, used at both top and bottom.
        int padding = DensityUtils.dpToPx(getContext(), 7.5F);
        int paddingTop = DensityUtils.dpToPx(getContext(), 5.0f) + padding;

        LinearLayout boardingPassLayout = new LinearLayout(getContext());
        boardingPassLayout.setOrientation(LinearLayout.VERTICAL);
        boardingPassLayout.setClipToPadding(false);
        boardingPassLayout.setPadding(padding, paddingTop, padding, paddingTop);

        // With two or more passes every fragment is told to show its icon. A single pass gets
        // false.
        boolean showIcon = result.size() > 1;

        for (CheckInBPModel res : result) {
            FrameLayout bpFrame = new FrameLayout(getContext());
            LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linear.setMargins(padding, padding, padding, padding);
            bpFrame.setLayoutParams(linear);
            Fragment fragment = CheckInBPFragment.newInstance(res, showIcon,showTips);
            // Each frame needs its own id because the transaction places the fragment by container
            // id. The id is set before replace so the transaction targets this frame.
            bpFrame.setId(ResourceUtils.generateViewId());
            // Each fragment is committed in its own transaction, and all of them use the same tag,
            // the class's simple name.
            ILayout.findAirActivity(getContext()).getSupportFragmentManager().beginTransaction().replace(bpFrame.getId(), fragment,
                    CheckInBPFragment.class.getSimpleName()).commit();
            fragments.add(fragment);
            boardingPassLayout.addView(bpFrame);
        }
        addView(boardingPassLayout);
    }

}
