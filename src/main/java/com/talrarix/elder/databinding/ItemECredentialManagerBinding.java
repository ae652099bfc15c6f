/*
 * Binds the credential manager item layout, whose root is a ConstraintLayout, to three required
 * children: one TextLayout and two TextViews. inflate builds the view tree, and bind checks the
 * children in a fixed order. bind then returns a holder that never changes, or throws naming the
 * first id it could not find.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

public final class ItemECredentialManagerBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so the top element of
     * the layout must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Despite the tv prefix this field is a TextLayout, and the lookup in bind assigns the found
     * view to that type.
     */
    @NonNull
    public final TextLayout tvCredentialCard;

    @NonNull
    public final TextView tvCredentialTypeName;

    @NonNull
    public final TextView tvEdit;

    private ItemECredentialManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextLayout tvCredentialCard, @NonNull TextView tvCredentialTypeName,
            @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.tvCredentialCard = tvCredentialCard;
        this.tvCredentialTypeName = tvCredentialTypeName;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no container layout params and stays detached until the
     * caller adds it.
     */
    @NonNull
    public static ItemECredentialManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemECredentialManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated root rather than the parent. Attaching
        // happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_e_credential_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemECredentialManagerBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in the order tv_credential_card, tv_credential_type_name, tv_edit. The
        // first null breaks out with id still set to that view.
        missingId: {
            id = R.id.tv_credential_card;
            TextLayout tvCredentialCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCredentialCard == null) {
                break missingId;
            }

            id = R.id.tv_credential_type_name;
            TextView tvCredentialTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvCredentialTypeName == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views. The cast needs the root to be a
            // ConstraintLayout.
            return new ItemECredentialManagerBinding((ConstraintLayout) rootView, tvCredentialCard,
                    tvCredentialTypeName, tvEdit);
        }
        // Converts the failing id into its resource name, which goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
