/*
 * Binds the views of a refund-information screen onto fields of a RefundInfoActivity and undoes
 * that binding later. The constructor looks up each view by id under the given root view and
 * assigns it to the matching field on the activity. It also attaches click listeners to two views,
 * the submit button and the refund-reason text, and both forward the tapped view to the activity's
 * onViewClick. The binding keeps the activity and those two clickable views so that unbind can
 * later null every field and detach both listeners. Construct it once after the activity's layout
 * exists, and call unbind exactly once.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceConnectPerson;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;

/**
 * As an Unbinder, the caller can hold this object and call unbind when the views are no longer
 * needed. Every field assigned in the constructor has a matching null assignment in unbind, so a
 * new binding needs a line in both places.
 */
public class RefundInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. The null state is what lets unbind detect
     * a second call.
     */
    private RefundInfoActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View submitView;

    /**
     * Kept for the same reason as submitView: so unbind can clear the refund-reason view's
     * listener.
     */
    private View refundReasonView;

    /**
     * Runs on the main thread because it reads and mutates views. source must be the root that
     * contains every id below. A missing id stops construction with an exception, and any fields
     * not yet assigned stay unset.
     */
    @UiThread
    public RefundInfoActivity_ViewBinding(final RefundInfoActivity target, View source) {
        this.target = target;

        // A scratch variable reused for each clickable view. Each one is first looked up as a
        // plain View, then cast into its field, then given a listener.
        View view;
        // findRequiredViewAsType fails if the id is absent or the view is not a TextView. For
        // example, a layout without tv_toolbar_title throws an IllegalStateException whose message
        // quotes "field 'tv_toolbar_title'", because the third argument is only used for that
        // error text.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.recyclerview_refund_flight = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_flight, "field 'recyclerview_refund_flight'", RecyclerView.class);
        target.recyclerview_refund_passenger = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_passenger, "field 'recyclerview_refund_passenger'", RecyclerView.class);
        target.recycler_view_guahao = Utils.findRequiredViewAsType(source, R.id.recycler_view_guahao, "field 'recycler_view_guahao'", RecyclerView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        // The lookup description names both the field and the onViewClick method, so an error
        // message points at both bindings at once.
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        // castView reuses the already-found view instead of searching again. It throws if that
        // view is not a TextView.
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        // Saved before the listener is attached, so unbind has the exact view whose listener it
        // must clear.
        submitView = view;
        // DebouncingOnClickListener calls doClick only while its enabled flag is set, then
        // re-enables on a later main-thread post. A rapid double tap therefore reaches onViewClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the handler so the instrumentation sees the
                // click as one action. Keep onViewClick between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Plain findRequiredView is used where the field only needs a View. These container views
        // are typed as View rather than a specific layout class.
        target.ll_refund_all = Utils.findRequiredView(source, R.id.ll_refund_all, "field 'll_refund_all'");
        target.ll_pass_fee_info = Utils.findRequiredView(source, R.id.ll_pass_fee_info, "field 'll_pass_fee_info'");
        target.cl_refund_adt = Utils.findRequiredView(source, R.id.cl_refund_adt, "field 'cl_refund_adt'");
        target.cl_refund_inf = Utils.findRequiredView(source, R.id.cl_refund_inf, "field 'cl_refund_inf'");
        target.cl_refund_chd = Utils.findRequiredView(source, R.id.cl_refund_chd, "field 'cl_refund_chd'");
        target.tv_refund_adt_fee_ticket = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_fee_ticket, "field 'tv_refund_adt_fee_ticket'", TextView.class);
        target.tv_refund_adt_fee_fule = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_fee_fule, "field 'tv_refund_adt_fee_fule'", TextView.class);
        target.tv_refund_adt_fee_other = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_fee_other, "field 'tv_refund_adt_fee_other'", TextView.class);
        target.tv_refund_adt_fee_insurance = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_fee_insurance, "field 'tv_refund_adt_fee_insurance'", TextView.class);
        target.tv_refund_chd_fee_ticket = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_fee_ticket, "field 'tv_refund_chd_fee_ticket'", TextView.class);
        target.tv_refund_chd_fee_fule = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_fee_fule, "field 'tv_refund_chd_fee_fule'", TextView.class);
        target.tv_refund_chd_fee_other = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_fee_other, "field 'tv_refund_chd_fee_other'", TextView.class);
        target.tv_refund_chd_fee_insurance = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_fee_insurance, "field 'tv_refund_chd_fee_insurance'", TextView.class);
        target.cl_refund_adt_mileage = Utils.findRequiredView(source, R.id.cl_refund_adt_mileage, "field 'cl_refund_adt_mileage'");
        target.tv_refund_adt_use_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_use_mileage, "field 'tv_refund_adt_use_mileage'", TextView.class);
        target.tv_refund_adt_give_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_give_mileage, "field 'tv_refund_adt_give_mileage'", TextView.class);
        target.tv_refund_adt_expire_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_expire_mileage, "field 'tv_refund_adt_expire_mileage'", TextView.class);
        target.tv_refund_adt_refund_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_refund_mileage, "field 'tv_refund_adt_refund_mileage'", TextView.class);
        target.cl_refund_chd_mileage = Utils.findRequiredView(source, R.id.cl_refund_chd_mileage, "field 'cl_refund_chd_mileage'");
        target.tv_refund_chd_use_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_use_mileage, "field 'tv_refund_chd_use_mileage'", TextView.class);
        target.tv_refund_chd_give_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_give_mileage, "field 'tv_refund_chd_give_mileage'", TextView.class);
        target.tv_refund_chd_expire_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_expire_mileage, "field 'tv_refund_chd_expire_mileage'", TextView.class);
        target.tv_refund_chd_refund_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_refund_mileage, "field 'tv_refund_chd_refund_mileage'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_refund_refund_fee_totle = Utils.findRequiredViewAsType(source, R.id.tv_refund_refund_fee_totle, "field 'tv_refund_refund_fee_totle'", TextView.class);
        target.tv_refund_should_refund_fee_totle = Utils.findRequiredViewAsType(source, R.id.tv_refund_should_refund_fee_totle, "field 'tv_refund_should_refund_fee_totle'", TextView.class);
        target.tv_refund_meg_user_totle = Utils.findRequiredViewAsType(source, R.id.tv_refund_meg_user_totle, "field 'tv_refund_meg_user_totle'", TextView.class);
        target.tv_refund_meg_give_totle = Utils.findRequiredViewAsType(source, R.id.tv_refund_meg_give_totle, "field 'tv_refund_meg_give_totle'", TextView.class);
        target.tv_refund_meg_expirt_totle = Utils.findRequiredViewAsType(source, R.id.tv_refund_meg_expirt_totle, "field 'tv_refund_meg_expirt_totle'", TextView.class);
        target.tv_refund_meg_refund_totle = Utils.findRequiredViewAsType(source, R.id.tv_refund_meg_refund_totle, "field 'tv_refund_meg_refund_totle'", TextView.class);
        target.cl_refund_mileage_totle = Utils.findRequiredView(source, R.id.cl_refund_mileage_totle, "field 'cl_refund_mileage_totle'");
        // Declared as AirHtmlFomatTextView, so the view with this id must be that custom class,
        // not just any TextView. Otherwise the cast fails at bind time.
        target.tv_guahao_title = Utils.findRequiredViewAsType(source, R.id.tv_guahao_title, "field 'tv_guahao_title'", AirHtmlFomatTextView.class);
        // This is the second clickable view. It follows the same find, cast, save and listen
        // sequence as the submit button, and reuses the scratch variable.
        view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'tv_refund_reason' and method 'onViewClick'");
        target.tv_refund_reason = Utils.castView(view, R.id.tv_refund_reason, "field 'tv_refund_reason'", TextView.class);
        // Overwrites nothing shared: submitView was saved earlier, so reusing view here does not
        // lose the submit view.
        refundReasonView = view;
        // The same onViewClick receives clicks from both views. It must tell them apart by the
        // View it is given, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_refund_adt_fee_cn = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_fee_cn, "field 'tv_refund_adt_fee_cn'", TextView.class);
        target.tv_refund_chd_fee_cn = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_fee_cn, "field 'tv_refund_chd_fee_cn'", TextView.class);
        // The id must resolve to a SpecialServiceConnectPerson, a custom widget, for the type
        // check to pass.
        target.refund_connect_person = Utils.findRequiredViewAsType(source, R.id.refund_connect_person, "field 'refund_connect_person'", SpecialServiceConnectPerson.class);
        // Both edit fields are bound as AirEditText, while et_refund_misoperation_reason further
        // down is a plain EditText. The declared types on the activity must match these.
        target.et_injured_passengers_ticket = Utils.findRequiredViewAsType(source, R.id.et_injured_passengers_ticket, "field 'et_injured_passengers_ticket'", AirEditText.class);
        target.et_refund_ticket_remark = Utils.findRequiredViewAsType(source, R.id.et_refund_ticket_remark, "field 'et_refund_ticket_remark'", AirEditText.class);
        target.tv_refund_tips = Utils.findRequiredViewAsType(source, R.id.tv_refund_tips, "field 'tv_refund_tips'", TextView.class);
        target.tv_adt_count = Utils.findRequiredViewAsType(source, R.id.tv_adt_count, "field 'tv_adt_count'", TextView.class);
        target.ll_refund_passenger = Utils.findRequiredView(source, R.id.ll_refund_passenger, "field 'll_refund_passenger'");
        target.ll_parent_refund_desc = Utils.findRequiredView(source, R.id.ll_parent_refund_desc, "field 'll_parent_refund_desc'");
        target.recycler_view_refund_desc = Utils.findRequiredViewAsType(source, R.id.recycler_view_refund_desc, "field 'recycler_view_refund_desc'", RecyclerView.class);
        target.ll_refund_tips = Utils.findRequiredView(source, R.id.ll_refund_tips, "field 'll_refund_tips'");
        target.tv_refund_tips_title = Utils.findRequiredViewAsType(source, R.id.tv_refund_tips_title, "field 'tv_refund_tips_title'", TextView.class);
        target.tv_chd_count = Utils.findRequiredViewAsType(source, R.id.tv_chd_count, "field 'tv_chd_count'", TextView.class);
        target.et_refund_misoperation_reason = Utils.findRequiredViewAsType(source, R.id.et_refund_misoperation_reason, "field 'et_refund_misoperation_reason'", EditText.class);
        target.ll_parent_time = Utils.findRequiredView(source, R.id.ll_parent_time, "field 'll_parent_time'");
        target.tv_refund_remaining_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_remaining_time, "field 'tv_refund_remaining_time'", TextView.class);
        target.cl_refund_inf_mileage = Utils.findRequiredView(source, R.id.cl_refund_inf_mileage, "field 'cl_refund_inf_mileage'");
        target.tv_refund_inf_use_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_use_mileage, "field 'tv_refund_inf_use_mileage'", TextView.class);
        target.tv_refund_inf_give_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_give_mileage, "field 'tv_refund_inf_give_mileage'", TextView.class);
        target.tv_refund_inf_expire_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_expire_mileage, "field 'tv_refund_inf_expire_mileage'", TextView.class);
        target.tv_refund_inf_refund_mileage = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_refund_mileage, "field 'tv_refund_inf_refund_mileage'", TextView.class);
        target.tv_refund_inf_fee_fule = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_fee_fule, "field 'tv_refund_inf_fee_fule'", TextView.class);
        target.tv_inf_count = Utils.findRequiredViewAsType(source, R.id.tv_inf_count, "field 'tv_inf_count'", TextView.class);
        target.tv_refund_inf_fee_ticket = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_fee_ticket, "field 'tv_refund_inf_fee_ticket'", TextView.class);
        target.tv_refund_inf_fee_other = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_fee_other, "field 'tv_refund_inf_fee_other'", TextView.class);
        target.tv_refund_inf_fee_insurance = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_fee_insurance, "field 'tv_refund_inf_fee_insurance'", TextView.class);
        target.tv_refund_inf_fee_cn = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_fee_cn, "field 'tv_refund_inf_fee_cn'", TextView.class);
        // One of the few fields typed as LinearLayout, so the layout must use exactly that class
        // or a subclass for this id.
        target.ll_injured_passengers = Utils.findRequiredViewAsType(source, R.id.ll_injured_passengers, "field 'll_injured_passengers'", LinearLayout.class);
        target.rv_injured_passengers = Utils.findRequiredViewAsType(source, R.id.rv_injured_passengers, "field 'rv_injured_passengers'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local first so the field can be cleared before the views are
        // released.
        RefundInfoActivity target = this.target;
        // A second call sees the null stored by the first and throws. For example, unbind, then
        // unbind again, fails with "Bindings already cleared."
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first marks the binding as finished even if a later step throws, so a
        // retry reports "already cleared" instead of running twice.
        this.target = null;

        // Each view field is nulled so the activity stops holding views after unbind. The list
        // must mirror the constructor's assignments one for one, or a field keeps its view.
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.recyclerview_refund_flight = null;
        target.recyclerview_refund_passenger = null;
        target.recycler_view_guahao = null;
        target.tv_tag = null;
        target.tv_seat_chose_book_submit = null;
        target.ll_refund_all = null;
        target.ll_pass_fee_info = null;
        target.cl_refund_adt = null;
        target.cl_refund_inf = null;
        target.cl_refund_chd = null;
        target.tv_refund_adt_fee_ticket = null;
        target.tv_refund_adt_fee_fule = null;
        target.tv_refund_adt_fee_other = null;
        target.tv_refund_adt_fee_insurance = null;
        target.tv_refund_chd_fee_ticket = null;
        target.tv_refund_chd_fee_fule = null;
        target.tv_refund_chd_fee_other = null;
        target.tv_refund_chd_fee_insurance = null;
        target.cl_refund_adt_mileage = null;
        target.tv_refund_adt_use_mileage = null;
        target.tv_refund_adt_give_mileage = null;
        target.tv_refund_adt_expire_mileage = null;
        target.tv_refund_adt_refund_mileage = null;
        target.cl_refund_chd_mileage = null;
        target.tv_refund_chd_use_mileage = null;
        target.tv_refund_chd_give_mileage = null;
        target.tv_refund_chd_expire_mileage = null;
        target.tv_refund_chd_refund_mileage = null;
        target.tv_price = null;
        target.tv_refund_refund_fee_totle = null;
        target.tv_refund_should_refund_fee_totle = null;
        target.tv_refund_meg_user_totle = null;
        target.tv_refund_meg_give_totle = null;
        target.tv_refund_meg_expirt_totle = null;
        target.tv_refund_meg_refund_totle = null;
        target.cl_refund_mileage_totle = null;
        target.tv_guahao_title = null;
        target.tv_refund_reason = null;
        target.tv_refund_adt_fee_cn = null;
        target.tv_refund_chd_fee_cn = null;
        target.refund_connect_person = null;
        target.et_injured_passengers_ticket = null;
        target.et_refund_ticket_remark = null;
        target.tv_refund_tips = null;
        target.tv_adt_count = null;
        target.ll_refund_passenger = null;
        target.ll_parent_refund_desc = null;
        target.recycler_view_refund_desc = null;
        target.ll_refund_tips = null;
        target.tv_refund_tips_title = null;
        target.tv_chd_count = null;
        target.et_refund_misoperation_reason = null;
        target.ll_parent_time = null;
        target.tv_refund_remaining_time = null;
        target.cl_refund_inf_mileage = null;
        target.tv_refund_inf_use_mileage = null;
        target.tv_refund_inf_give_mileage = null;
        target.tv_refund_inf_expire_mileage = null;
        target.tv_refund_inf_refund_mileage = null;
        target.tv_refund_inf_fee_fule = null;
        target.tv_inf_count = null;
        target.tv_refund_inf_fee_ticket = null;
        target.tv_refund_inf_fee_other = null;
        target.tv_refund_inf_fee_insurance = null;
        target.tv_refund_inf_fee_cn = null;
        // The last two fields mirror the constructor's final assignments. Any field added there
        // needs a null here too.
        target.ll_injured_passengers = null;
        target.rv_injured_passengers = null;

        // The anonymous listener captures target. Clearing it drops that reference from the view,
        // and saving the view in submitView is what makes this step possible after the field on
        // the activity is already null.
        submitView.setOnClickListener(null);
        submitView = null;
        // Same reason as for submitView: the refund-reason listener also captures target. The
        // saved reference is nulled right after, so a later call cannot touch either view.
        refundReasonView.setOnClickListener(null);
        refundReasonView = null;
    }
}
