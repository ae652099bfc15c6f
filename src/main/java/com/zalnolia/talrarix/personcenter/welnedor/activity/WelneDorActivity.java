/*
 * Renders one equity card and routes taps on its sections to related screens. start packs the
 * query map and an optional card into the intent. handleIntent reads both back, assigns a
 * WelneDorFirstPresenter and renders at once when a card came along, while refreshData asks that
 * presenter to loadFirstCard with the query map only while no card is held. showWelneDor stores
 * the card and sets each label, section and button from its fields, mostly by CARD_TYPE, and the
 * click handlers then read that stored card. The lifecycle and key overrides wrap the base calls
 * with NBS instrumentation.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.find.double_subcard.activity.DoubleInstructionActivity;
import com.zalnolia.talrarix.model.WelneDorEquityModel;
import com.zalnolia.talrarix.model.WelneDorModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.personcenter.welnedor.adapter.WelneDorEquityAdapter;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.ticket2.TicketBookHelper;

import app.imageload.ImageLoader;

import app.equity.WelneDorFirstPresenter;

import welnedor.WelneDorDetailView;
import welnedor.WelneDorParamsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one equity card. The card comes either from the intent or from the presenter through
 * showWelneDor.
 */
@NBSInstrumented
public class WelneDorActivity extends ActionBarActivity<WelneDorParamsPresenter> implements WelneDorDetailView {
    @BindView(R.id.img_bg_color)
    ImageView imgBgColor;
    @BindView(R.id.cl_equity_card_notice)
    TitleContentLayout clWelneDorNotice;
    @BindView(R.id.cl_equity_card_coupon)
    TitleContentLayout clWelneDorCoupon;
    @BindView(R.id.cl_equity_card_details)
    TitleContentLayout clWelneDorDetails;
    @BindView(R.id.cl_ticket_purchase_info)
    TitleContentLayout clTicketPurchaseInfo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_authorized_person)
    TextView tvAuthorizedPerson;
    @BindView(R.id.tv_equity_card_name)
    TextView tvWelneDorName;
    @BindView(R.id.tv_authorize_now)
    TextView tvAuthorizeNow;
    @BindView(R.id.iv_instructions)
    ImageView ivInstructions;
    @BindView(R.id.tv_equity_card_price)
    TextView tvEquityCarPrice;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_owner_left)
    TextView tvOwnerLeft;
    @BindView(R.id.tv_order_number_left)
    TextView tvOrderNumberLeft;
    @BindView(R.id.tv_validity_left)
    TextView tvValidityLeft;
    @BindView(R.id.btn_go_buy)
    Button btnGoBuy;
    @BindView(R.id.rec_equity)
    RecyclerView recEquity;
    @BindView(R.id.v_blank_rec)
    View vBlankRec;
    @BindView(R.id.ll_content_left)
    ConstraintLayout llContentLeft;

    /**
     * Null until handleIntent or showWelneDor supplies a card; the click handlers read it
     * directly.
     */
    private WelneDorModel welneDor;
    /**
     * Raw map taken from the intent and passed unchanged to loadFirstCard and to the authorization
     * screen.
     */
    private HashMap qryMap;
    /**
     * Built only when the card has a non-empty XINJIANGLIST; the type-10 details click reads its
     * data.
     */
    private WelneDorEquityAdapter equityAdapter;

    /**
     * qryMap travels as a Serializable extra under "qryMap", and the card goes under "data" only
     * when non-null, so otherwise handleIntent reads null and the card must come from the
     * presenter.
     */
    public static void start(Context context, HashMap qryMap, @Nullable WelneDorModel welneDor) {
        Intent intent = new Intent(context, WelneDorActivity.class);
        intent.putExtra("qryMap", qryMap);
        if (welneDor != null) {
            intent.putExtra("data", welneDor);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_equity_card;
    }

    /**
     * Called with the intent's card or with the presenter's result. It must run before any click
     * handler, since those all read welneDor.
     */
    @Override
    public void showWelneDor(WelneDorModel welneDor) {
        this.welneDor = welneDor;
        // The card name serves as both the screen title and the name label.
        setTitleText(this.welneDor.getCARDNAME());
        tvWelneDorName.setText(this.welneDor.getCARDNAME());//卡名
        if (StringUtils.isNotEmpty(this.welneDor.getXINJIANGBGIMAGE())) {
            // The background image loads only when the image value is not empty; otherwise the
            // layout's default image stays.
            ImageLoader.getInstance().loadWithPlaceholder(self(), this.welneDor.getXINJIANGBGIMAGE(), imgBgColor, 7);
        }
        llContentLeft.setVisibility(View.VISIBLE);
        // The price shows only when it parses above zero: "29.9" gives the currency mark followed
        // by "29.9", while "0" makes the label INVISIBLE, so it still keeps its space.
        if (TextHelper.parseFloatOrZero(this.welneDor.getPRODUCT_PRICE()) > 0) {
            tvEquityCarPrice.setVisibility(View.VISIBLE);
            tvEquityCarPrice.setText(getString(R.string.rmb_mark) + this.welneDor.getPRODUCT_PRICE());
        } else {
            tvEquityCarPrice.setVisibility(View.INVISIBLE);
        }
        tvProductName.setText(this.welneDor.getTITLENAME());
        tvProductName.setVisibility(StringUtils.isEmptyOrNull(this.welneDor.getTITLENAME()) ? View.GONE : View.VISIBLE);
        if (StringUtils.isNotEmpty(this.welneDor.getPASSENGER_NAME())) {
            tvOwnerLeft.setText(getString(R.string.mine_my_dr_title) + "  " + this.welneDor.getPASSENGER_NAME());
            tvOwnerLeft.setVisibility(View.VISIBLE);
        } else {
            tvOwnerLeft.setVisibility(View.GONE);
        }
        // Only type 10 touches the card-number row; for other types it keeps whatever visibility
        // the layout gave it.
        if (this.welneDor.getCARD_TYPE() == 10) {
            if (StringUtils.isNotEmpty(this.welneDor.getVIP_CARD())) {
                tvOrderNumberLeft.setText(getString(R.string.payment_cardnumber_title) + "  " + this.welneDor.getVIP_CARD());
                tvOrderNumberLeft.setVisibility(View.VISIBLE);
            } else {
                tvOrderNumberLeft.setVisibility(View.GONE);
            }
        }
        // The authorization row needs IF_BIND_USER equal to "1" and either no AUTH_USER_ID or a
        // non-empty AUTH_NAME. Example: IF_BIND_USER "1" with AUTH_USER_ID set and AUTH_NAME empty
        // fails the second part and hides all three views; with AUTH_USER_ID empty the row shows,
        // and so does authorize-now.
        if (StringUtils.equalsSequence(this.welneDor.getIF_BIND_USER(), "1") &&
                (!StringUtils.isNotEmpty(this.welneDor.getAUTH_USER_ID())
                        || !StringUtils.isEmptyOrNull(this.welneDor.getAUTH_NAME()))) {//有授权按钮
            ivInstructions.setVisibility(View.VISIBLE);
            tvAuthorizedPerson.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(this.welneDor.getAUTH_NAME())) {
                tvAuthorizedPerson.setText(getString(R.string.authorizer_title) + "  " + this.welneDor.getAUTH_NAME());
            } else {
                tvAuthorizedPerson.setText(getString(R.string.authorizer_title));
            }
            tvAuthorizeNow.setVisibility(StringUtils.isEmptyOrNull(this.welneDor.getAUTH_USER_ID()) ? View.VISIBLE : View.GONE);
        } else {
            ivInstructions.setVisibility(View.GONE);
            tvAuthorizedPerson.setVisibility(View.GONE);
            tvAuthorizeNow.setVisibility(View.GONE);
        }
        // The end time is passed as the format argument with two leading spaces, matching the
        // other label-value rows.
        tvValidityLeft.setText(getString(R.string.quanyikaiyouxiqi, "  " + this.welneDor.getCARD_END_TIME()));

        // Section visibility by type: type 5 hides the notice for sub-types 1 and 2; type 10 hides
        // coupon and purchase info and shows details only with an equity list; type 9 hides
        // purchase info; other sections and types keep layout defaults.
        if (this.welneDor.getCARD_TYPE() == 5) {
            clWelneDorNotice.setVisibility(
                    this.welneDor.getCARD_SUB_TYPE() == 1 || this.welneDor.getCARD_SUB_TYPE() == 2 ?
                            View.GONE : View.VISIBLE);
        } else if (this.welneDor.getCARD_TYPE() == 10) {
            clWelneDorCoupon.setVisibility(View.GONE);
            clTicketPurchaseInfo.setVisibility(View.GONE);//购票流程
            clWelneDorDetails.setVisibility(ListUtils.isNotEmpty(this.welneDor.getXINJIANGLIST()) ? View.VISIBLE : View.GONE);//卡权益
        } else if (this.welneDor.getCARD_TYPE() == 9) {//如果卡类型是9购票流程隐藏
            clTicketPurchaseInfo.setVisibility(View.GONE);
        }

        // Booking is offered only when the type is not 9 and CANBUYTICKET equals "1"; for example,
        // type 5 with "0" hides the button.
        if (this.welneDor.getCARD_TYPE() == 9 ||
                !StringUtils.equalsSequence("1", this.welneDor.getCANBUYTICKET())) {//不可购票卡不显示立即订票
            btnGoBuy.setVisibility(View.GONE);
        } else {
            btnGoBuy.setVisibility(View.VISIBLE);
        }


        if (ListUtils.isNotEmpty(this.welneDor.getXINJIANGLIST())) {
            equityAdapter = new WelneDorEquityAdapter();
            equityAdapter.setData2(this.welneDor.getXINJIANGLIST());
            // Equity items are laid out four per row, so six items take two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            recEquity.setLayoutManager(gridLayoutManager);
            recEquity.setAdapter(equityAdapter);
            recEquity.setVisibility(View.VISIBLE);
            vBlankRec.setVisibility(View.VISIBLE);
        }

        // The content container is revealed only after every field above is filled.
        llContent.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void handleIntent(Intent intent) {
        // Both extras may be absent; the card is null when start was given none.
        welneDor = intent.getParcelableExtra("data");
        qryMap = (HashMap) intent.getSerializableExtra("qryMap");
        // refreshData relies on the presenter assigned here.
        presenter = new WelneDorFirstPresenter();
        if (welneDor != null) {
            showWelneDor(welneDor);
        }
    }

    @Override
    protected void refreshData() {
        // A card already shown from the intent skips the load; otherwise the card comes from the
        // presenter.
        if (welneDor == null) {
            presenter.loadFirstCard(qryMap);
        }
    }

    @OnClick({R.id.cl_equity_card_notice, R.id.cl_equity_card_details, R.id.cl_equity_card_coupon, R.id.cl_ticket_purchase_info, R.id.iv_instructions, R.id.tv_authorize_now, R.id.btn_go_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_instructions:
                // Shows a fixed explanation of authorization that does not depend on the card.
                DialogUtils.showAlert(self(), new DialogInfoModel(getString(R.string.quanyikzhuanyqsm), getString(R.string.alert_authorize_des)));
                break;
            case R.id.cl_equity_card_notice://使用须知
                // Mirrors the visibility rule in showWelneDor, so a tap on a hidden-type notice
                // does nothing.
                if (!(welneDor.getCARD_TYPE() == 5 &&
                        (welneDor.getCARD_SUB_TYPE() == 1 || welneDor.getCARD_SUB_TYPE() == 2))) {
                    // Type 10 shows the card's own PRO_DESCRIBE text; other types open a web page
                    // whose query carries the product code and register type, with the country
                    // code appended to the path.
                    if (welneDor.getCARD_TYPE() == 10) {
                        DoubleInstructionActivity.start(this, welneDor.getPRO_DESCRIBE(), getString(R.string.equity_card_instructions));

                    } else {
                        WebViewActivity.startWithUrl(this, "https://m.carrier.example/ac/c/invoke/quanyikarulesNew@pg" + LocaleUtils.getCountry() +
                                "?" + ResponseMap.empty()
                                .putString("product_code", welneDor.getPRODUCT_CODE())
                                .putInt("register_type", welneDor.getREGISTER_TYPE()).toQueryString());

                    }
                }
                break;
            case R.id.cl_equity_card_coupon://优惠券
                CouponActivity.startWithCard(self(), welneDor);
                break;
            case R.id.cl_equity_card_details://详情
                if (welneDor.getCARD_TYPE() == 10) {
                    // equityAdapter is set whenever this section is visible for type 10, since
                    // both require a non-empty XINJIANGLIST; a copy of the list goes along with
                    // the first item's NAME.
                    List list = equityAdapter.getData();
                    if (ListUtils.isNotEmpty(list)) {
                        WelneDorEquityDetailActivity.start(self(), new ArrayList<>(list), ((WelneDorEquityModel) list.get(0)).NAME);
                    }
                } else {
                    WelneDorDetailsActivity.start(self(), welneDor);
                }
                break;
            case R.id.cl_ticket_purchase_info://购票流程
                TicketOrderActivity.startWithWelneDor(self(), welneDor);
                break;
            case R.id.tv_authorize_now://立即授权
                // Authorization starts only after the user confirms; cancel leaves the screen as
                // it is.
                DialogUtils.showConfirm(self(), new DialogInfoModel(
                        getString(R.string.quanyikzhuanyxy), getString(R.string.authorize_now)), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        WelneDorAuthActivity.start(self(), welneDor, qryMap);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.btn_go_buy:
                // The booking query carries this card's owner, authorized user and register
                // number.
                ResponseMap params = ResponseMap.empty();
                params.putString("cardOwnerId", welneDor.getCARD_OWNER_ID());
                params.putString("authUserId", welneDor.getAUTH_USER_ID());
                params.putString("cardRegisterNumber", welneDor.getREGISTER_NUMBER());
                TicketBookHelper.startCouponQuery(self(), new TicketQryModel(params));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the base class
        // setup falls between the two.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        // Restart, start and resume each bracket the super call with begin and end marks in the
        // same way.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        // Stop only notifies the state monitor before super, with no end mark.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // The key press is recorded, and handling is then left entirely to the base class.
        NBSActionInstrumentation.onKeyDownAction(keycode, this.getClass().getName());
        return super.onKeyDown(keycode, event);
    }
}
