/*
 * Binds NetworkProgramView's six annotated fields to their views inside the given source view, and
 * clears them on unbind. Each lookup is a required find that also checks the view's type.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.ExpandTextView;

public class NetworkProgramView_ViewBinding implements Unbinder {
    private NetworkProgramView target;

    @UiThread
    public NetworkProgramView_ViewBinding(NetworkProgramView target, View source) {
        this.target = target;

        target.tvNpTitle = Utils.findRequiredViewAsType(source, R.id.tv_np_title, "field 'tvNpTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvNpName = Utils.findRequiredViewAsType(source, R.id.tv_np_name, "field 'tvNpName'", TextView.class);
        target.ivNpQuestion = Utils.findRequiredViewAsType(source, R.id.iv_np_question, "field 'ivNpQuestion'", ImageView.class);
        target.recyclerNpView = Utils.findRequiredViewAsType(source, R.id.recycler_np_view, "field 'recyclerNpView'", RecyclerView.class);
        target.tvNpDesc = Utils.findRequiredViewAsType(source, R.id.tv_np_desc, "field 'tvNpDesc'", ExpandTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkProgramView target = this.target;
        // unbind works once; the target is cleared first, so a second call throws instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNpTitle = null;
        target.viewPager = null;
        target.tvNpName = null;
        target.ivNpQuestion = null;
        target.recyclerNpView = null;
        target.tvNpDesc = null;
    }
}
