/*
 * Binds each flight fare row of a ticket booking list. convert sets the badges, the student
 * reminder, the cabin or seat-ratio text and the wait-list entry, then calls bindPriceInfo for the
 * price and fare-rule labels and bindFlightTimes for times, airports and the transfer/stop
 * summary. bindFlightTimes in turn calls bindFlightSegments, which builds the spanned per-segment
 * description line. Taps open alert or confirm dialogs through DialogUtils, and the two-step
 * refund dialog chain ends by calling the hosting activity through RefundCallback. The reminder
 * state in firstItemPending and firstReminderItem lives across binds, so lists should be swapped
 * through refreshData to reset it.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.constants.AppConstants;
import app.ticket3.MailingChecks;
import app.user.UserSession;
import app.util.SpannedTextFactory;

import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.talrarix.base.model.user.UserInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketWaitBookModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

public class TicketFlightAdapter extends BaseQuickAdapter<TicketFlightInfoModel, BaseViewHolder> {

    /**
     * Hosting activity, used by convert for string lookups with format arguments.
     */
    private final AppCompatActivity activity;
    /**
     * Same object as activity, seen as a RefundCallback; it is handed to bindPriceInfo and reached
     * only at the end of the refund dialog chain.
     */
    private final RefundCallback callback;

    /**
     * True until the first row with isReminder "1" is bound. From then on only that row, also on a
     * rebind, shows the student reminder. Only refreshData sets it back to true.
     */
    private boolean firstItemPending = true;

    /**
     * The row object that claimed the student reminder, compared by identity in convert. It is
     * null until a row with isReminder "1" is bound and again after refreshData.
     */
    private TicketFlightInfoModel firstReminderItem;

    public TicketFlightAdapter(AppCompatActivity activity, @Nullable List<TicketFlightInfoModel> data) {
        super(R.layout.item_ticket_flight, data);
        this.activity = activity;
        // The cast requires the activity to implement RefundCallback; otherwise construction
        // throws ClassCastException.
        this.callback = (RefundCallback) activity;
    }

    /**
     * Opens the wait-list web page for a fare, passing the first segment's departure and the last
     * segment's arrival. For a trip A→B→C that gives A and C. Nothing opens when the segment list
     * is empty.
     */
    private void openFlightWebView(TicketFlightInfoModel m) {
        List<TicketFlightSegModel> segs = m.flightSegmentList;
        if (ListUtils.isNotEmpty(segs)) {
            TicketFlightSegModel first = segs.get(0);
            TicketFlightSegModel last = segs.get(segs.size() - 1);
            WebViewActivity.start(mContext, new WebViewModel(StringUtils2.toSafeString(m.httpUrl), mContext.getString(R.string.ticket_book_ticket_waiting_tips), new TicketWaitBookModel(first.flightDep, last.flightArr)));
        }
    }


    /**
     * Builds one spanned string for all segments into textView. Each segment adds the airline
     * logo, flight number, express tag, wifi icon and text, plane description, route, stops,
     * shared label, Macao label and meal type, each separated by " | ". With two or more segments
     * every segment ends with a newline, so each leg gets its own line.
     */
    private static void bindFlightSegments(TextView textView, List<TicketFlightSegModel> flightSegments, String flightId) {
        Context ctx = textView.getContext();
        // One builder is shared by all segments, so their pieces are appended in list order.
        SpannedTextFactory.SpanBuilder2 p = TextBuilderUtils.fromAirlineIcon("");
        String firstTrans = "";
        // Set when any clickable span is added; the movement method is installed only then so taps
        // reach the spans.
        boolean linkable = false;
        // Trimmed to its first two characters below and compared with "ZH" to decide the shared
        // label.
        String flightIdString = flightId;
        for (int i = 0; i < flightSegments.size(); i++) {
            TicketFlightSegModel seg = flightSegments.get(i);
            String servicesType = StringUtils2.toSafeString(seg.foodType);
            String cheaterCode = StringUtils2.toSafeString(seg.airMacauLabel);
            boolean shared = TextHelper.contentEquals3(seg.isShared, "1");

            StringBuilder stops = new StringBuilder();
            // The route label is only built for multi-segment trips; for a single segment
            // firstTrans stays empty.
            if (flightSegments.size() >= 2) {
                firstTrans = " | " + AppConfigHolder.getAppConfig().getCityName(seg.flightDep)
                        + "-" + AppConfigHolder.getAppConfig().getCityName(seg.flightArr);
            }

            List<TicketStopModel> stopStations = seg.stopStationList; // 经停站
            if (ListUtils.isNotEmpty(stopStations)) {
                // For stops X and Y this appends " | ", the stations label, "：" and then "X/Y",
                // using city names from the app config.
                stops.append(" | " + ctx.getString(R.string.ticket_stations) + "：");
                for (int m = 0; m < stopStations.size(); m++) {
                    if (m != 0) {
                        stops.append("/");
                    }
                    TicketStopModel stopModel = stopStations.get(m);
                    stops.append(AppConfigHolder.getAppConfig().getCityName(stopModel.getStopStation()));
                }
            }

            String model = StringUtils2.toSafeString(seg.flightModel); // 机型
            String planeModel = StringUtils2.toSafeString(seg.flightModelType);
            String expressDes = StringUtils2.toSafeString(seg.expressFlightDesc); // 快线标识描述
            String planName = StringUtils2.toSafeString(seg.planeCompanyName); // 机型公司名称
            String planDes;
            // Example: planName "Boeing", model "737" and a non-blank planeModel "MAX" give
            // "Boeing737" followed by "MAX" wrapped by FlightTextUtils.wrapInParentheses. A blank
            // planeModel gives just "Boeing737".
            if (!TextHelper.isBlankOrNull(planeModel)) {
                planDes = planName + model + FlightTextUtils.wrapInParentheses(planeModel);
            } else {
                planDes = planName + model;
            }
            // "ZH1234" becomes "ZH". On later iterations the value is already at most two
            // characters, so repeating this is harmless.
            if (flightIdString.length() >= 2) {
                flightIdString = flightIdString.substring(0, 2);
            }
            String planeCode = seg.flightNo; // 航班号（编号）
            // A result of 0 means no logo resource, and the placeholder text carrying the drawable
            // is then skipped.
            int id = ResourceUtils.getCompanyIconRes(ctx, seg.operatingAirline);
            if (id != 0) {
                p.setText("companyDrawable").setDrawableRes(id, true); // 设置航空公司logo(图片）
            }
            p.setText(" ");
            p.setText(planeCode);

            if (seg.isExpressFlight()) { // 快线
                appendTalraRixGoTag(ctx, p);
                if (!TextHelper.isBlankOrNull(expressDes)) {
                    p.setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            NBSActionInstrumentation.onClickEventEnter(widget, this);
                            // The view's context is cast to AppCompatActivity, so this text must
                            // sit in such an activity or the tap throws ClassCastException.
                            DialogUtils.showAlert((AppCompatActivity) ctx,
                                    new DialogInfoModel(expressDes).setShowHtml(true));
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    // Express description tap requires a movement method on the TextView.
                    linkable = true;
                }
            }
            int wifiId = seg.getWifiDrawableId(); // 获取wifi logo的id
            // Unlike the company icon, 0 is accepted here; only negative ids mean no wifi icon.
            if (wifiId >= 0) {
                p.setText(" | ").setText("WifiId").setDrawableRes(wifiId, true); // 设置wifi logo-（图片）
                String adviseText = StringUtils2.toSafeString(seg.netDes); // wifi description
                String netPopup = StringUtils2.toSafeString(seg.netPopup);
                if (!TextHelper.isBlankOrNull(adviseText)) {
                    p.setText(" ");
                    // The advice text is always made clickable, but the tap shows a dialog only
                    // when netPopup is non-blank.
                    p.setText(adviseText).setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            NBSActionInstrumentation.onClickEventEnter(widget, this);
                            if (!TextHelper.isBlankOrNull(netPopup)) {
                                DialogUtils.showAlert((AppCompatActivity) ctx, new DialogInfoModel(netPopup).setShowHtml(true));
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    linkable = true;
                }
            }
            if (!TextHelper.isBlankOrNull(planDes)) {
                p.setText(" | " + planDes);
            }

            // Appended after the plane description, so the route comes before the stop list.
            p.setText(firstTrans); // 中转站
            p.setText(stops.toString()); // 经停站

            // 共享
            if (shared && !"ZH".equals(flightIdString)) {
                // Shared segments get this label unless the flight id starts with "ZH".
                p.setText(" | " + ctx.getString(R.string.ticket_flight_shared));
            }
            if (!TextHelper.isBlankOrNull(cheaterCode)) {
                p.setText(" | " + ctx.getString(R.string.sky_pearl_macao));
            }
            // 是否有餐饮
            if (!TextHelper.isBlankOrNull(servicesType)) {
                p.setText(" | " + servicesType);
            }
            if (flightSegments.size() >= 2) {
                // The newline is appended after the last segment too.
                p.setText("\n");
            }
        }
        if (linkable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The movement method is set before the text, and only when some span is clickable.
        textView.setText(p.build());
    }

    /**
     * Tap handler for the wait-list entry; the view argument is not used.
     */
    private void onWaitBookClick(TicketFlightInfoModel m, View v) {
        openFlightWebView(m);
    }

    /**
     * Shows the activity description with its name as title, and nothing when the description is
     * blank.
     */
    private static void showActivityDialog(TicketFlightInfoModel.ActivityNameModel item,
                                           Context ctx, View v) {
        if (!TextHelper.isBlankOrNull(item.acivityDesc)) {
            DialogUtils.showAlert((AppCompatActivity) ctx, new DialogInfoModel(item.acivityDesc).setTitle(item.acivity_Name));
        }
    }

    /**
     * Refund flow for the fare-rule label. If desc and zjDesc are both non-blank, a confirm dialog
     * shows zjDesc, and its cancel action opens a second confirm with desc. That dialog's cancel
     * action calls onCancelConfirmed. If desc is non-blank but zjDesc is blank, nothing happens.
     * If only zjDesc is non-blank, a plain alert shows it. If both are blank, nothing happens.
     */
    private static void showRefundConfirmDialog(String desc, String zjDesc, Context ctx, String title, RefundCallback callback, View v) {
        if (!TextHelper.isBlankOrNull(desc)) {
            if (TextHelper.isBlankOrNull(zjDesc)) {
                return;
            }
            // onConfirm does nothing in either dialog; only the cancel path moves the flow on.
            DialogUtils.showConfirm((AppCompatActivity) ctx, new DialogInfoModel(title, zjDesc, ctx.getString(R.string.i_know), ctx.getString(R.string.ticket_refund)), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void cancel() {

                    DialogUtils.showConfirm((AppCompatActivity) ctx,
                            new DialogInfoModel(title, desc, ctx.getString(R.string.refund), ctx.getString(R.string.ticket_refund_ok)),
                            new DialogConfirmFragment.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }

                                @Override
                                public void cancel() {
                                    // The sole call of RefundCallback in this adapter, reached
                                    // only after both dialogs.
                                    callback.onCancelConfirmed();
                                }
                            });

                }
            });
        } else if (!TextHelper.isBlankOrNull(zjDesc)) {
            DialogUtils.showAlert((AppCompatActivity) ctx, new DialogInfoModel(zjDesc).setTitle(title));
        }

    }

    /**
     * Alert titled with the extra rule name, shown only for a non-blank description.
     */
    private static void showMoreZjDialog(String desc, Context ctx, String title, View v) {
        if (!TextHelper.isBlankOrNull(desc)) {
            DialogUtils.showAlert((AppCompatActivity) ctx, new DialogInfoModel(desc).setTitle(title));
        }
    }

    /**
     * Alert titled with the rule name, shown only for a non-blank description.
     */
    private static void showLtDescDialog(String desc, Context ctx, String title, View v) {
        if (!TextHelper.isBlankOrNull(desc)) {
            DialogUtils.showAlert((AppCompatActivity) ctx, new DialogInfoModel(desc).setTitle(title));
        }
    }

    /**
     * Implemented by the hosting activity; the constructor casts the activity to it.
     */
    public interface RefundCallback {
        void onCancelConfirmed();
    }


    /**
     * Static, so any holder whose layout has these view ids can be bound. It fills the price, the
     * activity chips and the fare-rule labels, attaching their dialog taps.
     */
    public static void bindPriceInfo(Context ctx, BaseViewHolder h, TicketFlightInfoModel m,
                                     RefundCallback callback) {
        TextView tvPrice = h.getView(R.id.tv_ticket_money);
        TextView tvLtName = h.getView(R.id.tv_ticket_lt_name);
        TextView tvLtDesc = h.getView(R.id.tv_ticket_lt_desc);
        TextView tvLtAge = h.getView(R.id.tv_ticket_age_desc);
        TextView tvZjName = h.getView(R.id.tv_ticket_more_lt_name);
        LinearLayout lyActivityNames = h.getView(R.id.ly_ticket_activity);

        String money = AppConstants.currencyLabel;
        // Takes the text between the parentheses of the currency label, e.g. a label ending in
        // "(USD)" yields "USD". The label must contain a ")" after any "(", or substring throws.
        money = money.substring(money.indexOf("(") + 1, AppConstants.currencyLabel.indexOf(")"));
        String symbol = "";
        String composite = "";
        // Each of the seven known codes picks a symbol and the price field for that currency. Any
        // other code leaves both empty, so the formatted price has no symbol and no amount.
        if ("CNY".equals(money)) {
            symbol = ctx.getString(R.string.yuan);
            composite = StringUtils2.toDisplayNumber(m.lowPrice);
        } else if ("KRW".equals(money)) {
            symbol = "₩";
            composite = StringUtils2.toDisplayNumber(m.krw_price);
        } else if ("USD".equals(money)) {
            symbol = "$";
            composite = StringUtils2.toDisplayNumber(m.usd_price);
        } else if ("EUR".equals(money)) {
            symbol = "€";
            composite = StringUtils2.toDisplayNumber(m.eur_price);
        } else if ("JPY".equals(money)) {
            symbol = "JPY";
            composite = StringUtils2.toDisplayNumber(m.jpy_price);
        } else if ("GBP".equals(money)) {
            symbol = "£";
            composite = StringUtils2.toDisplayNumber(m.gbp_price);
        } else if ("SEK".equals(money)) {
            symbol = "SKR";
            composite = StringUtils2.toDisplayNumber(m.sek_price);
        }
        String sFlightFinalPrice = ctx.getString(R.string.final_ticket_price);
        // The format string takes the symbol, the amount and the final-price label, and its result
        // is parsed as HTML.
        tvPrice.setText(Html.fromHtml(String.format(ctx.getString(R.string.money_composite_with_symbol), symbol, composite, sFlightFinalPrice)));

        String pcName = StringUtils2.toSafeString(m.pcName);
        String pcNameLimit = StringUtils2.toSafeString(m.pcNameLimit);
        String morePc = StringUtils2.toSafeString(m.morePcName);
        String ltName = StringUtils2.toSafeString(m.lTName);
        String ageNtce = StringUtils2.toSafeString(m.childAgeDesc);

        String ltDesc = StringUtils2.toSafeString(m.lTDesc);
        String zjActivityDesc = StringUtils2.toSafeString(m.zjActivityDesc);
        String moreZjDesc = StringUtils2.toSafeString(m.moreZjnameDesc);

        // Row views are recycled, so chips from an earlier fare are removed before this fare's
        // chips are inflated.
        if (lyActivityNames.getChildCount() >= 1) {
            lyActivityNames.removeAllViews();
        }
        if (ListUtils.isNotEmpty(m.acivityNameListLeft)) {
            for (TicketFlightInfoModel.ActivityNameModel item : m.acivityNameListLeft) {
                // Inflated with attachToRoot false, so that addView attaches each chip exactly
                // once.
                View child = LayoutInflater.from(ctx).inflate(R.layout.item_ticket_activity, lyActivityNames, false);
                TextView tv = child.findViewById(R.id.tv_ticket_activity_name);
                tv.setText(item.acivity_Name);
                tv.setOnClickListener(v -> showActivityDialog(item, ctx, v));
                lyActivityNames.addView(child);
            }
        }

        UserInfo ui = UserSession.getUserInfo();
        if (!TextHelper.isBlankOrNull(pcName)) {
            // A logged-out user sees the not-logged-in text instead of the rule name, but the
            // label stays visible.
            tvLtName.setText(ui == null ? ctx.getString(R.string.ticket_refund_not_login) : pcName);
            tvLtName.setVisibility(View.VISIBLE);
        } else {
            tvLtName.setVisibility(View.GONE);
        }
        // Set whether or not the label is visible. pcNameLimit goes in as the second-dialog text,
        // zjActivityDesc as the first-dialog text and pcName as the title.
        tvLtName.setOnClickListener(v -> showRefundConfirmDialog(pcNameLimit, zjActivityDesc, ctx, pcName, callback, v));

        if (!TextHelper.isBlankOrNull(morePc)) {
            tvZjName.setText(morePc);
            tvZjName.setVisibility(View.VISIBLE);
            tvZjName.setOnClickListener(v -> showMoreZjDialog(moreZjDesc, ctx, morePc, v));
        } else {
            tvZjName.setVisibility(View.GONE);
        }

        if (!TextHelper.isBlankOrNull(ltName)) {
            tvLtDesc.setText(ltName);
            tvLtDesc.setVisibility(View.VISIBLE);
            tvLtDesc.setOnClickListener(v -> showLtDescDialog(ltDesc, ctx, ltName, v));
        } else {
            tvLtDesc.setVisibility(View.GONE);
        }

        if (!TextHelper.isBlankOrNull(ageNtce)) {
            tvLtAge.setText(ageNtce);
            tvLtAge.setVisibility(View.VISIBLE);
        } else {
            tvLtAge.setVisibility(View.GONE);
        }
    }

    /**
     * Fills times, airports, duration, the transfer/stop summary, the day-difference text and the
     * segment line. Times, airports and terminals come from the first segment's departure and the
     * last segment's arrival. Nothing is set when the fare has no segments.
     */
    public static void bindFlightTimes(Context ctx, BaseViewHolder holder, TicketFlightInfoModel m) {
        List<TicketFlightSegModel> flightSegments = m.flightSegmentList;
        String flightDuration = m.totalTime;
        String flightId = m.flightID; // 航空公司标识
        if (ListUtils.isNotEmpty(flightSegments)) {
            TextView tvDeps = holder.getView(R.id.tv_ticket_desc);
            TextView tvDate = holder.getView(R.id.tv_ticket_date);
            TextView tvDepTime = holder.getView(R.id.tv_ticket_start_time);
            MarqueeTextView tvDepPlace = holder.getView(R.id.tv_ticket_start_place);
            TextView tvSpend = holder.getView(R.id.tv_ticket_spend);
            TextView tvTransfers = holder.getView(R.id.tv_ticket_transfers);
            TextView tvArrTime = holder.getView(R.id.tv_ticket_end_time);
            MarqueeTextView tvArrPlace = holder.getView(R.id.tv_ticket_end_place);
            TicketFlightSegModel first = flightSegments.get(0);
            TicketFlightSegModel last = flightSegments.get(flightSegments.size() - 1);
            String deptTime = first.flightDeptimePlan;
            String arrtime = last.flightArrtimePlan;
            String departDate = first.flightDepdatePlan;
            String departDate1 = last.flightArrdatePlan;
            // totalTime is treated as a minute count and formatted by TimeFormatUtils.
            String spend = TimeFormatUtils.formatMinutes(StringUtils2.toDisplayNumber(flightDuration));
            bindFlightSegments(tvDeps, flightSegments, StringUtils2.toSafeString(flightId));
            StringBuilder diFlight = new StringBuilder();
            // For these fares the summary is only the transfer label, with no counts and no stop
            // part.
            if (m.isHuaXia()) {
                diFlight.append(ctx.getString(R.string.ticket_trans_station));
            } else {
                // Two segments give the transfer label alone. Three give the label, then "2" and
                // the time_space_n_h string, since the count is segments minus one.
                if (flightSegments.size() >= 2) {
                    diFlight.append(ctx.getString(R.string.ticket_trans_station));
                    if (flightSegments.size() >= 3) {
                        int transferCount = flightSegments.size() - 1;
                        diFlight.append(transferCount + ctx.getString(R.string.time_space_n_h));
                    }
                }
                // Added when the first or last segment reports getIsDirect. A "/" separates it
                // from any transfer text. The stop count comes only from the first segment's list
                // and is shown only when it has two or more entries.
                if (first.getIsDirect() || last.getIsDirect()) { // 是否有经停站
                    if (!TextHelper.isBlankOrNull(diFlight.toString())) {
                        diFlight.append("/");
                    }
                    diFlight.append(ctx.getString(R.string.ticket_stations));
                    List<TicketStopModel> stopStationList = first.stopStationList;
                    if (ListUtils.isNotEmpty(stopStationList) && stopStationList.size() >= 2) {
                        diFlight.append(stopStationList.size() + ctx.getString(R.string.time_space_n_h));
                    }
                }
            }
            String sDeps = diFlight.toString();
            tvSpend.setText(spend);
            tvTransfers.setText(sDeps);
            // Plan times are reformatted from hour-minute-second to hour-minute.
            tvDepTime.setText(DateUtils.parseString(deptTime,
                    DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));
            tvArrTime.setText(DateUtils.parseString(arrtime,
                    DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));

            String sDepTermina = StringUtils2.toSafeString(first.flightTerminal); //航站楼
            String sArrTermina = StringUtils2.toSafeString(last.flightHTerminal);
            tvDepPlace.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(first.flightDep)) + " " + sDepTermina);
            tvArrPlace.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(last.flightArr)) + " " + sArrTermina);
            // The day difference shows only when the first departure date and the last arrival
            // date differ and neither is "--". departDate must be non-null, since equals is called
            // on it.
            if (!departDate.equals(departDate1) && !"--".equals(departDate) && !"--".equals(departDate1)) {
                tvDate.setText(DateUtils.formatDayDifference(ctx, departDate, departDate1));
            } else {
                tvDate.setText("");
            }
        }
    }

    /**
     * Appends the express-flight tag after a space: an icon in Chinese locales and the localized
     * name text otherwise.
     */
    public static void appendTalraRixGoTag(Context ctx, SpannedTextFactory.SpanBuilder2 p) {
        p.setText(" ");
        if (LocaleUtils.isChineseLocale()) {
            p.setText("TalraRixGoId").setDrawableRes(R.drawable.ic_air_china_go, true);
        } else {
            p.setText(ctx.getString(R.string.air_china_go));
        }
    }

    /**
     * Views are recycled, so every branch below sets visibility both ways to clear the state of
     * the previous fare.
     */
    @Override
    protected void convert(BaseViewHolder helper, TicketFlightInfoModel item) {
        TextView tvAirlineDesc = helper.getView(R.id.tv_air_line_desc);
        TextView tvTopFlightDesc = helper.getView(R.id.tv_top_flight_desc);
        TextView tvShareDesc = helper.getView(R.id.tv_ticket_share_desc);
        TextView tvStudentRemind = helper.getView(R.id.tv_student_ticket_reminds);
        TextView tvAirlineName = helper.getView(R.id.tv_air_line_name);
        TextView tvSeatNum = helper.getView(R.id.tv_ticket_money);
        TextView tvSeatRatio = helper.getView(R.id.tv_ticket_seat_ratio);
        TextView tvStudentDesc = helper.getView(R.id.tv_ticket_student_desc);
        TextView tvZjActivityName = helper.getView(R.id.tv_ticket_activity);
        TextView tvFlightWaiting = helper.getView(R.id.tv_flight_waiting);

        ImageView ivTopFlight = helper.getView(R.id.iv_top_flight);

        if (item.isTopFlight()) {
            ivTopFlight.setVisibility(View.VISIBLE);
            tvTopFlightDesc.setVisibility(View.VISIBLE);
        } else {
            ivTopFlight.setVisibility(View.GONE);
            tvTopFlightDesc.setVisibility(View.GONE);
        }

        String ticketNum = StringUtils2.toSafeString(item.ticketNum);
        String cabinClass = StringUtils2.toSafeString(item.lowClassName);
        String tip = StringUtils2.toSafeString(item.isReminder);

        String colour = StringUtils2.toSafeString(item.studentColour);
        String ratio = StringUtils2.toSafeString(item.studentSeatRatio);
        boolean waiting = item.isTicketWaitBook();

        if (TextHelper.isBlankOrNull(item.skillName)) {
            tvAirlineDesc.setVisibility(View.GONE);
        } else {
            tvAirlineDesc.setText(item.skillName);
            tvAirlineDesc.setVisibility(View.VISIBLE);
        }

        if (TextHelper.isBlankOrNull(item.groupName)) {
            tvShareDesc.setVisibility(View.GONE);
        } else {
            tvShareDesc.setText(item.groupName);
            tvShareDesc.setVisibility(View.VISIBLE);
        }

        if (ListUtils.isNotEmpty(item.acivityNameList)) {
            tvZjActivityName.setText(item.acivityNameList.get(0).acivity_Name);
            tvZjActivityName.setVisibility(View.VISIBLE);
        } else {
            tvZjActivityName.setVisibility(View.GONE);
        }

        // Example: rows A and B both have isReminder "1". A binds first, claims the reminder and
        // clears firstItemPending, so B hides it. When A rebinds after scrolling, the identity
        // match shows the reminder again.
        if ("1".equals(tip)) {
            tvStudentDesc.setVisibility(View.VISIBLE);
            if (firstItemPending || item == firstReminderItem) {
                tvStudentRemind.setVisibility(View.VISIBLE);
                firstItemPending = false;
                firstReminderItem = item;
            } else {
                tvStudentRemind.setVisibility(View.GONE);
            }
        } else {
            tvStudentRemind.setVisibility(View.GONE);
            tvStudentDesc.setVisibility(View.GONE);
        }
        if (TextHelper.isBlankOrNull(colour)) {
            // If ticketNum is blank or "--", only the cabin class is shown. Otherwise the cabin
            // class is followed by one of two publish strings, chosen by registerType.
            tvAirlineName.setText(TextHelper.isBlankOrNull(ticketNum) || "--".equals(ticketNum) ? cabinClass : cabinClass + "   " + (MailingChecks.isTwentyTag(item.registerType) ? activity.getString(R.string.ticket_flight_publish_e, ticketNum) : activity.getString(R.string.ticket_flight_publish_r, ticketNum)));
            // Right padding is set here and reset to 0 in the colour branch, because a recycled
            // row keeps padding from its last bind.
            tvAirlineName.setPadding(0, 0, DensityUtils2.dp2px(20f), 0);
            tvSeatRatio.setVisibility(View.GONE);
        } else {
            int resId;
            String red;
            // Any colour other than RED or YELLOW, including unknown values, falls back to green.
            if ("RED".equals(colour)) {
                resId = R.drawable.shape_red_full_corners;
                red = activity.getString(R.string.ticket_student_ratio_red);
            } else if ("YELLOW".equals(colour)) {
                resId = R.drawable.shape_yellow_full_corners;
                red = activity.getString(R.string.ticket_student_ratio_yellow);
            } else {
                resId = R.drawable.shape_green_full_corners;
                red = activity.getString(R.string.ticket_student_ratio_green);
            }
            tvAirlineName.setText(red);
            tvAirlineName.setPadding(0, 0, 0, 0);
            tvSeatRatio.setBackgroundResource(resId);
            tvSeatRatio.setText(ratio);
            tvSeatRatio.setVisibility(View.VISIBLE);
        }

        // The wait-list entry clears the price and cabin texts. Tapping it opens the web page
        // built in openFlightWebView.
        if (waiting) {
            tvSeatNum.setText("");
            tvAirlineName.setText("");
            tvFlightWaiting.setVisibility(View.VISIBLE);
            tvFlightWaiting.setOnClickListener(v -> onWaitBookClick(item, v));
        } else {
            tvFlightWaiting.setVisibility(View.GONE);
        }

        // Runs after the steps above and writes tv_ticket_money again, since that is the same view
        // as tvSeatNum.
        bindPriceInfo(mContext, helper, item, callback);

        bindFlightTimes(mContext, helper, item);
    }

    /**
     * Resets the reminder state before replacing the list, so the new list's first reminder row
     * can claim it. Calling replaceData directly would keep the old firstReminderItem, and no new
     * row would match it.
     */
    public void refreshData(List<TicketFlightInfoModel> list) {
        firstItemPending = true;
        firstReminderItem = null;
        replaceData(list);
    }
}
