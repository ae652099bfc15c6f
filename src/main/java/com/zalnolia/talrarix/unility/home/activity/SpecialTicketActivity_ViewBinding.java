/*
 * Binds the views of a SpecialTicketActivity layout to the activity's fields, and later clears
 * them. The constructor looks up each view by id inside the source view and writes it straight
 * into a field of the target. The activity must therefore declare each field with a compatible
 * type, and the layout must contain each id. unbind reverses this: it nulls the same fields and
 * drops the held activity. It may run only once per binding, and the fields stay null until a new
 * binding is made.
 */
package com.zalnolia.talrarix.unility.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class SpecialTicketActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind sets it to null,
     * which is how a second unbind is detected.
     */
    private SpecialTicketActivity target;

    /**
     * Must run on the UI thread. Each lookup is a ButterKnife required lookup, so a missing id
     * throws and stops the constructor part way. Fields bound earlier in the list are then already
     * assigned, and the quoted field name appears in the error message.
     */
    @UiThread
    public SpecialTicketActivity_ViewBinding(SpecialTicketActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.rbOneWay = Utils.findRequiredViewAsType(source, R.id.rb_one_way, "field 'rbOneWay'", RadioButton.class);
        target.rbTransfer = Utils.findRequiredViewAsType(source, R.id.rb_transfer, "field 'rbTransfer'", RadioButton.class);
        target.rgWay = Utils.findRequiredViewAsType(source, R.id.rg_way, "field 'rgWay'", RadioGroup.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        target.tvTransferAirport = Utils.findRequiredViewAsType(source, R.id.tv_transfer_airport, "field 'tvTransferAirport'", TextView.class);
        // The typed lookup needs the layout element with this id to be a FrameLayout. The same
        // applies to llTransferAirport below, so changing either element's type in the layout
        // breaks binding.
        target.llTransfer = Utils.findRequiredViewAsType(source, R.id.ll_transfer, "field 'llTransfer'", FrameLayout.class);
        target.ivTransferClose = Utils.findRequiredViewAsType(source, R.id.iv_transfer_close, "field 'ivTransferClose'", ImageView.class);
        target.tvStartAirportTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_airport_title, "field 'tvStartAirportTitle'", MarqueeTextView.class);
        target.tvStartAirportContent = Utils.findRequiredViewAsType(source, R.id.tv_start_airport_content, "field 'tvStartAirportContent'", MarqueeTextView.class);
        target.ivStartAirportClear = Utils.findRequiredViewAsType(source, R.id.iv_start_airport_clear, "field 'ivStartAirportClear'", ImageView.class);
        // Bound without a type check, so this field only gets a plain View. tvEndAirportLine below
        // is bound the same way.
        target.tvStartAirportLine = Utils.findRequiredView(source, R.id.tv_start_airport_line, "field 'tvStartAirportLine'");
        target.clStartAirport = Utils.findRequiredViewAsType(source, R.id.cl_start_airport, "field 'clStartAirport'", ConstraintLayout.class);
        target.llTransferAirport = Utils.findRequiredViewAsType(source, R.id.ll_transfer_airport, "field 'llTransferAirport'", FrameLayout.class);
        target.llTransferAirportWrap = Utils.findRequiredViewAsType(source, R.id.ll_transfer_airport_wrap, "field 'llTransferAirportWrap'", LinearLayout.class);
        target.tvEndAirportTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_airport_title, "field 'tvEndAirportTitle'", MarqueeTextView.class);
        target.tvEndAirportContent = Utils.findRequiredViewAsType(source, R.id.tv_end_airport_content, "field 'tvEndAirportContent'", MarqueeTextView.class);
        target.ivEndAirportClear = Utils.findRequiredViewAsType(source, R.id.iv_end_airport_clear, "field 'ivEndAirportClear'", ImageView.class);
        target.tvEndAirportLine = Utils.findRequiredView(source, R.id.tv_end_airport_line, "field 'tvEndAirportLine'");
        target.clEndAirport = Utils.findRequiredViewAsType(source, R.id.cl_end_airport, "field 'clEndAirport'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before any view is cleared, so a
        // repeated call sees null and throws instead of clearing twice.
        SpecialTicketActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field assigned in the constructor is nulled here. A field added to one list must
        // also be added to the other, or the activity keeps a view reference after unbind.
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.recycler_view = null;
        target.rbOneWay = null;
        target.rbTransfer = null;
        target.rgWay = null;
        target.ivChange = null;
        target.tvTransferAirport = null;
        target.llTransfer = null;
        target.ivTransferClose = null;
        target.tvStartAirportTitle = null;
        target.tvStartAirportContent = null;
        target.ivStartAirportClear = null;
        target.tvStartAirportLine = null;
        target.clStartAirport = null;
        target.llTransferAirport = null;
        target.llTransferAirportWrap = null;
        target.tvEndAirportTitle = null;
        target.tvEndAirportContent = null;
        target.ivEndAirportClear = null;
        target.tvEndAirportLine = null;
        target.clEndAirport = null;
    }
}
