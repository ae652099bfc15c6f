/*
 * Binds ECardDetailsActivity's two lists and its giveaway header from the layout, and clears them
 * again on unbind. Each lookup throws if its id is missing or belongs to another view class.
 * unbind nulls its activity reference first, so a second call throws.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ECardDetailsActivity_ViewBinding implements Unbinder {
    private ECardDetailsActivity target;

    @UiThread
    public ECardDetailsActivity_ViewBinding(ECardDetailsActivity target, View source) {
        this.target = target;

        // The quoted field names appear only in the error message of a failed lookup.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", RecyclerView.class);
        target.tvGiveawayCard = Utils.findRequiredViewAsType(source, R.id.tvGiveawayCard, "field 'tvGiveawayCard'", TextView.class);
        target.giveawayView = Utils.findRequiredViewAsType(source, R.id.giveawayView, "field 'giveawayView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ECardDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.tvGiveawayCard = null;
        target.giveawayView = null;
    }
}
