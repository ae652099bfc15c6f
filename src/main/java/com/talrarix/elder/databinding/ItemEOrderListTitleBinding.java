/*
 * Holds typed references to the order-list title item: a root linear layout and the text view
 * inside it. inflate creates the layout without attaching it, adds it to the parent itself when
 * asked, and passes it to bind. bind looks up the text view by id and throws a
 * NullPointerException naming the resource when it is absent.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemEOrderListTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final LinearLayout titleParent;

    private ItemEOrderListTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleContent, @NonNull LinearLayout titleParent) {
        this.rootView = rootView;
        this.titleContent = titleContent;
        this.titleParent = titleParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEOrderListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEOrderListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.item_e_order_list_title, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEOrderListTitleBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id still holding the view id that was not found, and
        // control falls through to the throw.
        missingId: {
            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // the root view itself is the title parent
            LinearLayout titleParent = (LinearLayout) rootView;

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemEOrderListTitleBinding((LinearLayout) rootView, titleContent,
                    titleParent);
        }
        // getResourceName gives the full resource name, such as package:id/title_content, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
