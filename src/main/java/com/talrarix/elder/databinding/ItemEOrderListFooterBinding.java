/*
 * Holds the footer layout's root and its one button, built by inflating item_e_order_list_footer
 * or by finding the button in a view already inflated; bind throws a NullPointerException naming
 * the id when the button is absent.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemEOrderListFooterBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final Button btnViewRecords;

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind after the button lookup has succeeded.
     */
    private ItemEOrderListFooterBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull Button btnViewRecords) {
        this.rootView = rootView;
        this.btnViewRecords = btnViewRecords;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemEOrderListFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemEOrderListFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view to parent by hand; with attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_e_order_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemEOrderListFooterBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup break out to the shared error path, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.btn_view_records;
            Button btnViewRecords = ViewBindings.findChildViewById(rootView, id);
            if (btnViewRecords == null) {
                break missingId;
            }

            // The cast assumes this layout's root is a ConstraintLayout.
            return new ItemEOrderListFooterBinding((ConstraintLayout) rootView, btnViewRecords);
        }
        // Turns the id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
