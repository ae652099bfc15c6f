/*
 * Holds one inflated coupon list item and keeps direct references to its root and each named child
 * view, so callers can fill in text and images without repeated lookups. Both inflate overloads
 * build the view tree from the coupon item layout and pass its root to bind. bind resolves every
 * required child by id and stops at the first one it cannot find. Once built, an instance never
 * changes: each field points at the same view for the life of the binding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.widget.label.ELabelTextView;

public final class ItemECouponBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout, so the top element of
     * the layout must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clCoupon;

    /**
     * This is the same object as rootView. bind assigns the cast root to both, which gives callers
     * public access to the root under this name.
     */
    @NonNull
    public final LinearLayout item;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivSelector;

    @NonNull
    public final ELabelTextView labelView;

    @NonNull
    public final TextView tvCouponMoney;

    @NonNull
    public final MarqueeTextView tvCouponName;

    @NonNull
    public final MarqueeTextView tvCouponTime;

    @NonNull
    public final TextView tvCouponTypeCount;

    @NonNull
    public final TextView tvCouponTypeDesc;

    @NonNull
    public final TextView tvCouponTypeName;

    @NonNull
    public final TextView tvCouponUse;

    @NonNull
    public final MarqueeTextView tvCouponUsername;

    @NonNull
    public final MarqueeTextView tvCouponUsers;

    @NonNull
    public final MarqueeTextView tvUseRules;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null.
     */
    private ItemECouponBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCoupon,
            @NonNull LinearLayout item, @NonNull ImageView ivLogo, @NonNull ImageView ivSelector,
            @NonNull ELabelTextView labelView, @NonNull TextView tvCouponMoney,
            @NonNull MarqueeTextView tvCouponName, @NonNull MarqueeTextView tvCouponTime,
            @NonNull TextView tvCouponTypeCount, @NonNull TextView tvCouponTypeDesc,
            @NonNull TextView tvCouponTypeName, @NonNull TextView tvCouponUse,
            @NonNull MarqueeTextView tvCouponUsername, @NonNull MarqueeTextView tvCouponUsers,
            @NonNull MarqueeTextView tvUseRules) {
        this.rootView = rootView;
        this.clCoupon = clCoupon;
        this.item = item;
        this.ivLogo = ivLogo;
        this.ivSelector = ivSelector;
        this.labelView = labelView;
        this.tvCouponMoney = tvCouponMoney;
        this.tvCouponName = tvCouponName;
        this.tvCouponTime = tvCouponTime;
        this.tvCouponTypeCount = tvCouponTypeCount;
        this.tvCouponTypeDesc = tvCouponTypeDesc;
        this.tvCouponTypeName = tvCouponTypeName;
        this.tvCouponUse = tvCouponUse;
        this.tvCouponUsername = tvCouponUsername;
        this.tvCouponUsers = tvCouponUsers;
        this.tvUseRules = tvUseRules;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The returned root gets no layout params from a container and is not
     * attached anywhere, so the caller must add it.
     */
    @NonNull
    public static ItemECouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemECouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated item rather than the parent,
        // which is the view bind needs. The parent still supplies layout params for the root.
        // Attaching, when asked for, is done separately below.
        View root = inflater.inflate(R.layout.item_e_coupon, parent, false);
        // attachToParent set to true requires a non-null parent. With a null parent, the addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemECouponBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step. After a break it therefore names the view
        // that was not found.
        int id;
        // Labeled block. Any break skips the return and falls through to the exception after the
        // block. Getting through every check returns the binding.
        missingId: {
            id = R.id.cl_coupon;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id, which triggers the break. The result is cast to the declared type on
            // assignment, so a view of another type with this id throws ClassCastException
            // instead.
            ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
            if (clCoupon == null) {
                break missingId;
            }

            // This is not a lookup. The root itself becomes item, and this cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout item = (LinearLayout) rootView;

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_selector;
            ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
            if (ivSelector == null) {
                break missingId;
            }

            id = R.id.label_view;
            ELabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.tv_coupon_money;
            TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMoney == null) {
                break missingId;
            }

            id = R.id.tv_coupon_name;
            MarqueeTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponName == null) {
                break missingId;
            }

            id = R.id.tv_coupon_time;
            MarqueeTextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTime == null) {
                break missingId;
            }

            id = R.id.tv_coupon_type_count;
            TextView tvCouponTypeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTypeCount == null) {
                break missingId;
            }

            id = R.id.tv_coupon_type_desc;
            TextView tvCouponTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTypeDesc == null) {
                break missingId;
            }

            id = R.id.tv_coupon_type_name;
            TextView tvCouponTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTypeName == null) {
                break missingId;
            }

            id = R.id.tv_coupon_use;
            TextView tvCouponUse = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponUse == null) {
                break missingId;
            }

            id = R.id.tv_coupon_username;
            MarqueeTextView tvCouponUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponUsername == null) {
                break missingId;
            }

            id = R.id.tv_coupon_users;
            MarqueeTextView tvCouponUsers = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponUsers == null) {
                break missingId;
            }

            id = R.id.tv_use_rules;
            MarqueeTextView tvUseRules = ViewBindings.findChildViewById(rootView, id);
            if (tvUseRules == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The order of the checks decides which id
            // is reported when several are missing. For example, if both iv_logo and tv_use_rules
            // are absent, only iv_logo is named.
            return new ItemECouponBinding((LinearLayout) rootView, clCoupon, item, ivLogo,
                    ivSelector, labelView, tvCouponMoney, tvCouponName, tvCouponTime,
                    tvCouponTypeCount, tvCouponTypeDesc, tvCouponTypeName, tvCouponUse,
                    tvCouponUsername, tvCouponUsers, tvUseRules);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view fails here at bind time with its name, rather than
        // later when a null field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
