/*
 * Looks up the plane and the two cloud ImageViews in the inflated layout and stores them in the
 * dialog's fields, failing if any id is missing or has another type. unbind nulls them and may run
 * only once.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class DialogPlaneLoading_ViewBinding<T extends DialogPlaneLoading> implements Unbinder {
    protected T target;

    public DialogPlaneLoading_ViewBinding(T t, View source) {
        this.target = t;

        t.iv_baiyun = Utils.findRequiredViewAsType(source, R.id.iv_baiyun, "field 'iv_baiyun'", ImageView.class);
        t.iv_baiyun_two = Utils.findRequiredViewAsType(source, R.id.iv_baiyun_two, "field 'iv_baiyun_two'", ImageView.class);
        t.iv_plane_fly = Utils.findRequiredViewAsType(source, R.id.iv_plane_fly, "field 'iv_plane_fly'", ImageView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");


        t.iv_baiyun = null;
        t.iv_baiyun_two = null;
        t.iv_plane_fly = null;


        // Dropping target makes any later unbind throw.
        this.target = null;
    }
}
