/*
 * Looks up the four views of a GroupPopularHolder in a source hierarchy by resource id, casts each
 * to its widget type and stores it in the holder's fields; unbind later nulls those fields. The
 * constructor fills every field at once, and each binding can be unbound only once.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class GroupPopularHolder_ViewBinding implements Unbinder {
    private GroupPopularHolder target;

    @UiThread
    public GroupPopularHolder_ViewBinding(GroupPopularHolder target, View source) {
        this.target = target;

        // The Butter Knife helper throws when the id is missing or the view has a different type,
        // so a layout lacking any of these four ids fails here at construction.
        target.iv_popular_bg = Utils.findRequiredViewAsType(source, R.id.iv_popular_bg, "field 'iv_popular_bg'", ImageView.class);
        target.tv_city_name = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
        target.tv_price_up = Utils.findRequiredViewAsType(source, R.id.tv_price_up, "field 'tv_price_up'", TextView.class);
        target.tv_cabin_info = Utils.findRequiredViewAsType(source, R.id.tv_cabin_info, "field 'tv_cabin_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupPopularHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_popular_bg = null;
        target.tv_city_name = null;
        target.tv_price_up = null;
        target.tv_cabin_info = null;
    }
}
