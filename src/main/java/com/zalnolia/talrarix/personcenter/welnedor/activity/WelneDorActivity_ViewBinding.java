/*
 * Looks up nineteen views in the activity's layout by resource ID, casts each to the type of its
 * field and assigns it to a field of WelneDorActivity. Seven of those views also get a debounced
 * click listener that calls the activity's onViewClicked inside NBS click instrumentation. The
 * constructor does every lookup at once, so a missing or wrongly typed view fails during binding
 * and the activity never sees a half-filled set of fields. The clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners after nulling the activity's
 * fields. unbind may run only once per binding.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

/**
 * Binds WelneDorActivity's layout views into its fields and sends seven clickable views to one
 * onViewClicked handler. unbind reverses both steps.
 */
public class WelneDorActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and a null value here is how a
     * second unbind is detected.
     */
    private WelneDorActivity target;
    /**
     * Untyped references to the seven clickable views. They are kept only so unbind can remove the
     * listeners, because the activity's typed fields are nulled separately.
     */
    private View ivInstructionsView;
    private View tvAuthorizeNowView;
    private View clWelneDorNoticeView;
    private View clWelneDorDetailsView;
    private View clWelneDorCouponView;
    private View clTicketPurchaseInfoView;
    private View btnGoBuyView;

    @UiThread
    public WelneDorActivity_ViewBinding(WelneDorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the ID is absent or the view has
        // another type, and the quoted description names the field in that message. The order of
        // these lookups therefore decides which missing view is reported first.
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvOrderNumberLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_number_left, "field 'tvOrderNumberLeft'", TextView.class);
        target.tvOwnerLeft = Utils.findRequiredViewAsType(source, R.id.tv_owner_left, "field 'tvOwnerLeft'", TextView.class);
        target.tvAuthorizedPerson = Utils.findRequiredViewAsType(source, R.id.tv_authorized_person, "field 'tvAuthorizedPerson'", TextView.class);
        target.tvValidityLeft = Utils.findRequiredViewAsType(source, R.id.tv_validity_left, "field 'tvValidityLeft'", TextView.class);
        // This view is cast to ConstraintLayout, so the view with this ID in the layout must be
        // one (or a subclass) or binding fails.
        target.llContentLeft = Utils.findRequiredViewAsType(source, R.id.ll_content_left, "field 'llContentLeft'", ConstraintLayout.class);
        // Clickable views are first found untyped, so the same View can be cast into the field and
        // also stored for unbind. The description names both the field and the handler for the
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_instructions, "field 'ivInstructions' and method 'onViewClicked'");
        target.ivInstructions = Utils.castView(view, R.id.iv_instructions, "field 'ivInstructions'", ImageView.class);
        ivInstructionsView = view;
        // The listener captures the constructor's target parameter, so the view keeps the activity
        // reachable until unbind clears the listener. DebouncingOnClickListener drops a click that
        // arrives while an earlier one is still being dispatched.
        ivInstructionsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the handler so the instrumentation attributes
                // the click to this view.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_authorize_now, "field 'tvAuthorizeNow' and method 'onViewClicked'");
        target.tvAuthorizeNow = Utils.castView(view, R.id.tv_authorize_now, "field 'tvAuthorizeNow'", TextView.class);
        tvAuthorizeNowView = view;
        tvAuthorizeNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        // The field name and the resource ID differ here; the ID is what must exist in the layout.
        target.tvWelneDorName = Utils.findRequiredViewAsType(source, R.id.tv_equity_card_title_center, "field 'tvWelneDorName'", TextView.class);
        // The next four TitleContentLayout rows follow the same pattern and call the same
        // onViewClicked. The handler receives only the clicked view, so it can tell the rows apart
        // only through that view, for example by its ID.
        view = Utils.findRequiredView(source, R.id.cl_equity_card_notice, "field 'clWelneDorNotice' and method 'onViewClicked'");
        target.clWelneDorNotice = Utils.castView(view, R.id.cl_equity_card_notice, "field 'clWelneDorNotice'", TitleContentLayout.class);
        clWelneDorNoticeView = view;
        clWelneDorNoticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view = Utils.findRequiredView(source, R.id.cl_equity_card_details, "field 'clWelneDorDetails' and method 'onViewClicked'");
        target.clWelneDorDetails = Utils.castView(view, R.id.cl_equity_card_details, "field 'clWelneDorDetails'", TitleContentLayout.class);
        clWelneDorDetailsView = view;
        clWelneDorDetailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view = Utils.findRequiredView(source, R.id.cl_equity_card_coupon, "field 'clWelneDorCoupon' and method 'onViewClicked'");
        target.clWelneDorCoupon = Utils.castView(view, R.id.cl_equity_card_coupon, "field 'clWelneDorCoupon'", TitleContentLayout.class);
        clWelneDorCouponView = view;
        clWelneDorCouponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view = Utils.findRequiredView(source, R.id.cl_ticket_purchase_info, "field 'clTicketPurchaseInfo' and method 'onViewClicked'");
        target.clTicketPurchaseInfo = Utils.castView(view, R.id.cl_ticket_purchase_info, "field 'clTicketPurchaseInfo'", TitleContentLayout.class);
        clTicketPurchaseInfoView = view;
        clTicketPurchaseInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        // Non-clickable views resume here. Only the fields are set, and nothing is kept for
        // unbind.
        target.imgBgColor = Utils.findRequiredViewAsType(source, R.id.img_bg_color, "field 'imgBgColor'", ImageView.class);
        target.tvEquityCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_equity_car_price, "field 'tvEquityCarPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_go_buy, "field 'btnGoBuy' and method 'onViewClicked'");
        target.btnGoBuy = Utils.castView(view, R.id.btn_go_buy, "field 'btnGoBuy'", Button.class);
        btnGoBuyView = view;
        btnGoBuyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.recEquity = Utils.findRequiredViewAsType(source, R.id.rec_equity, "field 'recEquity'", RecyclerView.class);
        // findRequiredView is used without a cast, so any View type under this ID is accepted.
        target.vBlankRec = Utils.findRequiredView(source, R.id.v_blank_rec, "field 'vBlankRec'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled first, so a second unbind throws instead of
        // touching views that were already cleared.
        WelneDorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled, so the activity no longer holds the views
        // after unbinding.
        target.tvProductName = null;
        target.tvOrderNumberLeft = null;
        target.tvOwnerLeft = null;
        target.tvAuthorizedPerson = null;
        target.tvValidityLeft = null;
        target.llContentLeft = null;
        target.ivInstructions = null;
        target.tvAuthorizeNow = null;
        target.tvWelneDorName = null;
        target.clWelneDorNotice = null;
        target.clWelneDorDetails = null;
        target.clWelneDorCoupon = null;
        target.clTicketPurchaseInfo = null;
        target.imgBgColor = null;
        target.tvEquityCarPrice = null;
        target.btnGoBuy = null;
        target.llContent = null;
        target.recEquity = null;
        target.vBlankRec = null;

        // The listeners are removed through the binding's own view references, which the nulling
        // above does not affect. Clearing them stops the views from keeping the activity reachable
        // through the captured target.
        ivInstructionsView.setOnClickListener(null);
        ivInstructionsView = null;
        tvAuthorizeNowView.setOnClickListener(null);
        tvAuthorizeNowView = null;
        clWelneDorNoticeView.setOnClickListener(null);
        clWelneDorNoticeView = null;
        clWelneDorDetailsView.setOnClickListener(null);
        clWelneDorDetailsView = null;
        clWelneDorCouponView.setOnClickListener(null);
        clWelneDorCouponView = null;
        clTicketPurchaseInfoView.setOnClickListener(null);
        clTicketPurchaseInfoView = null;
        btnGoBuyView.setOnClickListener(null);
        btnGoBuyView = null;
    }
}
