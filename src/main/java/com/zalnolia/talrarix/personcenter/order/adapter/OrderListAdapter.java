/*
 * Binds the rows of a titled order list, where each OrderListModel's REGISTER_TYPE picks both the
 * row layout and the binding branch. bindItem fills the shared OrderTitleLayout header first:
 * margin, accept date, status name and color, the pay button and the money text. It then hands the
 * row body to bindTicketSection for types OrderHelper.isTicketType accepts, or to bindOrderDetail
 * for the rest. Nested lists reuse the adapter already attached to a recycled row, and several
 * touch listeners forward events to the row's itemView so taps on inner views also reach the row.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.model.order.OrderStatusModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.CollectionUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.OrderAmountNumModel;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.model.OrderTagModel;
import com.zalnolia.talrarix.model.OrderTicketModel;
import com.zalnolia.talrarix.model.carbon.CarbonFlightModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;

import java.util.ArrayList;
import java.util.List;

import app.text.OrderHelper;
import app.reference.ReferenceDataFacade;
import app.service.ServiceCodeMapper;
import order.status.OrderStatusHelper;
import app.util.DateUtils;
import app.util.ListUtils;
import app.util.PriceFormatter;
import app.util.SpannedTextFactory;

/**
 * Items are typed by REGISTER_TYPE, so getLayoutId and the binding methods must agree on which
 * view ids each type's layout contains.
 */
public class OrderListAdapter extends TitleAdapter<OrderListModel> {

