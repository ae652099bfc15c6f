/*
 * Binds the dialog_base_input layout, whose root is a LinearLayout, to five typed fields: a bottom
 * bar, cancel and confirm texts, an info title and an EditTextFixed input. Callers inflate through
 * either inflate method or pass an existing tree to bind. bind looks up each id in order and
 * throws a NullPointerException naming the first one that is not found.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.ui.textview.EditTextFixed;

/**
 * The root here is a LinearLayout rather than the RelativeLayout used by the other dialog bindings
 * in this package, so getRoot and the cast in bind use that type.
 */
public final class DialogBaseInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvInfoTitle;

    /**
     * Although named with a tv prefix, this field is typed EditTextFixed, so the view under
     * tv_msginfo must be that class or a subclass.
     */
    @NonNull
    public final EditTextFixed tvMsginfo;

    /**
     * Called only from bind once all five lookups have succeeded.
     */
    private DialogBaseInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
            @NonNull TextView tvCancle, @NonNull TextView tvConfirm,
            @NonNull TextView tvInfoTitle, @NonNull EditTextFixed tvMsginfo) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.tvCancle = tvCancle;
        this.tvConfirm = tvConfirm;
        this.tvInfoTitle = tvInfoTitle;
        this.tvMsginfo = tvMsginfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBaseInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and only then added, so the returned binding's root is
     * always the inflated LinearLayout and never parent.
     */
    @NonNull
    public static DialogBaseInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, only supplies layout params here; attaching is left to the next
        // step.
        View root = inflater.inflate(R.layout.dialog_base_input, parent, false);
        // attachToParent true with a null parent fails on addView before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaseInputBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // A null from any lookup breaks out of this block with id still holding the id that was
        // missing.
        missingId: {
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // The lookup uses the tv_cancle resource id exactly as spelled, so renaming that id in
            // the layout means changing this reference and the field name too.
            id = R.id.tv_cancle;
            TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_info_title;
            TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoTitle == null) {
                break missingId;
            }

            id = R.id.tv_msginfo;
            EditTextFixed tvMsginfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMsginfo == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if bind is given a view whose own class is
            // not LinearLayout.
            return new DialogBaseInputBinding((LinearLayout) rootView, llBottom, tvCancle,
                    tvConfirm, tvInfoTitle, tvMsginfo);
        }
        // Example: if tv_info_title is missing, the first three lookups pass, id is
        // R.id.tv_info_title, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
