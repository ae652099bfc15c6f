/*
 * Shows one category of message-center messages as a paged list with pull-to-refresh and
 * load-more, and routes taps on messages to other screens. initData maps the "type" value to a
 * title and analytics page name, then builds the adapter and refresh layout. refreshPage resets
 * pageIndex to 0; loadMessages fetches pages of 10 and either replaces or appends the list
 * depending on pageIndex. The host toggles a selection mode through setEditMode, and the delete
 * bar sends the selected ids to deleteMessages. deleteMessages casts the host to
 * MessageCenterActivity, so the fragment has to be hosted by that activity or the cast throws.
 */
package com.zalnolia.talrarix.unility.message.center.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import com.zalnolia.talrarix.common.utils.NumberUtils;
import app.util.SpannedTextFactory;
import app.user.UserSession;
import app.constants.AppConstants;
import app.api.ServiceApi;
import app.checkin6.CheckInHelper;
import app.h5entry.H5Launcher;
import app.text.OrderHelper;
import travelservice.ServiceMenuRouter;

import com.talrarix.base.common.widget.refresh.RefreshLayoutBase;
import com.talrarix.base.model.base.ShareModel;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectTravelActivity;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.SpannableBuilder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.refresh.AirLoadMoreView;
import com.zalnolia.talrarix.common.widget.refresh.AirRefreshView;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.find.group_book.activity.NorviTecFlightActivity;
import com.zalnolia.talrarix.find.key_customers.KeyCustomersActivity;
import com.zalnolia.talrarix.find.kill_second.activity.AldaTraActivity;
import com.zalnolia.talrarix.obterix.activity.ObteRixAcitivity;
import com.zalnolia.talrarix.obterix.activity.ObteRixDetailsActivity;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.MessageListModel;
import com.zalnolia.talrarix.model.MessageModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;
import com.zalnolia.talrarix.model.message_center.MessageParamLoungeInfo;
import com.zalnolia.talrarix.model.special_serivce.upgrade.GateUpgradePushModel;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.personcenter.welnedor.activity.WelneDorListActivity;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldCenterActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.personcenter.jalroza.activity.LowPriceReminderDetailsActivity;
import com.zalnolia.talrarix.personcenter.wallet.activity.WalletHomeActivity;
import com.zalnolia.talrarix.refund.history.activity.RefundHistoryDetailsActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.travel.activity.TravelBaggageActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.travelservice.carbon_offset.activity.CarbonOffsetTravelListActivity;
import com.zalnolia.talrarix.travelservice.delaypack.activity.DelayPackageInfoActivity;
import com.zalnolia.talrarix.travelservice.self_lounge.activity.SelfLoungeListActivity;
import com.zalnolia.talrarix.unility.airnetwork.AirNetworkActivity;
import com.zalnolia.talrarix.unility.message.center.activity.MessageCenterActivity;
import com.zalnolia.talrarix.unility.message.center.adapter.MessageCenterAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageCenterFragment extends BaseFragment {

    /**
     * These four views are injected by the generated binding class and are null before binding and
     * after unbind, which is why setEditMode checks rlOperation for null.
     */
    @BindView(R.id.refresh_layout) RefreshLayout refreshLayout;
    @BindView(R.id.recycle_view) RecyclerView recycleView;
    @BindView(R.id.rl_operation) RelativeLayout rlOperation;
    @BindView(R.id.tv_delete) TextView tvDelete;

    /**
     * Created in initData. setEditMode may be called before that, so every use outside initData's
     * flow has to tolerate null.
     */
    private MessageCenterAdapter adapter;
    /**
     * Category code sent with every list, delete and skip-parameter request. Only values 1 to 5
     * get a title and page name in initData.
     */
    private int messageType;
    /**
     * Zero-based page number. 0 means the response replaces the list; any larger value means it is
     * appended.
     */
    private int pageIndex;
    /**
     * Kept so a mode set before the adapter exists is applied when initData creates it.
     */
    private boolean editMode;
    /**
     * Stays null when the type is not one of the five handled in initData. It is also sent as an
     * analytics field on every tap.
     */
    private String pageTitle;

    /**
     * Stores the category under the "type" key, which initData reads back.
     */
    public static MessageCenterFragment newInstance(int type) {
        MessageCenterFragment fragment = new MessageCenterFragment();
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        fragment.setArguments(arg);
        return fragment;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * Applies the mode to both the adapter's selection state and the delete bar. Each is skipped
     * while still null, and initData reapplies the stored flag to the adapter.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (adapter != null) adapter.setSelectMode(editMode);
        if (rlOperation != null) rlOperation.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagecenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(ColorUtils.getThemeColor()).init();
        // The type is read from the bundle passed to initData. An unmatched value leaves pageName
        // and pageTitle as they were.
        messageType = savedInstanceState.getInt("type");
        if (messageType == 4) {
            pageName = "HY46";
            pageTitle = ResourceUtils.getString4(R.string.activity_messagecenter__tab_top);
        } else if (messageType == 1) {
            pageName = "HY49";
            pageTitle = ResourceUtils.getString4(R.string.activity_messagecenter__tab_flight);
        } else if (messageType == 2) {
            pageName = "HY48";
            pageTitle = ResourceUtils.getString4(R.string.activity_messagecenter__tab_order);
        } else if (messageType == 3) {
            pageName = "HY47";
            pageTitle = ResourceUtils.getString4(R.string.activity_access_center__tab_membership);
        } else if (messageType == 5) {
            pageName = "HY50";
            pageTitle = ResourceUtils.getString4(R.string.activity_messagecenter__tab_promotion);
        }
        // The adapter receives the delete button, so it can work with that view as items are
        // selected.
        adapter = new MessageCenterAdapter(getHostActivity(), tvDelete);
        EmptyView emptyView;
        // When not logged in, the empty state shows a tappable prompt that opens login with
        // request code 100.
        if (UserSession.isLogin()) {
            // Logged-in users see a plain empty text. Everyone else sees a clickable span that
            // opens login.
            emptyView = EmptyView.createWithText(getActivity(), getString(R.string.request_data_empty));
        } else {
            SpannedTextFactory.SpanBuilder2 builder = SpannableBuilder.fromSequence(getString(R.string.unlock_tip_bind_sign)).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    LoginActivity.startLoginForResult(MessageCenterFragment.this.getHostActivity(), 100);
                }
            }).setText(getString(R.string.mine_tap_not_sign_in));
            emptyView = EmptyView.createWithText(getActivity(), builder.build());
        }
        // LinkMovementMethod is needed for the ClickableSpan in the logged-out prompt to respond
        // to taps.
        emptyView.getEmptyText().setMovementMethod(LinkMovementMethod.getInstance());
        // Supplies the loading, empty and error views that the adapter switches between;
        // emptyFailed in loadMessages selects the error one.
        adapter.setEmptyView(LoadingView.create(getActivity()), emptyView, ErrorView.create(getActivity()));
        adapter.setSelectMode(editMode);
        adapter.setPageType(messageType);
        adapter.setJumpListener(this::onMessageClick);
        adapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A new page advances pageIndex before loading. A retry keeps the index, so the
                // same page that failed is requested again.
                pageIndex++;
                loadMessages();
            }

            @Override
            public void onLoadMoreRetry() {
                loadMessages();
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        tvDelete.setOnClickListener(this::deleteOnClick);
        // Pull-up is turned off and the layout's own onLoadMore is left empty, because paging is
        // driven by the adapter's load-more footer instead.
        refreshLayout.setEffectivePullDownRange(DensityUtils.dpToPx(56.0F));
        refreshLayout.setChildHeaderHeight(DensityUtils.dpToPx(48.0F));
        refreshLayout.setScrollEnable(true);
        refreshLayout.setPullDownEnable(true);
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setHeaderView(new AirRefreshView(getHostActivity()));
        refreshLayout.setFooterView(new AirLoadMoreView(getHostActivity()));
        refreshLayout.setOnRefreshListener(new RefreshLayoutBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void refreshPage() {
        this.pageIndex = 0;
        loadMessages();
    }

    public void loadMessages() {
        // Requests up to 10 messages of this category for the current pageIndex. The size 10 is
        // also the full-page test in onSuccess.
        ServiceApi.getInstance().queryMessageListByVarietyNew(this, pageIndex, 10, messageType, new BaseErrorObserver<MessageListModel>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                // Both outcomes stop the pull-to-refresh spinner. A failed first page shows the
                // error view, and a failed later page ends load-more.
                super.onFailure(e);
                refreshLayout.finishRefresh();
                if (pageIndex == 0) {
                    adapter.emptyFailed();
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onSuccess(MessageListModel data) {
                refreshLayout.finishRefresh();
                List<MessageModel> msgs = data.getResbean();
                // The first page replaces the data. The load-more footer is attached only when
                // exactly 10 items come back: 7 items leave no footer, while 10 items add one
                // whose onLoadMore requests pageIndex 1.
                if (pageIndex == 0) {
                    adapter.setData2(msgs);
                    if (msgs != null && msgs.size() == 10) {
                        adapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.include_loading_more,
                                R.layout.include_loading_more_fail, R.layout.include_loading_more_end));
                    }
                } else {
                    // A later page that is null or empty marks load-more as failed, and the result
                    // is still passed to addDataList.
                    if (msgs == null || msgs.size() == 0) {
                        adapter.loadMoreFailed();
                    }
                    adapter.addDataList(msgs);
                }
            }
        });
    }

    /**
     * Collects the ids of the given models and sends them with flag "1". On success, the same
     * model objects are removed from the adapter's list, the whole list is redrawn, and the host
     * activity's edit mode is toggled.
     */
    public void deleteMessages(List<MessageModel> models) {
        List<String> msgIds = new ArrayList<>();
        for (MessageModel model : models) msgIds.add(model.getMsgid());
        ServiceApi.getInstance().deleteMessageByVariety(this, msgIds, "1", messageType, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result data) {
                ToastUtils.showWhiteRightToastRes(R.string.success);
                adapter.getData().removeAll(models);
                adapter.notifyDataSetChanged();
                ((MessageCenterActivity) getHostActivity()).toggleEditMode();
            }
        });
    }

    /**
     * Receives taps from the adapter. A few skip types are handled locally without a server call;
     * every other type goes to skipToTarget.
     */
    private void onMessageClick(RecyclerHolder holder, MessageModel messageModel, String skipType) {
        // Analytics is wrapped so that any exception while building the event cannot stop the
        // navigation below.
        try {
            AnalyticsTracker.trackEventWithParts("MessageCenterPage_Click", "消息中心页", "MessageCenterPage_Click2",
                    AnalyticsTracker.newLabel1Event(AnalyticsTracker.joinParts(messageModel.getMsgLittleTitle(), messageModel.getMsgContent())),
                    pageTitle, messageModel.getMsgTitle());
        } catch (Exception ignored) {
        }
        // For "fwggSkip", an ifRead value of "0" is treated as read. An unread message is marked
        // read locally, its dot is hidden, and the same request used for deletion is sent with
        // flag "0" and an empty success handler. The message detail page then opens with the
        // message id in the query.
        if (StringUtils.contentEquals2(skipType, "fwggSkip")) {
            if (!StringUtils.contentEquals2(messageModel.getIfRead(), "0")) {
                messageModel.setIfRead("0");
                holder.setVisibility3(R.id.iv_dot, View.GONE);
                ServiceApi.getInstance().deleteMessageByVariety(this, Collections.singletonList(messageModel.getMsgid()),
                        "0", messageType, new BaseErrorObserver<Result>(false, false) {
                            @Override
                            public void onSuccess(Result data) {

                            }
                        });
            }
            WebViewActivity.startWithTitle(getHostActivity(),
                    "https://m.airline.example/ac/c/invoke/qryMsgDetail@pg?&lang=zhcn&msgId=" + messageModel.getMsgid(),
                    getString(R.string.ac_home_1121_msg_service));
        } else if (StringUtils.contentEquals2(skipType, "cradReminder")) {
            // The remaining local types open fixed screens and use nothing from the message except
            // the type string.
            WelneDorListActivity.start(getHostActivity());
        } else if (TextHelper.contentEquals3("talrarixWallet", skipType)) {
            WalletHomeActivity.start(getHostActivity());
        } else if (TextHelper.contentEquals3("transferGuideVR", skipType)) {
            WebViewActivity.startWithTitle(getHostActivity(), "https://m.airline.example/ac/c/invoke/transferGuide/PEKindex@pg?lang=" + LocaleUtils.getRegion(),
                    getString(R.string.ac_service_guide));
        } else if (TextHelper.contentEquals3("AirplaneWifi", skipType)) {
            AirNetworkActivity.launchAfterLoginCheck(getHostActivity());
        } else {
            // Any other type needs parameters from the server before a screen can be chosen.
            skipToTarget(messageModel, skipType);
        }
    }

    /**
     * Asks the server for the message's skip parameters. The "param" string is split on "|" into
     * positional fields, and the response's own skipType overrides the one from the tap when it is
     * not blank.
     */
    private void skipToTarget(MessageModel model, String skipType) {
        LogUtils2.info("消息中心跳转", skipType);
        ServiceApi.getInstance().queryMessageSkipParam(this, model.getMsgid(), messageType, skipType,
                new BaseErrorObserver<ResponseMap>(true, true) {
                    @Override
                    public void onSuccess(ResponseMap response) {
                        String paramStr = response.getString("param");
                        // The limit -1 keeps trailing empty fields, so field counts stay
                        // positional: "A|B||" yields 4 elements, not 2.
                        String[] params = paramStr.split("\\|", -1);
                        String skipTypeReally = response.getString("skipType");
                        String s;
                        if (TextHelper.isBlankOrNull(skipTypeReally)) {
                            s = skipType;
                        } else {
                            s = skipTypeReally;
                        }
                        switch (s) {
                            case "loungeInfo":
                                // Fields in order are departure airport code, OC, cabin and user
                                // level. Any extra fields are ignored.
                                if (params.length >= 4) {
                                    MessageParamLoungeInfo msgLoungeInfo = new MessageParamLoungeInfo();
                                    msgLoungeInfo.DEPAIRPORTCODE = params[0];
                                    msgLoungeInfo.OC = params[1];
                                    msgLoungeInfo.CABIN = params[2];
                                    msgLoungeInfo.USER_LEVEL = params[3];
                                    SelfLoungeListActivity.start(getHostActivity(), msgLoungeInfo);
                                }
                                break;
                            case "bagtagStatus":
                                // Only a parameter list of exactly 19 fields is accepted; the
                                // whole array is handed to TravelBaggageActivity.
                                if (params.length == 19) {
                                    getHostActivity().startActivity(TravelBaggageActivity.createIntentFromTags(getHostActivity(), params));
                                }
                                break;
                            case "orderDetail":
                                if (params.length >= 4) {
                                    // Needs at least 4 fields but reads only two: params[2] is
                                    // parsed as an int, with 0 when unparseable, and params[0] is
                                    // passed as the second argument.
                                    OrderExtraModel extraModel = new OrderExtraModel(NumberUtils.parseIntOrZero(params[2]), params[0]);
                                    OrderHelper.startOrderDetail(getHostActivity(), extraModel);
                                }
                                break;
                            case "tripDetail":
                                // Needs at least 12 fields in a fixed order. The departure date
                                // keeps only its first 10 characters, so a 16-character value is
                                // cut to 10 while a value of 10 or fewer is kept whole.
                                if (params.length < 12) break;
                                TravelDetailsQryModel qryModel = new TravelDetailsQryModel();
                                qryModel.airlineCode = params[0];
                                qryModel.arrivalName = params[1];
                                qryModel.certId = params[2];
                                qryModel.certType = params[3];
                                qryModel.copunStatus = params[4];
                                qryModel.departDate = params[5].length() > 10 ? params[5].substring(0, 10) : params[5];
                                qryModel.departName = params[6];
                                qryModel.flightNumber = params[7];
                                qryModel.ticketNumber = params[8];
                                qryModel.couponNumber = params[9];
                                qryModel.gate = params[10];
                                qryModel.seatNo = params[11];
                                TravelDetailsActivity.launch(getHostActivity(), qryModel);
                                break;
                            case "checkin":
                                if (params.length > 0) {
                                    ServiceMenuRouter.openServiceByType(getHostActivity(), 86);
                                }
                                break;
                            case "tuangouSkip":
                                // Here the whole parameter string is parsed as JSON, not the split
                                // fields; "gateUpgrade" below does the same.
                                GroupProductModel groupProductModel = JsonUtils.parseObject(paramStr, GroupProductModel.class);
                                NorviTecFlightActivity.launch(getHostActivity(), groupProductModel);
                                break;
                            case "paySeatDetail":
                                if (params.length >= 1) {
                                    // This case and "payBaggageDetail" differ only in the numeric
                                    // order type passed along with params[0].
                                    OrderHelper.startOrderDetail(getHostActivity(), OrderExtraModel.createByRegisterNumber(4, params[0]));
                                }
                                break;
                            case "payBaggageDetail":
                                if (params.length >= 1) {
                                    OrderHelper.startOrderDetail(getHostActivity(), OrderExtraModel.createByRegisterNumber(14, params[0]));
                                }
                                break;
                            case "lowPriceRemind":
                                LowerReminderListModel lowerReminderListModel = new LowerReminderListModel();
                                lowerReminderListModel.setLOWPRICEID(params[0]);
                                lowerReminderListModel.setPRICE(params[1]);
                                LowPriceReminderDetailsActivity.start(getHostActivity(), lowerReminderListModel);
                                break;
                            case "dynamicDetail":
                                // params[3] is a combined code: its first two characters become
                                // the company id and the rest the flight number, so "AB123" gives
                                // "AB" and "123". The length check keeps substring(0, 2) from
                                // throwing.
                                if (params.length >= 4 && params[3].length() >= 2) {
                                    ObteRixModel.ObteRixBean obteRixBean = new ObteRixModel.ObteRixBean();
                                    obteRixBean.setOrg(params[0]);
                                    obteRixBean.setDst(params[1]);
                                    obteRixBean.setDate(params[2]);
                                    obteRixBean.setCompanyId(params[3].substring(0, 2));
                                    obteRixBean.setFlightNum(params[3].substring(2));
                                    ObteRixDetailsActivity.startForResult(getHostActivity(), obteRixBean, "0", true);
                                }
                                break;
                            case "mileageInvalid":
                                H5Launcher.openSignedLink(getHostActivity());
                                break;
                            case "qryRefundApplyDetail":
                                if (params.length >= 4) {
                                    // Needs 4 fields but passes params[1] first and params[0]
                                    // second.
                                    RefundHistoryDetailsActivity.start(getHostActivity(), params[1], params[0]);
                                }
                                break;
                            case "gateUpgrade":
                                GateUpgradePushModel gateUpgradePushModel = JsonUtils.fromJson(paramStr, GateUpgradePushModel.class);
                                getHostActivity().startActivity(TravelServiceIntroduceActivity.createUpgradePushIntent(getHostActivity(), gateUpgradePushModel));
                                break;
                            case "bookTicket":
                                // Eight fields are required. A ninth adds the return date, and a
                                // tenth and eleventh add second-leg cities only when params[7] is
                                // "2". With 11 fields and params[7] equal to "1", only the return
                                // date is added.
                                if (params.length >= 8) {
                                    Intent intent = new Intent(getContext(), TicketBookQryActivity.class);
                                    intent.putExtra("startCitySan", params[0]);
                                    intent.putExtra("endCitySan", params[1]);
                                    intent.putExtra("adtCount", params[2]);
                                    intent.putExtra("cnnCount", params[3]);
                                    intent.putExtra("infCount", params[4]);
                                    intent.putExtra("cabin", params[5]);
                                    intent.putExtra("start_off_date", params[6]);
                                    intent.putExtra("isSingle", params[7]);
                                    if (params.length >= 9) {
                                        intent.putExtra("back_off_date", params[8]);
                                    }
                                    if (params.length >= 11 && "2".equals(params[7])) {
                                        intent.putExtra("startCitySanTwo", params[9]);
                                        intent.putExtra("endCitySanTwo", params[10]);
                                    }
                                    intent.putExtra("isFromGeTuiReceiver", true);
                                    startActivity(intent);
                                }
                                break;
                            case "miaosha":
                                AnalyticsTracker.trackEventWithValue("MSKEY1", "个人中心");
                                AldaTraActivity.start(getHostActivity());
                                break;
                            case "sign":
                            case "sign2021":
                                AnalyticsTracker.trackEventWithValue("QDA2", "消息中心进入");
                                GoldCenterActivity.start(getHostActivity());
                                break;
                            case "flightChange":
                                ObteRixAcitivity.start(getHostActivity(), null);
                                break;
                            case "JTHD":
                                // Title comes from params[0], and params[1] with "&share=true"
                                // appended fills two share fields. A non-blank params[3] is
                                // prefixed with a fixed host, while a blank one gives an empty
                                // string.
                                ShareModel shareModel = ShareModel.create(
                                        TextHelper.emptyIfBlank(params[0]),
                                        StringUtils2.toSafeString(params[1]) + "&share=true",
                                        StringUtils2.toSafeString(params[1]) + "&share=true",
                                        TextHelper.isBlankOrNull(params[3]) ? "" : "https://m.airline.example:9062" + StringUtils2.toSafeString(params[3]));
                                // The share model's URL and title also become the page the WebView
                                // opens.
                                WebViewModel webViewModel = new WebViewModel(shareModel.getUrl(), shareModel.getTitle(), shareModel);
                                WebViewActivity.start(getHostActivity(), webViewModel);
                                break;
                            case "couponReminder":
                                CouponActivity.start(getHostActivity(), 1, "0");
                                break;
                            case "carbonDonationTrip":
                                CarbonOffsetTravelListActivity.start(getContext(), true);
                                break;
                            case "webview":
                                if (params.length >= 2) {
                                    // params[1] is the address and params[0] the title, the
                                    // reverse of the argument order.
                                    WebViewActivity.startWithTitle(getHostActivity(), params[1], params[0]);
                                }
                                break;
                            case "checkedInSuccess":
                                // Without user info nothing opens. Otherwise the global scanState
                                // is set before the full response, not the split fields, is handed
                                // to CheckInHelper.
                                if (UserSession.getUserInfo() == null) {
                                    return;
                                }
                                AppConstants.scanState = 22;
                                CheckInHelper.handleCheckInResult(getHostActivity(), response, null);
                                break;
                            case "Rebook":
                                ChangeDateSelectTravelActivity.startTravelSelectWithUpgrade(getHostActivity(),
                                        0, null, "", "", false);
                                break;
                            case "delayBaggage":
                                if (params.length >= 3) {
                                    // Passes params[2] before params[1]; params[0] is not used.
                                    DelayPackageInfoActivity.startWithQuery(getHostActivity(), params[2], params[1]);
                                }
                                break;
                            case "Customer":
                                KeyCustomersActivity.start(getContext());
                                break;
                            // Unknown skip types do nothing.
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Sends every model whose isSelect flag is set, in adapter order, to deleteMessages, with an
     * analytics event before and after.
     */
    private void deleteOnClick(View v) {
        AnalyticsTracker.trackEventAsync("XXC3");
        List<MessageModel> deleteList = new ArrayList<>();
        for (MessageModel model : adapter.getData()) {
            if (model.isSelect()) {
                deleteList.add(model);
            }
        }
        deleteMessages(deleteList);
        AnalyticsTracker.trackEventAsync("SY76");
    }

}
