/*
 * Shows one mileage-mall order: goods rows in a RecyclerView, status and address in a header view,
 * and price, order id, time and action buttons in a footer view. handleIntent reads the launch
 * model and sign-on values, builds the presenter, adapter, header and footer, then calls
 * loadOrderDetails. Mile and airport consumer orders are drawn from the launch model; other types
 * are requested from the presenter, and showOrderDetails fills the same views from a fetched
 * order. Footer buttons open signed web pages, or ask the presenter to confirm receipt or cancel;
 * showToast then offers a reload.
 */
package com.zalnolia.talrarix.personcenter.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.MallCancelOrderDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.mall.MallListModel;
import com.zalnolia.talrarix.model.mall.MallOrderDetailsModel;
import com.zalnolia.talrarix.model.mall.StoreOrderBean;
import com.zalnolia.talrarix.personcenter.mall.adapter.MallDetailsAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;
import app.status.labels.StatusLabelHelper;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;

import mall.MallOrderDetailsView;

import mall2.MallOrderDetailsPresenter;

/**
 * 里程商城-订单详情
 */
@NBSInstrumented
public class MallOrderDetailsActivity extends MvpBaseActivity<MallOrderDetailsPresenter> implements MallOrderDetailsView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    /**
     * Goods adapter; the header and footer views are attached to it, so they scroll together with
     * the goods rows.
     */
    private MallDetailsAdapter adapter;
    /**
     * Order passed in the launch Intent. loadOrderDetails reads its orderType to choose local or
     * fetched display, and the header's description text reads its status even after a fetch.
     */
    private MallListModel listModel;
    private View headerView;
    private MallDetailsHeader header;
    private View footerView;
    private MallDetailsFooter footer;
    /**
     * Sign-on values from the launch Intent, put into each web link this screen opens; if an extra
     * was not supplied the value is null, and String.format writes it as the text "null".
     */
    private String timestamp;
    private String appId;
    private String signStr;

    /**
     * Holds the header views and fills them either from the launch model or from a fetched order;
     * as an inner class it reaches the activity's getString and listModel directly.
     */
    class MallDetailsHeader {
        @BindView(R.id.header_mall_details)
        View header_mall_details;
        @BindView(R.id.iv_mall_details_order_status)
        ImageView iv_mall_details_order_status;
        @BindView(R.id.tv_mall_details_order_status)
        TextView tv_mall_details_order_status;
        @BindView(R.id.tv_mall_details_milage_price)
        AirHtmlFomatTextView tv_mall_details_milage_price;
        @BindView(R.id.tv_mall_details_name)
        TextView tv_mall_details_name;
        @BindView(R.id.tv_mall_details_addr)
        TextView tv_mall_details_addr;
        @BindView(R.id.group_mall_details_addr)
        Group group_mall_details_addr;
        @BindView(R.id.tv_mall_details_desc)
        TextView tv_mall_details_desc;

        private Context context;

        /**
         * ButterKnife.bind runs the header's generated binding against view, so every bound field
         * is set before either bind method can be called.
         */
        public MallDetailsHeader(Context context, View view) {
            ButterKnife.bind(this, view);
            this.context = context;
        }

        /**
         * 查看本地数据
         */
        public void bindLocalStatus(MallListModel data) {
            // Local display hides the address group in every case.
            group_mall_details_addr.setVisibility(View.GONE);
            tv_mall_details_order_status.setText(StatusLabelHelper.getStatusTitle(context, data.storeOrderStatus));
            header_mall_details.setVisibility(View.VISIBLE);
            tv_mall_details_desc.setText(StatusLabelHelper.getStatusText(MallOrderDetailsActivity.this, data.storeOrderStatus, data.cancelReason));
            ImageLoader.getInstance().loadResId(context, StatusLabelHelper.getStatusIcon(data.storeOrderStatus), iv_mall_details_order_status);
            // The price template receives two arguments: the model's total mileage price and a
            // second resource string.
            tv_mall_details_milage_price.setText(String.format(context.getString(2131822900), data.mileageBuyingTotalPrice, getString(2131823030)));
        }

        public void bindOrderDetails(MallOrderDetailsModel data) {
            // Mile and airport consumer orders hide the address group. Other types fill name and
            // phone, joined by four spaces, and the address.
            if (StatusLabelHelper.isAirportConsumer(data.getOrderType()) || StatusLabelHelper.isMileConsumer(data.getOrderType())) {
                group_mall_details_addr.setVisibility(View.GONE);
            } else {
                tv_mall_details_name.setText(TextHelper.emptyIfBlank(data.getToName()) + "    " + TextHelper.emptyIfBlank(data.getTelecomNumber()));
                // Every comma is removed from the address, e.g. "Road 1, Block 2" becomes "Road 1
                // Block 2".
                tv_mall_details_addr.setText(TextHelper.emptyIfBlank(data.getAddress()).replaceAll(",", ""));
            }
            // The description comes from the launch model's status and cancel reason, while the
            // title and icon below come from the fetched order's status.
            tv_mall_details_desc.setText(StatusLabelHelper.getStatusText(MallOrderDetailsActivity.this, listModel.storeOrderStatus, listModel.cancelReason));
            tv_mall_details_order_status.setText(StatusLabelHelper.getStatusDescription(context, data.getOrderStatus()));
            header_mall_details.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadResId(context, StatusLabelHelper.getStatusIcon(data.getOrderStatus()), iv_mall_details_order_status);
            tv_mall_details_milage_price.setText(String.format(context.getString(2131822900), data.getTotalMileageCountPrice(), getString(2131823030)));
        }
    }


    /**
     * Holds the footer views. bindOrderInfo picks which of the left and right buttons to label and
     * wire from the fetched order's type, status and "1" flags; showLocalInfo does the same for
     * launch-model orders.
     */
    class MallDetailsFooter {
        @BindView(R.id.tv_mall_details_price)
        AirHtmlFomatTextView tv_mall_details_price;
        @BindView(R.id.tv_mall_details_id)
        TextView tv_mall_details_id;
        @BindView(R.id.tv_mall_details_time)
        TextView tv_mall_details_time;
        @BindView(R.id.btn_mall_list_right)
        TextView btn_mall_list_right;
        @BindView(R.id.btn_mall_list_left)
        TextView btn_mall_list_left;
        @BindView(R.id.footer_mall_details)
        View footer_mall_details;
        @BindView(R.id.mall_details_line2)
        View mall_details_line2;
        @BindView(R.id.tv_mall_details_time_tag)
        View tv_mall_details_time_tag;
        private AppCompatActivity activity;

        public MallDetailsFooter(AppCompatActivity activity, View view) {
            ButterKnife.bind(this, view);
            this.activity = activity;
        }

        /**
         * Opens the logistics screen for the first store entry's order id; an empty store list
         * throws IndexOutOfBoundsException here.
         */
        private void openLogistics(MallOrderDetailsModel detailsModel, View view) {
            MallLogisticsActivity.start(MallOrderDetailsActivity.this, detailsModel.getStoreDetailBeanList().get(0).getStoreOrderId());
        }

        private void openEvaluate(MallOrderDetailsModel detailsModel, View view) {
            // Sign-on link: the member number, timestamp, app id and signature fill the four
            // positional slots. The redirect target is passed through
            // StatusLabelHelper.toStatusKey and appended after the trailing redirectURL=
            // parameter.
            String format = "https://ffp.member-portal.example/app/login/sso?crmMemberNumber=%1$s&timestamp=%2$s&appid=%3$s&sign=%4$s&redirectURL=";
            String param = String.format(format, UserSession.getZiYinNo(), timestamp, appId, signStr);
            // Only the first store entry's evaluate link is used.
            String url = param + StatusLabelHelper.toStatusKey(detailsModel.getStoreDetailBeanList().get(0).getEvaluateUrl());
            WebViewActivity.startWithTitle(activity, url, getString(2131826331));
        }

        private void openShippedLogistics(MallOrderDetailsModel detailsModel, View view) {
            MallLogisticsActivity.start(MallOrderDetailsActivity.this, detailsModel.getStoreDetailBeanList().get(0).getStoreOrderId());
        }

        /**
         * Asks for confirmation first. Only onConfirm reaches the presenter; cancel does nothing,
         * so the order is left unchanged.
         */
        private void confirmReceipt(MallOrderDetailsModel detailsModel, View view) {
            DialogUtils.showConfirm(activity, new DialogInfoModel(getString(2131822823),
                    getString(2131822659),
                    getString(2131821159), true), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.confirmDetailsReceipt(detailsModel);
                }

                @Override
                public void cancel() {

                }
            });
        }

        /**
         * Cancelling takes two steps: a confirm dialog, then a cancel-order sheet that collects a
         * reason and a remark and hands them, with the order, to the presenter.
         */
        private void cancelOrder(MallOrderDetailsModel detailsModel, View view) {
            DialogUtils.showConfirm(activity, new DialogInfoModel(getString(2131822823),
                    getString(2131821198),
                    getString(2131821159), true), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    new MallCancelOrderDialog(activity, ((reason, remark) -> cancelDetails(detailsModel, reason, remark))).expand().show();
                }

                private void cancelDetails(MallOrderDetailsModel detailsModel, String reason, String remark) {
                    presenter.cancelDetailsOrder(detailsModel, reason, remark);
                }

                @Override
                public void cancel() {

                }
            });
        }

        /**
         * Same two-step flow as cancelOrder; this one is wired to the left button for orders
         * matched by isSuccessful.
         */
        private void cancelOrderByUser(MallOrderDetailsModel detailsModel, View view) {
            DialogUtils.showConfirm(activity, new DialogInfoModel(getString(2131822823),
                    getString(2131821198),
                    getString(2131821159), true), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    new MallCancelOrderDialog(activity, ((reason, remark) -> cancelDetails(detailsModel, reason, remark))).expand().show();
                }

                private void cancelDetails(MallOrderDetailsModel detailsModel, String reason, String remark) {
                    presenter.cancelDetailsOrder(detailsModel, reason, remark);
                }

                @Override
                public void cancel() {

                }
            });
        }

        /**
         * Opens the order's pay URL behind the same sign-on prefix used for evaluation.
         */
        private void openPayUrl(MallOrderDetailsModel detailsModel, View view) {
            String format = "https://ffp.member-portal.example/app/login/sso?crmMemberNumber=%1$s&timestamp=%2$s&appid=%3$s&sign=%4$s&redirectURL=";
            String param = String.format(format, UserSession.getZiYinNo(), timestamp, appId, signStr);
            param = param + StatusLabelHelper.toStatusKey(detailsModel.getPayUrl());
            WebViewActivity.startWithTitle(activity, param, getString(2131826331));
        }

        /**
         * Takes the launch model instead of a fetched order because its only caller is
         * showLocalInfo; the redirect comes from returnUrl.
         */
        private void openAfterSale(MallListModel detailsModel, View view) {
            String format = "https://ffp.member-portal.example/app/login/sso?crmMemberNumber=%1$s&timestamp=%2$s&appid=%3$s&sign=%4$s&redirectURL=";
            String param = String.format(format, UserSession.getZiYinNo(), timestamp, appId, signStr);
            param = param + StatusLabelHelper.toStatusKey(detailsModel.returnUrl);
            WebViewActivity.startWithTitle(MallOrderDetailsActivity.this, param, getString(2131826331));
        }


        /**
         * Footer for local orders: the creation time and its label are hidden, the left button is
         * hidden, and the right button stays only when ifAfterSale equals "1".
         */
        public void showLocalInfo(MallListModel data) {
            tv_mall_details_price.setText(String.format(activity.getString(2131822903), data.mileageBuyingTotalPrice, getString(2131823030)));
            tv_mall_details_id.setText(data.orderId);
            tv_mall_details_time.setVisibility(View.GONE);
            tv_mall_details_time_tag.setVisibility(View.GONE);
            // With the literal on the left of equals, a null flag counts as not set instead of
            // throwing.
            if ("1".equals(data.ifAfterSale)) {
                btn_mall_list_right.setText(getString(2131822761));
                btn_mall_list_right.setOnClickListener(v -> openAfterSale(data, v));
            } else {
                btn_mall_list_right.setVisibility(View.GONE);
                mall_details_line2.setVisibility(View.GONE);
                btn_mall_list_right.setVisibility(View.GONE);
            }
            btn_mall_list_left.setVisibility(View.GONE);
            footer_mall_details.setVisibility(View.VISIBLE);
        }


        /**
         * Consumer order types hide both buttons. Otherwise the first matching check among
         * isFinished, isPendingReview, isCancelled and isSuccessful decides, and no match hides
         * both. Within a case, each button needs its own flag to equal "1". For example, a
         * finished order with ifLogistics "1" and first-store ifEvaluate "0" shows only the left
         * logistics button.
         */
        public void bindOrderInfo(MallOrderDetailsModel data) {
            tv_mall_details_price.setText(String.format(activity.getString(2131822903), data.getTotalMileageCountPrice(), getString(2131823030)));
            tv_mall_details_id.setText(data.getOrderId());
            tv_mall_details_time.setText(data.getCreatedStamp());
            footer_mall_details.setVisibility(View.VISIBLE);
            if (StatusLabelHelper.isAirportConsumer(data.getOrderType()) || StatusLabelHelper.isMileConsumer(data.getOrderType())) {
                btn_mall_list_right.setVisibility(View.GONE);
                btn_mall_list_left.setVisibility(View.GONE);
            } else {
                if (StatusLabelHelper.isFinished(data.getOrderType(), data.getOrderStatus())) {
                    if ("1".equals(data.getIfLogistics())) {
                        btn_mall_list_left.setText(getString(2131822842));
                        btn_mall_list_left.setOnClickListener(v -> openLogistics(data, v));
                    } else {
                        btn_mall_list_left.setVisibility(View.GONE);
                    }
                    // Reads the evaluate flag of the first store entry only, even when the order
                    // has several stores.
                    if ("1".equals(data.getStoreDetailBeanList().get(0).getIfEvaluate())) {
                        btn_mall_list_right.setText(getString(2131825158));
                        btn_mall_list_right.setOnClickListener(v -> openEvaluate(data, v));
                    } else {
                        btn_mall_list_right.setVisibility(View.GONE);
                    }
                } else if (StatusLabelHelper.isPendingReview(data.getOrderType(), data.getOrderStatus())) {
                    // Pending-review orders get the logistics button on the left and the
                    // confirm-receipt button on the right.
                    if ("1".equals(data.getIfLogistics())) {
                        btn_mall_list_left.setText(getString(2131822842));
                        btn_mall_list_left.setOnClickListener(v -> openShippedLogistics(data, v));
                    } else {
                        btn_mall_list_left.setVisibility(View.GONE);
                    }
                    if ("1".equals(data.getIfConfirm())) {
                        btn_mall_list_right.setText(getString(2131821583));
                        btn_mall_list_right.setOnClickListener(v -> confirmReceipt(data, v));
                    } else {
                        btn_mall_list_right.setVisibility(View.GONE);
                    }
                } else if (StatusLabelHelper.isCancelled(data.getOrderType(), data.getOrderStatus())) {
                    // Only the right button is set in this case; the left button's text, listener
                    // and visibility are not touched.
                    if ("1".equals(data.getIfCancel())) {
                        btn_mall_list_right.setText(2131822907);
                        btn_mall_list_right.setOnClickListener(v -> cancelOrder(data, v));
                    } else {
                        btn_mall_list_right.setVisibility(View.GONE);
                    }
                } else if (StatusLabelHelper.isSuccessful(data.getOrderStatus())) {
                    // Both buttons here depend on the same ifCancel flag, so they appear or hide
                    // together: the left one cancels and the right one opens the pay page.
                    if ("1".equals(data.getIfCancel())) {
                        btn_mall_list_left.setText(getString(2131821197));
                        btn_mall_list_left.setOnClickListener(v -> cancelOrderByUser(data, v));
                    } else {
                        btn_mall_list_left.setVisibility(View.GONE);
                    }
                    if ("1".equals(data.getIfCancel())) {
                        btn_mall_list_right.setText(getString(2131825768));
                        btn_mall_list_right.setOnClickListener(v -> openPayUrl(data, v));
                    } else {
                        btn_mall_list_right.setVisibility(View.GONE);
                    }
                } else {
                    btn_mall_list_left.setVisibility(View.GONE);
                    btn_mall_list_right.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Setup runs in order: sign-on extras and toolbar, then the presenter with this view attached,
     * then the launch model, adapter, header and footer, and the first load last. loadOrderDetails
     * needs listModel, the adapter, the header and the footer already set.
     */
    @Override
    protected void handleIntent(Intent intent) {
        appId = intent.getStringExtra("appid");
        signStr = intent.getStringExtra("signStr");
        timestamp = intent.getStringExtra("timestamp");

        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131823342));
        presenter = new MallOrderDetailsPresenter();
        presenter.attachView(this);
        // The model extra must be present: loadOrderDetails reads listModel.orderType at once, so
        // a missing extra ends in a NullPointerException.
        listModel = (MallListModel) intent.getSerializableExtra("model");
        // The adapter starts with no data; showOrderDetails or showLocalOrder supplies the goods
        // list later.
        adapter = new MallDetailsAdapter(2131559829, null, this);
        // Header and footer are inflated without a parent and handed to the adapter, which places
        // them before and after the goods rows.
        headerView = getLayoutInflater().inflate(2131559411, null);
        header = new MallDetailsHeader(this, headerView);
        adapter.addHeaderView(headerView);
        footerView = LayoutInflater.from(this).inflate(2131559283, null);
        footer = new MallDetailsFooter(this, footerView);
        adapter.addFooterView(footerView);
        recycler_view.setAdapter(adapter);
        loadOrderDetails();
    }

    @Override
    protected int getLayoutId4() {
        return 2131560713;
    }


    /**
     * Stores the order and the three sign-on values under the same keys handleIntent reads back,
     * so both sides must keep these keys matched.
     */
    public static void start(Activity activity, MallListModel data, String appId, String signStr, String timestamp) {
        Intent intent = new Intent(activity, MallOrderDetailsActivity.class);
        intent.putExtra("model", data);
        intent.putExtra("appid", appId);
        intent.putExtra("signStr", signStr);
        intent.putExtra("timestamp", timestamp);
        // Started for a result with request code 124, so the caller receives onActivityResult when
        // this screen finishes.
        activity.startActivityForResult(intent, 124);
    }


    /**
     * Flattens the goods of every store entry into one list in store order; for example, stores
     * holding 2 and 3 goods give 5 rows. It sets the order type on the adapter before the new
     * data, then refreshes the header and footer from the same order.
     */
    @Override
    public void showOrderDetails(MallOrderDetailsModel data) {
        List<StoreOrderBean.GoodsBean> goodsList = new ArrayList<>();
        for (MallOrderDetailsModel.StoreDetailBeanListBean list :
                data.getStoreDetailBeanList()) {
            for (StoreOrderBean.GoodsBean bean :
                    list.getGoodDetailBeanList()) {
                goodsList.add(bean);
            }
        }
        adapter.setOrderType(data.getOrderType());
        adapter.setNewData(goodsList);
        header.bindOrderDetails(data);
        footer.bindOrderInfo(data);
    }

    @Override
    public void showConfirm(String orderId, String cancelReason, String detailsRtCode) {
        if (!TextHelper.isBlankOrNull(orderId) && !TextHelper.isBlankOrNull(cancelReason)) {
            TextHelper.isBlankOrNull(detailsRtCode);
        }
    }

    /**
     * Opens the given url in a web view behind the signed sign-on prefix built from the launch
     * values.
     */
    @Override
    public void showLoading(String url) {
        String format = "https://ffp.member-portal.example/app/login/sso?crmMemberNumber=%1$s&timestamp=%2$s&appid=%3$s&sign=%4$s&redirectURL=";
        String param = String.format(format, UserSession.getZiYinNo(), timestamp, appId, signStr);
        param = param + StatusLabelHelper.toStatusKey(url);
        WebViewActivity.startWithTitle(this, param, getString(2131826331));
    }


    /**
     * Picks a message for result "0" or "1"; any other value leaves the message empty, and a null
     * value throws in the string switch. The alert's callback runs refresh, which reloads through
     * loadOrderDetails.
     */
    @Override
    public void showToast(String cancelReason) {
        String toastMessage = "";
        switch (cancelReason) {
            case "0":
                toastMessage = getString(2131821200);
                break;
            case "1":
                toastMessage = getString(2131821584);
                break;
        }
        DialogUtils.showAlertWithCallback(self(), new DialogInfoModel(getString(2131822823),
                toastMessage, getString(2131821159), true), () -> MallOrderDetailsActivity.this.refresh());
    }

    /**
     * Reloads by repeating loadOrderDetails with the same launch model.
     */
    private void refresh() {
        loadOrderDetails();
    }

    /**
     * Copies each goods entry's goodQuantity into quantity before display, writing into the launch
     * model's own goods objects; for example, goodQuantity 3 gives that row quantity 3.
     */
    public void showLocalOrder(MallListModel data) {
        List<StoreOrderBean.GoodsBean> goodsList = new ArrayList<>();
        for (int i = 0; i < data.goodsBeanList.size(); i++) {
            data.goodsBeanList.get(i).quantity = data.goodsBeanList.get(i).goodQuantity;
        }
        goodsList.addAll(data.goodsBeanList);
        adapter.setOrderType(data.orderType);
        adapter.setNewData(goodsList);
        header.bindLocalStatus(data);
        footer.showLocalInfo(data);
    }

    /**
     * 加载订单详情
     */
    public void loadOrderDetails() {
        // Mile and airport consumer orders are shown from the launch model without a request.
        // Other types ask the presenter, using orderId and storeOrderId, and only this path makes
        // goods rows clickable.
        if (StatusLabelHelper.isMileConsumer(listModel.orderType) || StatusLabelHelper.isAirportConsumer(listModel.orderType)) {
            showLocalOrder(listModel);
        } else {
            presenter.loadOrderSign(listModel.orderId, listModel.storeOrderId);
            adapter.setOnItemClickListener((adapter, view, position) -> openGoodsUrl(adapter, view, position));
        }
    }

    /**
     * Unlike the other link builders, this one puts the redirect into a fifth format slot and
     * reads the member number through getUserInfo. The "" + concatenation turns null values into
     * the text "null".
     */
    private void openGoodsUrl(BaseQuickAdapter adapter, View view, int position) {
        String format = "https://ffp.member-portal.example/app/login/sso?crmMemberNumber=%1$s&timestamp=%2$s&appid=%3$s&sign=%4$s&redirectURL=%5$s";
        String ziYinNo = UserSession.getUserInfo().getZiYinNo();
        String url = String.format(format, ziYinNo, "" + timestamp, "" + appId, "" + signStr, "" + StatusLabelHelper.toStatusKey(((StoreOrderBean.GoodsBean) this.adapter.getItem(position)).goodsUrl));
        WebViewActivity.startWithTitle(this, url, getString(2131826331));
    }

    /**
     * The NBS trace opens before super.onCreate and closes after it, so the measured span includes
     * the base class's creation work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key press to NBS instrumentation, then keeps the default key handling and its
     * result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Brackets the super call with NBS begin and end markers; the base behaviour is unchanged.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Same bracketing as onRestart, applied to resume.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Start and stop are reported to the NBS state monitor before the super call.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
