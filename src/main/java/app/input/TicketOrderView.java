/*
 * View contract for the order screen, extending CommonView. It receives price data both as raw
 * JSON with an independent flag and as a typed TicketPriceRespModel. It also receives benefit
 * cards and coupons with their check rule and a truePrice flag, the itinerary, the order result as
 * raw JSON, dialog tips with a title and letter, and errors carrying both a code and a message.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.BenefitCardModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCheckRuleModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;

import java.util.List;

import org.json.JSONObject;

public interface TicketOrderView extends CommonView {

    void showOrderPrice(JSONObject response, boolean independent);

    void showPriceDetail(TicketPriceRespModel data);

    void showBenefitCoupons(List<BenefitCardModel> cards, List<TicketCouponModel> coupons, TicketCheckRuleModel checkRule, boolean truePrice);

    void showOrderItinerary(TicketItineraryModel itinerary);

    void showOrderError(String code, String message);

    void showOrderResult(JSONObject response);

    void showDialogTips(List<DialogTipModel> tips, String unitTitle, String letter);
}
