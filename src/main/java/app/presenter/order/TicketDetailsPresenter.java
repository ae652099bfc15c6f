/*
 * Presenter for the ticket order detail screen. It runs follow-up actions through ServiceApi:
 * premium, cancellation, group give-up, email, invoice itineraries and change-date availability.
 * It also reshapes a loaded TicketDetailsModel for display. loadInvoice is the shared refresh
 * path. The premium, cancellation and give-up handlers each end by calling it. It first uses any
 * JSON already stored in the OrderExtraModel, and only queries the server when none is stored.
 * getMileageRules and getPassengers make no network calls and work only on the model they are
 * given.
 */
package app.presenter.order;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.order3.OrderExtraPresenter;
import app.prompt.FlightType;
import app.user.UserSession;
import app.util.TicketFeeCalculator;

import cn.PayResultHelper;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.order.TicketFeeModel;
import com.talrarix.base.model.order.TrainFeeModel;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.InvoiceItineraryTicketModel;
import com.talrarix.base.model.order.MileageRulesModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TicketDetailsPresenter extends OrderExtraPresenter {
    @Override
    public void loadTicketPremium(OrderExtraModel orderMap, TicketDetailsModel model, TicketDetailsModel.PremiumModel ticketPremium) {
        ServiceApi.getInstance().sendPremium(this, model, ticketPremium, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap data) {
                // The invoice is reloaded only when the dialog's listener fires, not as soon as
                // the premium call succeeds.
                DialogUtils.showSimpleDialogWithListener(view.getActivity3(), data.getMsg(), dialog -> refreshInvoice(orderMap, dialog));
            }

            // Adapts the dialog listener signature to a reload of the same order.
            private void refreshInvoice(OrderExtraModel orderMap, AlertDialog dialog) {
                loadInvoice(orderMap);
            }
        });
    }

    @Override
    public void loadTicketFee(OrderExtraModel orderMap, TicketDetailsModel model) {
        ServiceApi.getInstance().cancelTicketOrder(this, model, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result data) {
                // Sets the static PayResultHelper.paySucceeded flag, which is state outside this
                // presenter. The invoice reload starts before the confirmation dialog is shown,
                // and that dialog's listener does nothing.
                PayResultHelper.paySucceeded = true;
                loadInvoice(orderMap);
                DialogUtils.showSimpleDialogWithListener(view.getActivity3(), view.getActivity3().getString(2131821203), dialog -> onDialogClick(dialog));
            }

            private void onDialogClick(AlertDialog dialog) {
            }
        });
    }

    @Override
    public List<MileageRulesModel> getMileageRules(TicketDetailsModel ticketBean) {
        // Builds one rule per ticket leg in list order, each with that leg's departure and arrival
        // airports. Leg 0 takes the outbound description and every later leg the return
        // description. A three-leg list therefore gets Go, Back, Back, and an empty list returns
        // an empty list.
        List<MileageRulesModel> rules = new ArrayList<>();
        for (int i = 0; i < ticketBean.getTicketList().size(); i++) {
            TicketDetailsModel.TicketModel ticket = ticketBean.getTicketList().get(i);
            MileageRulesModel rule = new MileageRulesModel();
            rule.setDep(ticket.getDepartureAirport());
            rule.setArr(ticket.getArrivalAirport());
            if (i == 0) {
                rule.setRulesDesc(ticketBean.getUsedescGo());
            } else {
                rule.setRulesDesc(ticketBean.getUsedescBack());
            }
            rules.add(rule);
        }
        return rules;
    }

    @Override
    public List<TicketDetailsModel.PassengerModel> getPassengers(TicketDetailsModel ticketBean) {
        // A null or empty ticket list returns null rather than an empty list, so callers must
        // check for null.
        if (ticketBean.getTicketList() == null || ticketBean.getTicketList().size() <= 0) {
            return null;
        }
        // The first ticket's passenger list itself is returned, and each entry is changed in
        // place. Other tickets' passenger lists are read at the same index i, so each must have at
        // least as many entries as the first, or get(i) throws.
        List<TicketDetailsModel.PassengerModel> passengers = ticketBean.getTicketList().get(0).getTravelerlist();
        for (int i = 0; i < passengers.size(); i++) {
            List<TicketDetailsModel.TicketNumberModel> ticketNumbers = new ArrayList<>();
            // Round trip value 4: each leg gives this passenger at most one ticket number,
            // labelled with that leg's airport names, and the passenger is marked folded. Legs
            // with an empty number are skipped.
            if (ticketBean.getRoundTrip() == 4) {
                for (int j = 0; j < ticketBean.getTicketList().size(); j++) {
                    String ticketNumber = ticketBean.getTicketList().get(j).getTravelerlist().get(i).getTravelTicketNumber();
                    if (StringUtils.isNotEmpty(ticketNumber)) {
                        TicketDetailsModel.TicketNumberModel ticketNumberModel = new TicketDetailsModel.TicketNumberModel();
                        ticketNumberModel.setTicketNumber(ticketNumber);
                        ticketNumberModel.setDeparture(AppConfigHolder.getAppConfig()
                                .getAirportName(ticketBean.getTicketList().get(j).getDepartureAirport()));
                        ticketNumberModel.setArrive(AppConfigHolder.getAppConfig()
                                .getAirportName(ticketBean.getTicketList().get(j).getArrivalAirport()));
                        ticketNumbers.add(ticketNumberModel);
                    }
                }
                passengers.get(i).setFold(true);
            } else {
                // Any other round-trip value splits the passenger's own ticket number on '/', with
                // no airport labels. For example, "A//B" yields A and B, because empty pieces are
                // skipped. The passenger is marked not folded.
                String[] nums = passengers.get(i).getTicketNumber().split("/");
                for (String number : nums) {
                    if (StringUtils.isNotEmpty(number)) {
                        TicketDetailsModel.TicketNumberModel ticketNumberModel = new TicketDetailsModel.TicketNumberModel();
                        ticketNumberModel.setTicketNumber(number);
                        ticketNumbers.add(ticketNumberModel);
                    }
                }
                passengers.get(i).setFold(false);
            }
            // The list is replaced on every call, so calling again rebuilds it rather than
            // appending.
            passengers.get(i).setTicketNumberModels(ticketNumbers);
        }
        return passengers;
    }

    @Override
    public void loadInvoice(OrderExtraModel model) {
        // A null model returns at once, so no fees are shown.
        if (model == null) {
            return;
        }
        // Stored JSON is used once. Its "resbean" object is parsed, then DATA is cleared, so the
        // next call, such as the reload after a premium, cancellation or give-up, fetches fresh
        // data from the server.
        if (StringUtils.isNotEmpty(model.getDATA())) {
            TicketDetailsModel ticketBean = ResponseMap.fromJson(model.getDATA()).getObject("resbean", TicketDetailsModel.class);
            model.setDATA("");
            TicketFeeModel feeModel = TicketFeeCalculator.buildTicketFeeModel(view.getActivity3(), ticketBean);
            TrainFeeModel trainFeeModel = TicketFeeCalculator.buildTrainFeeModel(view.getActivity3(), ticketBean);
            view.showTicketFees(ticketBean, feeModel, trainFeeModel);
        } else {
            // With no stored data, the detail is fetched by order number and authUserId. The same
            // two fee models are then built from the result.
            ResponseMap requestData = ResponseMap.empty();
            requestData.putString("orderNumber", model.getREGISTER_NUMBER());
            requestData.putString("authUserId", model.getAuthUserId());
            ServiceApi.getInstance().queryNewOrderDetail(this, requestData, new BaseErrorObserver<TicketDetailsModel>(true, true) {
                @Override
                public void onSuccess(TicketDetailsModel ticketBean) {
                    TicketFeeModel feeModel = TicketFeeCalculator.buildTicketFeeModel(view.getActivity3(), ticketBean);
                    TrainFeeModel trainFeeModel = TicketFeeCalculator.buildTrainFeeModel(view.getActivity3(), ticketBean);
                    view.showTicketFees(ticketBean, feeModel, trainFeeModel);
                }
            });
        }
    }

    @Override
    public void loadRefund(final OrderExtraModel orderMap, final TicketDetailsModel model) {
        // Only the order number is sent. On success the order detail is reloaded through
        // loadInvoice.
        ServiceApi.getInstance().giveUpGroup(this, orderMap.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap data) {
                loadInvoice(orderMap);
            }
        });
    }

    @Override
    public void loadTicketStatus(String orderNoParam, String jfptOrderNoParam) {
        // changeType is fixed to ORDER. Both order numbers pass through TextHelper.emptyIfBlank
        // before they are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("vipCard", UserSession.getZiYinNo());
        params.put("changeType", "ORDER");
        params.put("registerNumber", TextHelper.emptyIfBlank(orderNoParam));
        params.put("jfptOrderNo", TextHelper.emptyIfBlank(jfptOrderNoParam));
        // This call builds its own Rx chain instead of using a BaseErrorObserver. Responses pass
        // ResponseValidator as a filter, and the resulting subscription is handed to
        // addSubscription.
        addSubscription(ServiceApi.getInstance().queryChangeAvailability(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NORMAL) {
                    @Override
                    public void onNext(JSONObject json) {
                        // For a non-null JSONObject the instanceof test holds, so the text comes
                        // from NBSJSONObjectInstrumentation.toString. That text is then parsed
                        // into the availability model.
                        MileageChangeDateAvailabilityModel availabilityModel = JsonUtils.parseObject(!(json instanceof JSONObject) ? json.toString()
                                : NBSJSONObjectInstrumentation.toString(json), MileageChangeDateAvailabilityModel.class);
                        view.showChangeDateAvailability(availabilityModel);
                    }
                }));
    }

    @Override
    public void loadRefundFee(final OrderExtraModel orderMap, final TicketDetailsModel model) {
        // Queries invoice itineraries by order number. The view receives the list together with
        // the order and ticket models this method was called with.
        ServiceApi.getInstance().queryInvoiceTicket(this, orderMap.getREGISTER_NUMBER(), new BaseErrorObserver<ArrayList<InvoiceItineraryTicketModel>>(true, true) {
            @Override
            public void onSuccess(ArrayList<InvoiceItineraryTicketModel> data) {
                getView().showInvoiceItineraries(data, orderMap, model);
            }
        });
    }

    @Override
    public void loadRefundDetail(TicketDetailsModel model, String nationCode) {
        // Sends the order email using the order's number, contact person, area code and phone,
        // plus the given nation code. On success the view's showEmpty9 is called.
        ServiceApi.getInstance().sendOrderEmail(this, model.getOrderNumber(), model.getConnectPerson(),
                model.getAreaCode(), model.getConnectPhone(), nationCode, new BaseErrorObserver<Result>(true, true) {
                    @Override
                    public void onSuccess(Result data) {
                        view.showEmpty9();
                    }
                });
    }
}
