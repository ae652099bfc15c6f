/*
 * Connects a transfer-details activity to its layout through ButterKnife. The constructor finds
 * each required view inside the given root and stores it in the activity's fields. It also
 * attaches debouncing click listeners that forward to the activity's onClick. The three clickable
 * views are kept in this object's own fields so that unbind can remove their listeners later.
 * unbind runs once after the constructor: it clears the activity's view fields and detaches the
 * listeners, and a second call throws.
 */
package com.zalnolia.talrarix.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

/**
 * Each instance serves one activity, and target is its only link back to that activity. target
 * also acts as the flag that says whether the bindings are still live.
 */
public class TravelStarAllianceTransferActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind checks it to detect a repeated call.
     */
    private TravelStarAllianceTransferActivity target;
    /**
     * Views that carry click listeners, kept only so unbind can clear them. Two of them have no
     * matching field on the activity, so the activity's fields alone could not reach them.
     */
    private View secondClickView;
    private View toolbarRightView;
    private View thirdClickView;

    /**
     * Every lookup is required. If the root lacks a view, or the view has the wrong type,
     * ButterKnife throws IllegalStateException, and the description string names the field in its
     * message. The layout and the activity's fields must therefore agree.
     */
    @UiThread
    public TravelStarAllianceTransferActivity_ViewBinding(final TravelStarAllianceTransferActivity travelStarAllianceTransferActivity, View view) {
        this.target = travelStarAllianceTransferActivity;
        travelStarAllianceTransferActivity.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        travelStarAllianceTransferActivity.iv_toolbar_back = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // iv_toolbar_right is both a field and a click source. It is found once as a plain View,
        // cast for the field, and the same reference is reused for the listener and for unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        travelStarAllianceTransferActivity.iv_toolbar_right = Utils.castView(findRequiredView, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        this.toolbarRightView = findRequiredView;
        // DebouncingOnClickListener sends clicks to doClick and ignores any further click on any
        // debouncing listener until a re-enable it posts to the main thread has run. A burst of
        // taps therefore reaches onClick only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // The NBS enter and exit calls bracket the activity's handler so the
                // instrumentation covers the whole click. If onClick throws, exit is not reached,
                // because there is no finally block.
                NBSActionInstrumentation.onClickEventEnter(view2, this);
                travelStarAllianceTransferActivity.onClick(view2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        travelStarAllianceTransferActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // ll_parent is taken as a plain View with no cast, so any view class in the layout under
        // that id satisfies the lookup.
        travelStarAllianceTransferActivity.ll_parent = Utils.findRequiredView(view, R.id.ll_parent, "field 'll_parent'");
        // group_card is a ConstraintLayout Group, so visibility set on it applies to every view it
        // references in the layout.
        travelStarAllianceTransferActivity.group_card = Utils.findRequiredViewAsType(view, R.id.group_card, "field 'group_card'", Group.class);
        travelStarAllianceTransferActivity.tv_transfer_card_time = Utils.findRequiredViewAsType(view, R.id.tv_transfer_card_time, "field 'tv_transfer_card_time'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_card_title = Utils.findRequiredViewAsType(view, R.id.tv_transfer_card_title, "field 'tv_transfer_card_title'", TextView.class);
        // This field and tv_tv_transfer_center are typed as AirTextView rather than TextView. The
        // cast fails if the layout declares a different class for either id.
        travelStarAllianceTransferActivity.tv_star_alliance_transfer_title_bottom = Utils.findRequiredViewAsType(view, R.id.tv_star_alliance_transfer_title_bottom, "field 'tv_star_alliance_transfer_title_bottom'", AirTextView.class);
        travelStarAllianceTransferActivity.tv_transfer_time = Utils.findRequiredViewAsType(view, R.id.tv_transfer_time, "field 'tv_transfer_time'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_walk_time = Utils.findRequiredViewAsType(view, R.id.tv_transfer_walk_time, "field 'tv_transfer_walk_time'", TextView.class);
        travelStarAllianceTransferActivity.iv_start_bg = Utils.findRequiredViewAsType(view, R.id.iv_start_bg, "field 'iv_start_bg'", ImageView.class);
        travelStarAllianceTransferActivity.iv_top_icon = Utils.findRequiredViewAsType(view, R.id.iv_top_icon, "field 'iv_top_icon'", ImageView.class);
        travelStarAllianceTransferActivity.tv_transfer_tag = Utils.findRequiredViewAsType(view, R.id.tv_transfer_tag, "field 'tv_transfer_tag'", TextView.class);
        travelStarAllianceTransferActivity.tv_tv_transfer_center = Utils.findRequiredViewAsType(view, R.id.tv_tv_transfer_center, "field 'tv_tv_transfer_center'", AirTextView.class);
        travelStarAllianceTransferActivity.tv_transfer_from_state = Utils.findRequiredViewAsType(view, R.id.tv_transfer_from_state, "field 'tv_transfer_from_state'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_to_state = Utils.findRequiredViewAsType(view, R.id.tv_transfer_to_state, "field 'tv_transfer_to_state'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_from_time_plan = Utils.findRequiredViewAsType(view, R.id.tv_transfer_from_time_plan, "field 'tv_transfer_from_time_plan'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_to_time_plan = Utils.findRequiredViewAsType(view, R.id.tv_transfer_to_time_plan, "field 'tv_transfer_to_time_plan'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_from_tag = Utils.findRequiredViewAsType(view, R.id.tv_transfer_from_tag, "field 'tv_transfer_from_tag'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_to_tag = Utils.findRequiredViewAsType(view, R.id.tv_transfer_to_tag, "field 'tv_transfer_to_tag'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_from_time = Utils.findRequiredViewAsType(view, R.id.tv_transfer_from_time, "field 'tv_transfer_from_time'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_to_time = Utils.findRequiredViewAsType(view, R.id.tv_transfer_to_time, "field 'tv_transfer_to_time'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_arr = Utils.findRequiredViewAsType(view, R.id.tv_transfer_arr, "field 'tv_transfer_arr'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_dep = Utils.findRequiredViewAsType(view, R.id.tv_transfer_dep, "field 'tv_transfer_dep'", TextView.class);
        travelStarAllianceTransferActivity.tv_arr_gate_time = Utils.findRequiredViewAsType(view, R.id.tv_arr_gate_time, "field 'tv_arr_gate_time'", TextView.class);
        travelStarAllianceTransferActivity.tv_dep_gate_time = Utils.findRequiredViewAsType(view, R.id.tv_dep_gate_time, "field 'tv_dep_gate_time'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_arr_houji = Utils.findRequiredViewAsType(view, R.id.tv_transfer_arr_houji, "field 'tv_transfer_arr_houji'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_dep_houji = Utils.findRequiredViewAsType(view, R.id.tv_transfer_dep_houji, "field 'tv_transfer_dep_houji'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_from = Utils.findRequiredViewAsType(view, R.id.tv_transfer_from, "field 'tv_transfer_from'", TextView.class);
        travelStarAllianceTransferActivity.tv_transfer_to = Utils.findRequiredViewAsType(view, R.id.tv_transfer_to, "field 'tv_transfer_to'", TextView.class);
        // This view and the next are found by raw numeric ids and are bound only for clicks, with
        // no activity field. Their description reads "method 'onClick'", which is what the error
        // message shows if the view is missing.
        View findRequiredView2 = Utils.findRequiredView(view, 2131363610, "method 'onClick'");
        this.secondClickView = findRequiredView2;
        // All three listeners call the same onClick with the clicked view, so telling the sources
        // apart is left to onClick itself.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                NBSActionInstrumentation.onClickEventEnter(view2, this);
                travelStarAllianceTransferActivity.onClick(view2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, 2131368048, "method 'onClick'");
        this.thirdClickView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                NBSActionInstrumentation.onClickEventEnter(view2, this);
                travelStarAllianceTransferActivity.onClick(view2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Sets to null every view field the constructor filled on the activity and detaches the three
     * listeners, so the activity no longer holds references into this view tree.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        TravelStarAllianceTransferActivity travelStarAllianceTransferActivity = this.target;
        // target is cleared before anything else. A second unbind therefore goes straight to the
        // throw below instead of calling setOnClickListener on listener fields that are already
        // null.
        if (travelStarAllianceTransferActivity != null) {
            this.target = null;
            travelStarAllianceTransferActivity.tv_toolbar_title = null;
            travelStarAllianceTransferActivity.iv_toolbar_back = null;
            travelStarAllianceTransferActivity.iv_toolbar_right = null;
            travelStarAllianceTransferActivity.toolbar = null;
            travelStarAllianceTransferActivity.ll_parent = null;
            travelStarAllianceTransferActivity.group_card = null;
            travelStarAllianceTransferActivity.tv_transfer_card_time = null;
            travelStarAllianceTransferActivity.tv_transfer_card_title = null;
            travelStarAllianceTransferActivity.tv_star_alliance_transfer_title_bottom = null;
            travelStarAllianceTransferActivity.tv_transfer_time = null;
            travelStarAllianceTransferActivity.tv_transfer_walk_time = null;
            travelStarAllianceTransferActivity.iv_start_bg = null;
            travelStarAllianceTransferActivity.iv_top_icon = null;
            travelStarAllianceTransferActivity.tv_transfer_tag = null;
            travelStarAllianceTransferActivity.tv_tv_transfer_center = null;
            travelStarAllianceTransferActivity.tv_transfer_from_state = null;
            travelStarAllianceTransferActivity.tv_transfer_to_state = null;
            travelStarAllianceTransferActivity.tv_transfer_from_time_plan = null;
            travelStarAllianceTransferActivity.tv_transfer_to_time_plan = null;
            travelStarAllianceTransferActivity.tv_transfer_from_tag = null;
            travelStarAllianceTransferActivity.tv_transfer_to_tag = null;
            travelStarAllianceTransferActivity.tv_transfer_from_time = null;
            travelStarAllianceTransferActivity.tv_transfer_to_time = null;
            travelStarAllianceTransferActivity.tv_transfer_arr = null;
            travelStarAllianceTransferActivity.tv_transfer_dep = null;
            travelStarAllianceTransferActivity.tv_arr_gate_time = null;
            travelStarAllianceTransferActivity.tv_dep_gate_time = null;
            travelStarAllianceTransferActivity.tv_transfer_arr_houji = null;
            travelStarAllianceTransferActivity.tv_transfer_dep_houji = null;
            travelStarAllianceTransferActivity.tv_transfer_from = null;
            travelStarAllianceTransferActivity.tv_transfer_to = null;
            // Each listener is removed before its reference is dropped, so these views stop
            // calling into the activity after unbinding.
            this.toolbarRightView.setOnClickListener(null);
            this.toolbarRightView = null;
            this.secondClickView.setOnClickListener(null);
            this.secondClickView = null;
            this.thirdClickView.setOnClickListener(null);
            this.thirdClickView = null;
            return;
        }
        // Reached only when unbind is called again after a completed call, since the constructor
        // always sets target before it can finish.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