    /**
     * The listener goes to TitleAdapter; bindItem reads it back through getListener() and adjusts
     * header margins only when it is present and enabled.
     */
    public OrderListAdapter(TitleScrollListener<OrderListModel> listener) {
        super(listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Maps a register type to a row layout resource. Although default is written first, it
        // only matches values with no case label: 9, 12, 22, 43, 55, 65 and anything outside the
        // listed range fall to it, including type 65, which bindOrderDetail still fills.
        switch (viewType) {
            default:
                return 2131559671;
            case 0:
            case 1:
            case 2:
            case 10:
            case 11:
            case 13:
            case 26:
            case 27:
                return 2131559892;
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 14:
            case 15:
            case 17:
            case 18:
            case 20:
            case 21:
            case 23:
            case 25:
            case 29:
            case 30:
            case 31:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 46:
            case 47:
            case 51:
            case 53:
            case 54:
            case 58:
            case 59:
            case 62:
            case 63:
            case 64:
            case 66:
            case 68:
                // This one layout is shared by many service types, so bindOrderDetail writes
                // different content into the same view ids depending on the type.
                return 2131559886;
            case 6:
            case 28:
                return 2131559880;
            case 16:
                return 2131559887;
            case 19:
                return 2131559882;
            case 24:
            case 61:
                return 2131559889;
            case 32:
                return 2131559895;
            case 33:
                return 2131559891;
            case 34:
                return 2131559883;
            case 44:
                return 2131559888;
            case 45:
            case 48:
            case 52:
                return 2131559897;
            case 49:
                return 2131559881;
            case 50:
                // Type 50 returns the same layout as the large group above, through its own case
                // label.
                return 2131559886;
            case 56:
            case 57:
                return 2131559894;
            case 60:
            case 67:
                return 2131559879;
        }
    }

    @Override
    public int getItemType(OrderListModel orderListModel, int position) {
        // The view type is the register type unchanged, so any new register type needs a case in
        // getLayoutId or it gets the default layout.
        return orderListModel.getREGISTER_TYPE();
    }

    @Override
    protected int getHeaderLayoutId() {
        // The layout used by TitleAdapter for section title headers.
        return 2131560106;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindItem(RecyclerHolder holder, OrderListModel data, int position) {
        // This click binding runs before the title layout check, so it is wired even for rows
        // whose layout has no OrderTitleLayout.
        bindChildClick(holder, 2131364909, data, position);
        OrderTitleLayout titleLayout = holder.getView(2131364170);
        // Rows without the title layout stop here, so their status, money text and body are left
        // unbound.
        if (titleLayout == null) {
            return;
        }
        // Only when an enabled listener is present: an item whose title equals the previous item's
        // title gets a 10dp top margin, and the first item of a run gets zero. For example, if
        // positions 3 and 4 share a title that differs from position 2's, position 3 gets 0 and
        // position 4 gets 10dp. The zero branch matters because recycled rows keep the margin of
        // their last bind.
        if (getListener() != null && getListener().isEnabled()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
            if (position != 0 && StringUtils.isEqual(data.getTitle(), getItem(position - 1).getTitle())) {
                layoutParams.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            titleLayout.setLayoutParams(layoutParams);
        }
        // The header's content line shows the order's accept date.
        titleLayout.setContentText(data.getACCEPT_DATE());
        OrderStatusModel orderStatusModel;
        // Ticket types pass SUB_TYPE as the sub-status. Only the combination of REGISTER_STATUS
        // "2", SUB_TYPE "46" and non-null group info also passes the group status; the null check
        // guards the getGroupInfo() dereference.
        if (OrderHelper.isTicketType(data.getREGISTER_TYPE())) {
            if (StringUtils.isEqual(data.getREGISTER_STATUS(), "2")
                    && StringUtils.isEqual(data.getSUB_TYPE(), "46")
                    && data.getGroupInfo() != null) {
                orderStatusModel = OrderHelper.buildOrderStatus(data.getREGISTER_TYPE(), holder.getContext(),
                        data.getREGISTER_STATUS(), String.valueOf(data.getSUB_TYPE()), "", data.getGroupInfo().getGroupStatus());
            } else {
                orderStatusModel = OrderHelper.buildOrderStatus(data.getREGISTER_TYPE(), holder.getContext(),
                        data.getREGISTER_STATUS(), String.valueOf(data.getSUB_TYPE()), "");
            }
        } else {
            // Non-ticket types differ in which field is the sub-status: 53 uses SUB_TYPE plus
            // SERVICE_DATE, 66 uses OTHER_STATUS plus SERVICE_DATE, 62 uses STATUS, and every
            // other type uses ORDER_STATUS.
            if (data.getREGISTER_TYPE() == 53) {
                orderStatusModel = OrderHelper.buildOrderStatus(data.getREGISTER_TYPE(), holder.getContext(),
                        data.getREGISTER_STATUS(), String.valueOf(data.getSUB_TYPE()), "",
                        data.getSERVICE_DATE(), "");
            } else if (data.getREGISTER_TYPE() == 66) {
                orderStatusModel = OrderHelper.buildOrderStatus(data.getREGISTER_TYPE(), holder.getContext(),
                        data.getREGISTER_STATUS(), data.getOTHER_STATUS(), "",
                        data.getSERVICE_DATE(), "");
            } else if (data.getREGISTER_TYPE() == 62) {
                orderStatusModel = OrderHelper.buildOrderStatus(data.getREGISTER_TYPE(), holder.getContext(),
                        data.getREGISTER_STATUS(), data.getSTATUS(), "");
            } else {
                orderStatusModel = OrderHelper.buildOrderStatus(data.getREGISTER_TYPE(), holder.getContext(),
                        data.getREGISTER_STATUS(), data.getORDER_STATUS(), "");
            }
        }
        // The status text and color both come from the OrderStatusModel built above, so they match
        // the branch that was chosen.
        titleLayout.setStatusTextAndColor(orderStatusModel.getStatusName(), orderStatusModel.getStatusColor());
        // The pay button's click is bound on every bind, but the button is shown only when the
        // status says the order is payable and the type is not 50; type 50 keeps it hidden.
        bindChildClick(holder, 2131362255, data, position);
        boolean visible = data.getREGISTER_TYPE() != 50 && orderStatusModel.isToPay();
        holder.getButton(2131362255).setVisibility(visible ? View.VISIBLE : View.GONE);

        // Types for which this is true show a fixed label resource in the money area instead of a
        // price.
        boolean usesFeeLabel = OrderHelper.isGroupThreeType(data.getREGISTER_TYPE())
                || data.getREGISTER_TYPE() == 20
                || data.getREGISTER_TYPE() == 25
                || data.getREGISTER_TYPE() == 34
                || data.getREGISTER_TYPE() == 37
                || data.getREGISTER_TYPE() == 38
                || data.getREGISTER_TYPE() == 39
                || data.getREGISTER_TYPE() == 40
                || data.getREGISTER_TYPE() == 41
                || data.getREGISTER_TYPE() == 42
                || data.getREGISTER_TYPE() == 58
                || data.getREGISTER_TYPE() == 59;
        // The first match wins: the fixed label, then "×1" for type 51, then mileage when
        // MILEAGE_FLAG is 1, then the type-21 rule, then a price. So a type-21 order with
        // MILEAGE_FLAG 1 shows mileage, while a fee-label type shows its label whatever the flag.
        if (usesFeeLabel) {
            // 金额
            titleLayout.setMoneyText(holder.getText(2131822205));
        } else if (data.getREGISTER_TYPE() == 51) {
            titleLayout.setMoneyText("×1");
        } else if (data.getMILEAGE_FLAG() == 1) { // 兑换里程
            // Mileage is shown as the number followed by a unit string resource.
            titleLayout.setMoneyText(TextBuilderUtils.fromSequence(String.valueOf(data.getMILEAGE()))
                    .setText(holder.getContext().getString(2131823030))
                    .build());
        } else if (data.getREGISTER_TYPE() == 21) {
            // Double.parseDouble accepts decimal text. The blank check runs first, so an
            // empty or null price never reaches it, and a zero or blank price shows the same label
            // as the fee types.
            if (TextHelper.isBlankOrNull(data.getTOTALPRICE()) || Double.parseDouble(data.getTOTALPRICE()) == 0) {
                titleLayout.setMoneyText(holder.getText(2131822205));
            } else {
                // For a non-zero price such as "128.5", the label string plus a space is drawn at
                // 70% size, followed by formatDecimal of the price in bold.
                titleLayout.setMoneyText(TextBuilderUtils.fromSequence(holder.getContext().getString(2131825332) + " ")
                        .setRelativeSize(0.7F)
                        .setText(TextHelper.formatDecimal(data.getTOTALPRICE()))
                        .setBold()
                        .build());
            }
        } else {
            // Every remaining type uses the same price layout, but TOTALPRICE goes to
            // formatDecimal without the blank check used for type 21.
            titleLayout.setMoneyText(TextBuilderUtils.fromSequence(holder.getContext().getString(2131825332) + " ")
                    .setRelativeSize(0.7F)
                    .setText(TextHelper.formatDecimal(data.getTOTALPRICE()))
                    .setBold()
                    .build());
        }


        // 绑定
        if (OrderHelper.isTicketType(data.getREGISTER_TYPE())) {
            // Each row is bound by exactly one of the two methods, chosen by the same isTicketType
            // test used for the status above.
            bindTicketSection(titleLayout, holder, data, position);
        } else {
            bindOrderDetail(titleLayout, holder, data, position);
        }

        // The touch listener returns false, so the tag view still handles the event itself after
        // the row's itemView has received a copy, and the row reacts to presses that start on the
        // tags.
        if (titleLayout.getTagsView() != null) {
            titleLayout.getTagsView().setOnTouchListener((v, event) -> {
                holder.itemView.onTouchEvent(event);
                return false;
            });
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTicketSection(OrderTitleLayout titleLayout, RecyclerHolder holder, OrderListModel data, int position) {
        // For RELA_ORDER_TYPE "56" or "57" the header uses order type 56. With no train segments,
        // one tag built from a string resource is shown. With train segments, an empty tag list is
        // set instead, which clears any tag left from the row's previous bind.
        if (StringUtils.equalsAny(data.getRELA_ORDER_TYPE(),
                String.valueOf(56),
                String.valueOf(57))) {
            titleLayout.setOrderType(56);
            if (!ListUtils.hasItems(data.getTRAINLIST())) {
                List<OrderTagModel> tagTextModels = new ArrayList<>();
                OrderTagModel orderTagModel1 = new OrderTagModel();
                orderTagModel1.setTagText(holder.getString(2131820743));
                orderTagModel1.setTagBackground(2131231347);
                orderTagModel1.setTagColor(ContextCompat.getColor(holder.getContext(), 2131100243));
                orderTagModel1.setTagSize(DensityUtils.dpToPx(holder.getContext(), 9.0F));
                tagTextModels.add(orderTagModel1);
                titleLayout.setTagTextModels(tagTextModels);
            } else {
                titleLayout.setTagTextModels(new ArrayList<>());
            }
        } else {
            // All other ticket orders use header order type 1, with tags that OrderHelper derives
            // from register type, print flag, sub type and premium flag.
            titleLayout.setOrderType(1);
            titleLayout.setTagText(OrderHelper.buildServiceTags(holder.getContext(), data.getREGISTER_TYPE(), data.getPRINT_TICKET_FLAG(),
                    data.getSUB_TYPE(), data.getPREMIUM_ORDER_FLAG()));
        }
        // Nested scrolling is turned off so the inner list does not take scroll gestures from the
        // outer list.
        RecyclerView recyclerView = holder.getRecyclerView(2131364373);
        recyclerView.setNestedScrollingEnabled(false);
        OrderListTicketAdapter ticketAdapter;
        // The adapter and touch listener are created only on the first bind of this view. Later
        // binds cast and reuse the adapter, which assumes nothing else has put a different adapter
        // on this list. The captured holder stays valid because the nested view belongs to that
        // holder's item view.
        if (recyclerView.getAdapter() == null) {
            ticketAdapter = new OrderListTicketAdapter();
            recyclerView.setAdapter(ticketAdapter);
            recyclerView.setOnTouchListener((v, event) -> {
                holder.itemView.onTouchEvent(event);
                return false;
            });
        } else {
            ticketAdapter = (OrderListTicketAdapter) recyclerView.getAdapter();
        }
        // Train and flight segments are shown together in one list
        List ticketModels = new ArrayList<>();
        // The train list is used only when RELA_ORDER_TYPE is "56" and it has items. SHOWFIRST "1"
        // puts trains before flights and "0" puts flights before trains. Any other SHOWFIRST value
        // shows only the flights, so the trains are left out. Every other case, including "57",
        // shows flights only.
        if (StringUtils.isEqual(data.getRELA_ORDER_TYPE(), String.valueOf(56))
                && ListUtils.hasItems(data.getTRAINLIST())) {
            if (StringUtils.isEqual(data.getSHOWFIRST(), "1")) {
                ticketModels.addAll(data.getTRAINLIST());
                if (ListUtils.hasItems(data.getTRAVELLIST())) {
                    ticketModels.addAll(data.getTRAVELLIST());
                }
            } else if (StringUtils.isEqual(data.getSHOWFIRST(), "0")) {
                if (ListUtils.hasItems(data.getTRAVELLIST())) {
                    ticketModels.addAll(data.getTRAVELLIST());
                }
                ticketModels.addAll(data.getTRAINLIST());
            } else if (ListUtils.hasItems(data.getTRAVELLIST())) {
                ticketModels.addAll(data.getTRAVELLIST());
            }
        } else {
            if (ListUtils.hasItems(data.getTRAVELLIST())) {
                ticketModels.addAll(data.getTRAVELLIST());
            }
        }
        // The combined list goes to the nested adapter on every bind. When there are no segments
        // it is an empty list, which replaces whatever the recycled row showed before.
        ticketAdapter.setData2(ticketModels);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindOrderDetail(OrderTitleLayout titleLayout, RecyclerHolder holder, OrderListModel data, int position) {
        // Types 5, 24 and 61 share header order type 524; every other type passes its own register
        // type, and some branches below override it.
        if (data.getREGISTER_TYPE() == 5 || data.getREGISTER_TYPE() == 24
                || data.getREGISTER_TYPE() == 61) {
            titleLayout.setOrderType(524);
        } else {
            titleLayout.setOrderType(data.getREGISTER_TYPE());
        }
        // Types 24 and 61 show their details in a nested list and return early, so none of the
        // per-type text below runs for them. The layout manager, adapter and touch forwarding are
        // set only when the list has no adapter yet.
        if (data.getREGISTER_TYPE() == 24 || data.getREGISTER_TYPE() == 61) {
            RecyclerView list = holder.getRecyclerView(2131364373);
            OrderSpecialFoodAdapter adapter;
            if (list.getAdapter() == null) {
                adapter = new OrderSpecialFoodAdapter();
                list.setLayoutManager(new LinearLayoutManager(holder.getContext()));
                list.setAdapter(adapter);
                list.setOnTouchListener((v, event) -> {
                    holder.itemView.onTouchEvent(event);
                    return false;
                });
            } else {
                adapter = (OrderSpecialFoodAdapter) list.getAdapter();
            }
            // getDetails() is passed as-is; it is the only content bound for these two types.
            adapter.setData2(data.getDetails());
            return;
        }
        // Type 28: start and end addresses fill the two route views. SERVICE_TYPE "3" selects one
        // tag style and shows the flight line with a zero bottom margin on the money view. Any
        // other value selects the other tag style, hides the flight line and uses a 20dp bottom
        // margin. Both branches set the visibility and margin because rows are recycled.
        if (data.getREGISTER_TYPE() == 28) {
            holder.setText(2131365931, data.getSTART_ADDR());
            holder.setText(2131365334, data.getEND_ADDR());
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleLayout.getMoneyView().getLayoutParams();
            if (StringUtils.isEqual(data.getSERVICE_TYPE(), "3")) {
                titleLayout.setTagTextResAndStyle(2131825626, 2131100243, 2131231223);
                holder.setText(2131366211, data.getFLIGHT_NO() + "  " + data.getDEPARTURE_DATE());
                holder.setVisibility(2131366211, View.VISIBLE);
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                titleLayout.setTagTextResAndStyle(2131824259, 2131100204, 2131231224);
                holder.setVisibility(2131366211, View.GONE);
                layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(20.0F));
            }
            titleLayout.getMoneyView().setLayoutParams(layoutParams);
        } else if (data.getREGISTER_TYPE() == 19) {
            // Type 19 shows the hotel name, then room name and room info joined by "-", then
            // check-in and check-out joined by a string resource.
            holder.setText(2131367343, data.getHOTEL_NAME());
            holder.setText(2131367240, data.getROOM_NAME() + "-" + data.getROOM_INFO());
            holder.setText(2131366211, data.getCHECK_IN() + " " + holder.getString(2131825754) + " " + data.getCHECK_OUT());
        } else if (data.getREGISTER_TYPE() == 16) {
            // Type 16 shows the product detail text and loads the product image into the item.
            holder.setText(2131367605, data.getPRODUCT_DETAIL());
            holder.loadImage(2131363605, data.getSPUIMGURL());
            holder.setVisibility(2131366097, View.VISIBLE);
        } else if (data.getREGISTER_TYPE() == 17) {
            // Type 17 shows the money view only for REGISTER_STATUS "2" or "3", or for status "1"
            // with ORDER_STATUS "7". Status "1" with order status "5", for example, hides it. Both
            // branches set visibility so a recycled row cannot keep the other state.
            if (StringUtils.isEqual(data.getREGISTER_STATUS(), "2")
                    || StringUtils.isEqual(data.getREGISTER_STATUS(), "3")
                    || (StringUtils.isEqual(data.getREGISTER_STATUS(), "1") && StringUtils.isEqual(data.getORDER_STATUS(), "7"))) {
                titleLayout.getMoneyView().setVisibility(View.VISIBLE);
            } else {
                titleLayout.getMoneyView().setVisibility(View.GONE);
            }
            holder.setText(2131367343, data.getLEAVE_TERMINAL());
            holder.setText(2131366211, holder.getString(2131823544) + " " + data.getHAND_OVER_TIME());
        } else if (data.getREGISTER_TYPE() != 15 && data.getREGISTER_TYPE() != 30 && data.getREGISTER_TYPE() != 31 && data.getREGISTER_TYPE() != 35
                && data.getREGISTER_TYPE() != 7 && data.getREGISTER_TYPE() != 8 && data.getREGISTER_TYPE() != 5) {
            // Type 6: when IS_SEND is "S", the service description is the first route line and the
            // departure airport name plus terminal is the second. Otherwise the arrival airport
            // plus terminal comes first and the description second. The tag style pair is the same
            // one type 28 switches between.
            if (data.getREGISTER_TYPE() == 6) {
                holder.setText(2131366211, data.getFLIGHT_INFO());
                if (StringUtils.isEqual(data.getIS_SEND(), "S")) {
                    holder.setText(2131365931, data.getSERVICE_DES());
                    holder.setText(2131365334, AppConfigHolder.getInstance().getAirportName(data.getDEPARTURE_AIRPORT()) + data.getORG_TERMINAL());
                    titleLayout.setTagTextResAndStyle(2131824259, 2131100204, 2131231224);
                } else {
                    holder.setText(2131365931, AppConfigHolder.getInstance().getAirportName(data.getARRIVAL_AIRPORT()) + data.getDST_TERMINAL());
                    holder.setText(2131365334, data.getSERVICE_DES());
                    titleLayout.setTagTextResAndStyle(2131825626, 2131100243, 2131231223);
                }
            } else if (data.getREGISTER_TYPE() == 20
                    || data.getREGISTER_TYPE() == 25
                    || data.getREGISTER_TYPE() == 21) {
                // Types 20, 25 and 21 show the passenger name and the formatted gender, separated
                // by a fixed run of spaces.
                holder.setText(2131366211, data.getFLIGHT_INFO());
                holder.setText(2131367343, data.getPASSENGER_NAME() + "        " + GenderLayout.formatGender(holder.getContext(), data.getGENDER()));
            } else if (data.getREGISTER_TYPE() == 14) {
                holder.setText(2131366211, data.getFLIGHT_INFO());
                // Type 14: the service text is the prefix. When SERVICE_ITEM equals
                // GarreTraPriceModel.KG the description follows it; otherwise a fixed string
                // resource follows it.
                String prefix = OrderStatusHelper.getServiceText(holder.getContext(), data.getREGISTER_TYPE()) + "        ";
                if (StringUtils.isEqual(data.getSERVICE_ITEM(), GarreTraPriceModel.KG)) {
                    holder.setText(2131367343, prefix + data.getSERVICE_DES());
                } else {
                    holder.setText(2131367343, prefix + holder.getContext().getString(2131825176));
                }
            } else if (data.getREGISTER_TYPE() == 3 || data.getREGISTER_TYPE() == 23 || data.getREGISTER_TYPE() == 36) {
                // Types 3, 23 and 36 put the new seat and seat class, joined by a space, into a
                // formatted string resource.
                holder.setText(2131366211, data.getFLIGHT_INFO());
                holder.setText(2131367343, holder.getFormattedString(2131826013, data.getNEW_SEAT() + " " + data.getSEAT_CLASS()));
            } else if (data.getREGISTER_TYPE() == 4 || data.getREGISTER_TYPE() == 18
                    || data.getREGISTER_TYPE() == 29 || data.getREGISTER_TYPE() == 47) {
                // Types 4, 18, 29 and 47 show a label plus the new seat; type 47 swaps in a
                // different label resource.
                holder.setText(2131366211, data.getFLIGHT_INFO());
                String statusName = holder.getString(2131822915);
                if (data.getREGISTER_TYPE() == 47) {
                    statusName = holder.getString(2131824900);
                }
                holder.setText(2131367343, statusName + "  " + data.getNEW_SEAT());
            } else if (data.getREGISTER_TYPE() == 34) {
                // Type 34 replaces the header order type set at the top of this method with 4,
                // then sets its own tag text and background.
                titleLayout.setOrderType(4);
                titleLayout.setTagText(2131821646);
                titleLayout.setTagBackground(2131231339);
                holder.setText(2131366211, data.getFLIGHT_INFO());
                // When NEW_SEAT is empty the line is the passenger name followed by two spaces.
                holder.setText(2131367343, data.getPASSENGER_NAME() + "  "
                        + (!StringUtils.isEmpty(data.getNEW_SEAT()) ? data.getNEW_SEAT() : ""));
                // The cancel button is shown and its click is bound only when IFCANCEL is "Y";
                // otherwise it is hidden.
                if (StringUtils.isEqual(data.getIFCANCEL(), "Y")) {
                    holder.setTextRes(2131362097, 2131826001);
                    holder.setVisibility(2131362097, View.VISIBLE);
                    bindChildClick(holder, 2131362097, data, position);
                } else {
                    holder.setVisibility(2131362097, View.GONE);
                }
            } else if (data.getREGISTER_TYPE() == 37 || data.getREGISTER_TYPE() == 38
                    || data.getREGISTER_TYPE() == 39 || data.getREGISTER_TYPE() == 40
                    || data.getREGISTER_TYPE() == 41 || data.getREGISTER_TYPE() == 42
                    || data.getREGISTER_TYPE() == 51 || data.getREGISTER_TYPE() == 58
                    || data.getREGISTER_TYPE() == 59) {
                // Type 40 shows SERVICETYPE as its name line; the other types in this group,
                // including 51, show the service text that OrderStatusHelper gives for the
                // register type.
                holder.setText(2131366211, data.getFLIGHT_INFO());
                if (data.getREGISTER_TYPE() == 40) {
                    holder.setText(2131367343, data.getSERVICETYPE());
                } else {
                    holder.setText(2131367343, OrderStatusHelper.getServiceText(holder.getContext(), data.getREGISTER_TYPE()));
                }
            } else if (data.getREGISTER_TYPE() == 32 || data.getREGISTER_TYPE() == 33
                    || data.getREGISTER_TYPE() == 44 || data.getREGISTER_TYPE() == 45
                    || data.getREGISTER_TYPE() == 52 || data.getREGISTER_TYPE() == 46
                    || data.getREGISTER_TYPE() == 48 || data.getREGISTER_TYPE() == 68) {
                // The whole group replaces the header order type with 323334 before the per-type
                // text is set.
                titleLayout.setOrderType(323334);
                if (data.getREGISTER_TYPE() == 32) {
                    holder.setText(2131365931, data.getDEPNAME());
                    holder.setText(2131365334, data.getARRNAME());
                    // Type 32's count is the sum of NUM over AMOUNTANDNUM, so entries with NUM 2
                    // and 3 show "5" plus the unit string. A null or empty list falls back to the
                    // formatted TOTALNUM.
                    if (data.getAMOUNTANDNUM() != null && data.getAMOUNTANDNUM().size() > 0) {
                        int count = 0;
                        for (OrderAmountNumModel amountNumModel : data.getAMOUNTANDNUM()) {
                            count += amountNumModel.getNUM();
                        }
                        holder.setText(2131367343, count + holder.getString(2131826318));
                    } else {
                        holder.setText(2131367343, TextHelper.formatDecimal(data.getTOTALNUM()) + holder.getString(2131826318));
                    }
                    // Widths are known only after layout, so the sizing waits for a global layout
                    // pass. The listener removes itself first, so each registration runs once.
                    titleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            titleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Share the free width between departure and arrival names; a short one leaves the rest to the other
                            int available = titleLayout.getWidth() - titleLayout.getMoneyView().getWidth()
                                    - holder.getView(2131363244).getWidth() - DensityUtils.dpToPx(75.0F);
                            int departureWidth = holder.getTextView(2131365931).getWidth();
                            // For example, with 400px available the half is 200. A departure width
                            // of 120 lets arrival grow to 280. Departure 250 with arrival 150 caps
                            // departure at 250. If both are at least 200, each is capped at 200.
                            int half = available / 2;
                            if (departureWidth < half) {
                                holder.getTextView(2131365334).setMaxWidth(available - holder.getTextView(2131365931).getWidth());
                            } else if (holder.getTextView(2131365334).getWidth() < half) {
                                holder.getTextView(2131365931).setMaxWidth(available - holder.getTextView(2131365334).getWidth());
                            } else {
                                holder.getTextView(2131365931).setMaxWidth(half);
                                holder.getTextView(2131365334).setMaxWidth(half);
                            }
                        }
                    });
                } else if (data.getREGISTER_TYPE() == 33) {
                    // Type 33 shows the service item plus the unit string and a fixed string
                    // resource on the name line.
                    holder.setText(2131366211, data.getSERVICE_ITEM() + holder.getString(2131826318));
                    holder.setText(2131367343, holder.getString(2131825554));
                } else if (data.getREGISTER_TYPE() == 44) {
                    // Type 44 compares SUB_TYPE after trimTrailingZeros. Values "1" to "4" pair
                    // one of two first strings with one of two second strings. Any other value
                    // sets no text on this view.
                    if (StringUtils.isEqual(TextHelper.trimTrailingZeros(data.getSUB_TYPE()), "1")) {
                        holder.setText(2131367343, holder.getString(2131824834) + "  " + holder.getString(2131821251));
                    } else if (StringUtils.isEqual(TextHelper.trimTrailingZeros(data.getSUB_TYPE()), "2")) {
                        holder.setText(2131367343, holder.getString(2131824834) + "  " + holder.getString(2131825790));
                    } else if (StringUtils.isEqual(TextHelper.trimTrailingZeros(data.getSUB_TYPE()), "3")) {
                        holder.setText(2131367343, holder.getString(2131824837) + "  " + holder.getString(2131821251));
                    } else if (StringUtils.isEqual(TextHelper.trimTrailingZeros(data.getSUB_TYPE()), "4")) {
                        holder.setText(2131367343, holder.getString(2131824837) + "  " + holder.getString(2131825790));
                    }
                } else if (data.getREGISTER_TYPE() == 52 || data.getREGISTER_TYPE() == 48 || data.getREGISTER_TYPE() == 45) {
                    // Types 52, 48 and 45 show the product type name and hide the flight line.
                    holder.setText(2131367343, data.getPRODUCT_TYPE_NAME());
                    holder.setVisibility(2131366211, View.GONE);
                } else if (data.getREGISTER_TYPE() == 46) {
                    holder.setText(2131367343, data.getSERVICE_DES());
                    // Type 46 shows the description, and a formatted string built from the
                    // departure and service dates.
                    holder.setText(2131366211, holder.getFormattedString(2131825454, data.getDEPARTURE_DATE(), data.getSERVICE_DATE()));
                } else if (data.getREGISTER_TYPE() == 68) {
                    holder.setText(2131367343, data.getPRODUCT_TYPE_NAME());
                    holder.setText(2131366211, data.getTITLENAME());
                }
            } else if (data.getREGISTER_TYPE() == 49) {
                // Type 49 shows the product name and a fixed string resource.
                holder.setText(2131367343, data.getPRODUCT_NAME());
                holder.setText(2131366211, holder.getString(2131820842));
            } else if (data.getREGISTER_TYPE() == 50) {
                // Type 50 shows the service text, the insurance number and a unit string, then one
                // line per TRAVELLIST entry. Each line is the departure city, "-", the arrival
                // city, the date, and the carrier code directly followed by the flight number.
                holder.setText(2131367343, OrderStatusHelper.getServiceText(holder.getContext(), data.getREGISTER_TYPE()) + " " + data.getINSURANCENUM() + holder.getString(2131823407));
                StringBuilder stringBuilder = new StringBuilder();
                for (OrderTicketModel ticketModel : data.getTRAVELLIST()) {
                    // A newline goes before every entry except the first, so the text has no
                    // leading or trailing break.
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append(AppConfigHolder.getInstance().getCityName(ticketModel.getDEPARTURE_AIRPORT()));
                    stringBuilder.append("-");
                    stringBuilder.append(AppConfigHolder.getInstance().getCityName(ticketModel.getARRIVAL_AIRPORT()));
                    stringBuilder.append(" ");
                    stringBuilder.append(ticketModel.getDEPARTURE_DATE());
                    stringBuilder.append(" ");
                    stringBuilder.append(ticketModel.getCARRIER_CODE());
                    stringBuilder.append(ticketModel.getFLIGHT_NO());
                }
                holder.setText(2131366211, stringBuilder.toString());
            } else if (data.getREGISTER_TYPE() == 53) {
                // Type 53 shows the lounge name and the flight info.
                holder.setText(2131367343, data.getPAIDLOUNGE_NAME());
                holder.setText(2131366211, data.getFLIGHT_INFO());
            } else if (data.getREGISTER_TYPE() == 66) {
                // Type 66 shows the lounge name, "x" and the quantity. INTERNATIONAL_FLAG "1" or
                // "2" adds a label after the flight info; any other value leaves the label empty,
                // so the text ends with a trailing space.
                holder.setText(2131367343, data.getPAIDLOUNGE_NAME() + "x" + data.getQUANTITY());
                String country = "";
                if (TextHelper.textEquals(data.getINTERNATIONAL_FLAG(), "1")) {
                    country = holder.getString(2131824690);
                } else if (TextHelper.textEquals(data.getINTERNATIONAL_FLAG(), "2")) {
                    country = holder.getString(2131821674);
                }
                holder.setText(2131366211, data.getFLIGHT_INFO() + " " + country);
            } else if (data.getREGISTER_TYPE() == 54) {
                // Type 54: for history-trip and book-ticket items the name line is a label plus
                // OLD_EMD_FEE and "kg", and the flight line lists CO2TRAVELLIST routes with a
                // newline after every entry but the last. Voluntary and calculator items show
                // mileage or a price instead. Any other item clears both lines so text from a
                // recycled row does not remain.
                if (StringUtils.equalsAny(data.getSERVICE_ITEM(), CarbonOffsetServiceModel.HISTORY_TRIP, CarbonOffsetServiceModel.BOOK_TICKET)) {
                    holder.setText(2131367343, holder.getString(2131821219) + "    " + data.getOLD_EMD_FEE() + "kg");
                    StringBuilder stringBuilder = new StringBuilder();
                    List<CarbonFlightModel> co2TRAVELLIST = data.getCO2TRAVELLIST();
                    if (CollectionUtils.isNotEmpty(co2TRAVELLIST)) {
                        for (int i = 0; i < co2TRAVELLIST.size(); i++) {
                            CarbonFlightModel model = co2TRAVELLIST.get(i);
                            stringBuilder.append(ReferenceDataFacade.instance.getCityNameByPar(model.getDEPARTUREAIRPORTNAME()));
                            stringBuilder.append("-");
                            stringBuilder.append(ReferenceDataFacade.instance.getCityNameByPar(model.getARRIVALAIRPORTNAME()));
                            stringBuilder.append(" ");
                            stringBuilder.append(model.getDEPARTUREDATE());
                            stringBuilder.append(" ");
                            stringBuilder.append(model.getFLIGHT_NO());
                            if (i + 1 != co2TRAVELLIST.size()) {
                                stringBuilder.append("\n");
                            }
                        }
                    }
                    holder.setText(2131366211, stringBuilder);
                } else if (StringUtils.equalsAny(data.getSERVICE_ITEM(), CarbonOffsetServiceModel.VOLUNTARY, CarbonOffsetServiceModel.CALCULATOR)) {
                    // MILEAGE_FLAG 1 formats MILEAGE as mileage; any other value formats
                    // TOTALPRICE as a price, each with its own label.
                    if (data.getMILEAGE_FLAG() == 1) {
                        holder.setText(2131367343, holder.getString(2131821652)
                                + "    " + PriceFormatter.formatMileageFromStringGlobal(data.getMILEAGE(), "", 1.0F));
                    } else {
                        holder.setText(2131367343, holder.getString(2131821650)
                                + "    " + PriceFormatter.formatRmbFromStringGlobal(data.getTOTALPRICE(), "", 1.0F));
                    }
                    holder.setText(2131366211, holder.getString(2131821219) + "    " + data.getOLD_EMD_FEE() + "kg");
                } else {
                    holder.setText(2131367343, "");
                    holder.setText(2131366211, "");
                }
            } else if (data.getREGISTER_TYPE() == 57 || data.getREGISTER_TYPE() == 56) {
                // Types 56 and 57 show a single tag, then a flight header: an inline drawable,
                // carrier code and flight number with blanks replaced by empty text, and " | "
                // plus the seat class only when a class is present.
                List<OrderTagModel> tagTextModels = new ArrayList<>();
                OrderTagModel orderTagModel1 = new OrderTagModel();
                orderTagModel1.setTagText(holder.getString(2131825468));
                orderTagModel1.setTagBackground(2131231338);
                orderTagModel1.setTagColor(ContextCompat.getColor(holder.getContext(), 2131100204));
                orderTagModel1.setTagSize(DensityUtils.dpToPx(holder.getContext(), 9.0F));
                tagTextModels.add(orderTagModel1);
                titleLayout.setTagTextModels(tagTextModels);
                holder.setText(2131366220, SpannedTextFactory.create("image").setDrawableRes(2131234018, true, DensityUtils.dpToPx(12.0F))
                        .setText(" ")
                        .setText(TextHelper.emptyIfBlank(data.getCARRIER_CODE()))
                        .setText(TextHelper.emptyIfBlank(data.getFLIGHT_NO()))
                        .setText(StringUtils.isNotEmpty(data.getSEAT_CLASS()) ? " | " + data.getSEAT_CLASS() : "")
                        .build());
                // Each date and time are joined with a space and must match "yyyy-MM-dd HH:mm:ss"
                // for DateUtils to reformat them as "MM-dd HH:mm"; the airports are looked up
                // through ReferenceDataFacade.
                holder.setText(2131366803, ReferenceDataFacade.instance.getAirportName(data.getDEPARTURE_AIRPORT(), true));
                holder.setText(2131366804, DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm", data.getDEPARTURE_DATE() + " " + data.getDEPARTURE_TIME()));
                holder.setText(2131365957, ReferenceDataFacade.instance.getAirportName(data.getARRIVAL_AIRPORT(), true));
                holder.setText(2131365958, DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm", data.getARRIVAL_DATE() + " " + data.getARRIVAL_TIME()));
            } else if (data.getREGISTER_TYPE() == 60) {
                String flightTile = "";
                // Type 60 maps INTERNATIONALFLAG "0", "1" and "2" to three labels; any other value
                // leaves the label empty after the product name.
                if (TextHelper.textEquals(data.getINTERNATIONALFLAG(), "0")) {
                    flightTile = holder.getString(2131820879);
                } else if (TextHelper.textEquals(data.getINTERNATIONALFLAG(), "1")) {
                    flightTile = holder.getString(2131824690);
                } else if (TextHelper.textEquals(data.getINTERNATIONALFLAG(), "2")) {
                    flightTile = holder.getString(2131821674);
                }
                holder.setText(2131367343, data.getPRODUCTNAME() + " " + flightTile);
                String flightInfo = data.getFLIGHT_INFO();
                // The flight line is hidden when FLIGHT_INFO is blank or contains the text "null",
                // and shown otherwise; both states are set because rows are recycled.
                if (TextHelper.isBlankOrNull(flightInfo) || flightInfo.contains("null")) {
                    holder.setVisibility(2131366211, View.GONE);
                } else {
                    holder.setVisibility(2131366211, View.VISIBLE);
                    holder.setText(2131366211, flightInfo);
                }
            } else if (data.getREGISTER_TYPE() == 67) {
                // Type 67 shows the service position and the service type.
                holder.setText(2131367343, data.getSERVICE_POSITION());
                holder.setText(2131366211, data.getSERVICETYPE());
            } else if (data.getREGISTER_TYPE() == 62) {
                // Type 62 shows a label plus the luggage count in a formatted string, then the
                // arrival date and flight number.
                holder.setText(2131367343, holder.getString(2131821012) + " " + holder.getFormattedString(2131822875, data.getLUGGAGE_NUM()));
                holder.setText(2131366211, data.getARRIVAL_DATE() + " " + data.getFLIGHT_NO());
            } else if (data.getREGISTER_TYPE() == 64) {
                holder.setText(2131367343, data.getPRODUCT_NAME());
                // Type 64 adds the city pair only when both airports are non-blank, then the date
                // and flight number, each preceded by a space only when text already exists. With
                // no airports, date D and flight F, the result is "D F".
                StringBuilder builder = new StringBuilder();
                if (!TextHelper.isBlankOrNull(data.getDEPARTURE_AIRPORT()) && !TextHelper.isBlankOrNull(data.getARRIVAL_AIRPORT())) {
                    builder.append(AppConfigHolder.getInstance().getCityName(data.getDEPARTURE_AIRPORT()) + "-" + AppConfigHolder.getInstance().getCityName(data.getARRIVAL_AIRPORT()));
                }
                if (!TextHelper.isBlankOrNull(data.getDEPARTURE_DATE())) {
                    if (builder.length() > 0) {
                        builder.append(" " + data.getDEPARTURE_DATE());
                    } else {
                        builder.append(data.getDEPARTURE_DATE());
                    }
                }
                if (!TextHelper.isBlankOrNull(data.getFLIGHT_NO())) {
                    if (builder.length() > 0) {
                        builder.append(" " + data.getFLIGHT_NO());
                    } else {
                        builder.append(data.getFLIGHT_NO());
                    }
                }
                holder.setText(2131366211, builder.toString());
            } else if (data.getREGISTER_TYPE() == 65) {
                // Type 65 shows the flight info and the new seat in the same formatted string used
                // for types 3, 23 and 36, but without the seat class.
                holder.setText(2131366211, data.getFLIGHT_INFO());
                holder.setText(2131367343, holder.getFormattedString(2131826013, data.getNEW_SEAT()));
            } else if (data.getREGISTER_TYPE() == 63) {
                // Type 63 takes its name from ServiceCodeMapper for the register type, followed by
                // the description.
                holder.setText(2131367343, ServiceCodeMapper.getServiceName(data.getREGISTER_TYPE()) + " " + data.getSERVICE_DES());
                holder.setText(2131366211, data.getFLIGHT_INFO());
            }
        } else {
            // Reached only by types 15, 30, 31, 35, 7, 8 and 5, which show the flight info and
            // service description.
            holder.setText(2131366211, data.getFLIGHT_INFO());
            holder.setText(2131367343, data.getSERVICE_DES());
        }
    }
}
