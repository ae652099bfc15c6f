/*
 * Sends analytics events for the gate upgrade flow, from trip lookup through seat allocation,
 * order confirmation and payment to the waiting, success and failure pages. Events made of
 * constants call AnalyticsTracker directly. Events that describe a booking hand a lambda to
 * ResourceHelper's execute, and a private sender then reads the SpecialServiceInfoModel. The
 * sender builds a label of lettered segments: A flight, B date, C route, D always empty, E current
 * cabin, F first target cabin, then price, payment and a fixed result text. Every sender and
 * direct call catches Exception and discards it, so a malformed model yields no event instead of
 * an error.
 */
package app.analytics.gatelift;

import android.os.Bundle;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ResourceHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;

public class GateLiftTracker {

    /**
     * 呼出选座弹窗结果
     */
    public static void trackSeatChosePopupContinue(SpecialServiceInfoModel<UpgradeBookModel> sssm) {
        // Only the lambda is queued here; the model's fields are read inside the sender when
        // execute runs it, not at this call, so the caller must not clear the model it passes in.
        ResourceHelper.getInstance().execute(() -> sendSeatChosePopupContinueEvent(sssm));
    }

    /**
     * 登机口升舱获取行程页 header 上的"什么是登机口升舱？"
     */
    public static void trackWhatIsGateLift() {
        // The four arguments are event name, category, action and label, all constants. The three
        // header events share name, category and action and differ only in the label text.
        try {
            AnalyticsTracker.trackEventSimple(
                    "GateLiftGetTripPage_Click",
                    "登机口升舱获取行程页",
                    "Head_Click",
                    "什么是登机口升舱？"
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * 登机口升舱获取行程页 header 上的"返回"
     */
    public static void trackGetTripBackClick() {
        try {
            AnalyticsTracker.trackEventSimple(
                    "GateLiftGetTripPage_Click",
                    "登机口升舱获取行程页",
                    "Head_Click",
                    "返回"
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * 登机口升舱获取行程页 header 上的"办理记录"
     */
    public static void trackGetTripRecordsClick() {
        try {
            AnalyticsTracker.trackEventSimple(
                    "GateLiftGetTripPage_Click",
                    "登机口升舱获取行程页",
                    "Head_Click",
                    "办理记录"
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * 登机口升舱获取行程页 "获取行程"
     */
    public static void trackGetTrip(String pf, String extraName, String ticketNum) {
        // Unlike the header events, the category here comes from the caller's pf. The ticket
        // number is passed through StringUtils2.formatCharsSpaced before it is sent as a part.
        try {
            AnalyticsTracker.trackEventWithPartsSimple(
                    "GateLiftGetTripPage_Click",
                    pf,
                    "GateLiftGetTrip_Click",
                    extraName,
                    StringUtils2.formatCharsSpaced(ticketNum),
                    "获取行程"
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * 取消按钮点击
     */
    public static void trackOrderConfirmPopupCancelClick() {
        // The cancel and view events for the confirm popup share the event name and category; only
        // the action and label tell them apart.
        try {
            AnalyticsTracker.trackEventSimple(
                    "GateLiftOrderConfirmPagePopUp_Click",
                    "确认订单弹窗",
                    "Head_Click",
                    "取消"
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * 分配座位弹窗结果
     */
    public static void trackSeatChoseCancel(SpecialServiceInfoModel<UpgradeBookModel> sssm) {
        // Sends the same event name and action as trackSeatChosePopupContinue. Only the G segment
        // of the label, 取消 here, separates a cancel from a continue.
        ResourceHelper.getInstance().execute(() -> sendSeatChoseCancelEvent(sssm));
    }

    /**
     * 分配座位弹窗
     */
    public static void trackSeatChosePopupView() {
        try {
            AnalyticsTracker.trackEventSimple(
                    "GateLiftSeatChosePagePopUp_View",
                    "登机口升舱",
                    "GateLiftSeatChosePopUp_View",
                    "分配座位弹窗"
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * 座位分配页"办理"点击
     */
    public static void trackSeatChoseClick(String pf, SpecialServiceInfoModel<UpgradeBookModel> sssm) {
        // The public order is (pf, sssm), but the sender takes (sssm, pf). Keep the swap in mind
        // when editing, because both are passed positionally into the lambda.
        ResourceHelper.getInstance().execute(() -> sendSeatChoseEvent(sssm, pf));
    }

    public static void trackOrderConfirmClick(SpecialServiceInfoModel<UpgradeBookModel> sssm, String payType, String coupName) {
        // payType picks the amount in the label: only the exact string 里程支付 selects the mileage
        // figure, and any other value, null included, selects the upgrade price.
        ResourceHelper.getInstance().execute(() -> sendOrderConfirmEvent(sssm, payType, coupName));
    }

    /**
     * 点击继续办理时触发
     */
    public static void trackPaymentSubmit(SpecialServiceInfoModel<UpgradeBookModel> sssm,
                                          boolean isCashOrMile, // true 现金支付  false 里程支付
                                          String paymentStatus) {
        // The boolean flag is turned into text inside sendPaymentEvent, so callers cannot supply
        // their own payment label here.
        ResourceHelper.getInstance().execute(() -> sendPaymentEvent(sssm, isCashOrMile, paymentStatus));
    }

    public static void trackSuccessClick(String pf, SpecialServiceInfoModel<UpgradeBookModel> sssm) {
        ResourceHelper.getInstance().execute(() -> sendSuccessClickEvent(sssm, pf));
    }


    public static void trackUpgradeSuccessView(String pf, SpecialServiceInfoModel<UpgradeBookModel> sssm) {
        // pf becomes the Bundle's category, so the same success view can be attributed to
        // different entry pages.
        ResourceHelper.getInstance().execute(() -> sendSuccessViewEvent(sssm, pf));
    }

    /**
     * 办理失败页
     */
    public static void trackUpgradeFailView(String success_error, SpecialServiceInfoModel<UpgradeBookModel> sssm) {
        // success_error is appended last, after _J::, with no emptyIfBlank pass, so a null shows
        // up as the text null in the label.
        ResourceHelper.getInstance().execute(() -> sendFailViewEvent(sssm, success_error));
    }


    /**
     * 办理等待页
     */
    public static void trackUpgradeWaitingView() {
        // The waiting page has no booking data, so it sends only constants and does not go through
        // ResourceHelper.
        try {
            AnalyticsTracker.trackEventSimple(
                    "GateLiftOrderSuccessWaitPage_View",
                    "升舱办理等待页",
                    "GateLiftSuccessWaitPage_View",
                    "登机口升舱办理正在申请中"
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * 产品介绍
     */
    public static void trackProductIntroClick() {
        try {
            AnalyticsTracker.trackEventSimple(
                    "GateLiftProductIntroductionPage_Click",
                    "产品介绍",
                    "GateLiftProductIntroduction_Click",
                    "办理"
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * 确认订单弹窗展示
     */
    public static void trackOrderConfirmPopupView() {
        try {
            AnalyticsTracker.trackEventSimple(
                    "GateLiftOrderConfirmPagePopUp_View",
                    "确认订单弹窗",
                    "GateLiftOrderConfirmPopUp_View",
                    "登机口升舱办理确认弹窗"
            );
        } catch (Exception ignored) {
        }
    }


    /**
     * The raw parameter type is why the annotation is needed: special_model must be cast to
     * UpgradeBookModel by hand. A model of another type throws ClassCastException inside the try,
     * and the event is dropped.
     */
    @SuppressWarnings("unchecked")
    private static void sendSeatChosePopupContinueEvent(SpecialServiceInfoModel sssm) {
        try {
            // Example: flight F1, date d, codes AAA and BBB, cabin Y, target C gives
            // A::F1_B::d_C::AAA-BBB_D::_E::Y_F::C_G::继续办理. An empty available-cabin list makes
            // get(0) throw, so no event is sent.
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::").append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getToCabin())).append("_G::")
                    .append("继续办理");
            // The ticket number is not in the label. It goes as an extra keyed ticketNbr, spaced
            // by formatCharsSpaced.
            AnalyticsTracker.trackEventWithExtra(
                    "GateLiftSeatChosePagePopUp_Click",
                    "登机口升舱",
                    "GateLiftSeatChosePopUp_Click",
                    sbLabel.toString(),
                    "ticketNbr",
                    StringUtils2.formatCharsSpaced(sssm.ticket_num)
            );
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("unchecked")
    private static void sendSeatChoseCancelEvent(SpecialServiceInfoModel sssm) {
        try {
            // The layout is identical to the continue popup up to G, which holds 取消 instead of
            // 继续办理.
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::")
                    .append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model)
                            .upgradeInfoModel.getAvailableCabins().get(0).getToCabin()))
                    .append("_G::").append("取消");
            AnalyticsTracker.trackEventWithExtra(
                    "GateLiftSeatChosePagePopUp_Click",
                    "登机口升舱",
                    "GateLiftSeatChosePopUp_Click",
                    sbLabel.toString(),
                    "ticketNbr",
                    StringUtils2.formatCharsSpaced(sssm.ticket_num)
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * The success click carries the longest label: besides the seat fields it has the first
     * cabin's upgrade price at G, payInfo at H, couponName at I, and the fixed 查看登机牌 at J.
     */
    @SuppressWarnings("unchecked")
    private static void sendSuccessClickEvent(SpecialServiceInfoModel sssm, String pf) {
        try {
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::")
                    .append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getToCabin())).append("_G::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getUpPrice())).append("_H::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).payInfo)).append("_I::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).couponName)).append("_J::")
                    .append("查看登机牌");
            // Bundle events spell out category, action and label as keys. orderID is always the
            // empty string, and serviceOrderID is the model's registerNumber, spaced like the
            // ticket number.
            Bundle bundle = new Bundle();
            bundle.putString("category", pf);
            bundle.putString("action", "GateLiftSuccess_Click");
            bundle.putString("label", sbLabel.toString());
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", StringUtils2.formatCharsSpaced(sssm.registerNumber));
            bundle.putString("ticketNbr", StringUtils2.formatCharsSpaced(sssm.ticket_num));
            // The Bundle is passed under a page-level event name that differs from the action
            // stored inside it.
            AnalyticsTracker.sendBundleEvent("GateLiftSuccessPage_Click", bundle);
        } catch (Exception ignored) {
        }
    }

    /**
     * 确认订单弹窗
     */
    @SuppressWarnings("unchecked")
    private static void sendOrderConfirmEvent(SpecialServiceInfoModel sssm, String payType, String coupName) {
        try {
            // The G segment depends on payType. With 里程支付 it holds the model's milage; otherwise
            // it holds the first available cabin's upPrice. payType itself follows at H, and
            // coupName at I.
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::").append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getToCabin())).append("_G::")
                    .append(StringUtils2.emptyIfBlank("里程支付".equals(payType) ? ((UpgradeBookModel) sssm.special_model).milage
                            : (((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getUpPrice()))).append("_H::")
                    .append(payType).append("_I::").append(StringUtils2.emptyIfBlank(coupName)).append("_J::").append("办理");
            // The same event name and category as the popup cancel and view events, but a
            // different action string, GateLiftOrderConfirmPopUp_Click.
            AnalyticsTracker.trackEventWithExtra(
                    "GateLiftOrderConfirmPagePopUp_Click",
                    "登机口升舱",
                    "GateLiftOrderConfirmPopUp_Click",
                    sbLabel.toString(),
                    "ticketNbr",
                    StringUtils2.formatCharsSpaced(sssm.ticket_num)
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * No unchecked annotation here, although the cast is the same. The label is assembled by
     * trackEventWithBuilderParts from the positional values instead of a StringBuffer.
     */
    private static void sendPaymentEvent(SpecialServiceInfoModel sssm,
                                         boolean isCashOrMile,
                                         String paymentStatus) {
        try {
        // The values go in raw, with no emptyIfBlank pass, and the route is joined with +, so a
        // null code becomes the text null. The ticket is normalized by TicketUtils and wrapped by
        // newTicketNbrEvent. The empty string fills the D slot, and isCashOrMile true selects
        // upPrice with 现金支付, false selects milage with 里程支付.
        AnalyticsTracker.trackEventWithBuilderParts(
                "GateLiftOrderConfirmPagePopUp_Click",
                "登机口升舱",
                "GateLiftOrderConfirmPopUp_Click1",
                AnalyticsTracker.newTicketNbrEvent(TicketUtils.normalizeTicketNumber(sssm.ticket_num)),
                "继续办理",
                sssm.getFlightNum(),
                sssm.departure_date,
                sssm.departure_code + "-" + sssm.arrive_code,
                "",
                sssm.getCabin(),
                ((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getToCabin(),
                isCashOrMile ? ((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getUpPrice() : ((UpgradeBookModel) sssm.special_model).milage,
                isCashOrMile ? "现金支付" : "里程支付",
                paymentStatus
        );
        } catch (Exception ignored) {
        }
    }

    /**
     * 办理失败页
     *
     * @param sssm          SpecialServiceInfoModel
     * @param success_error 标签末尾的结果描述
     */
    @SuppressWarnings("unchecked")
    private static void sendFailViewEvent(SpecialServiceInfoModel sssm, String success_error) {
        try {
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::").append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getToCabin())).append("_G::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getUpPrice())).append("_H::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).payInfo)).append("_I::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).couponName)).append("_J::")
                    .append(success_error);
            Bundle bundle = new Bundle();
            // Unlike the success events, the category is a fixed string, so the fail page ignores
            // any entry page the caller came from.
            bundle.putString("category", "登机口升舱升舱失败页");
            bundle.putString("action", "GateLiftFail_View");
            bundle.putString("label", sbLabel.toString());
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", StringUtils2.formatCharsSpaced(sssm.registerNumber));
            bundle.putString("ticketNbr", StringUtils2.formatCharsSpaced(sssm.ticket_num));
            AnalyticsTracker.sendBundleEvent("GateLiftFailPage_View", bundle);
        } catch (Exception ignored) {
        }
    }

    /**
     * The caller's pf becomes the category of this event, unlike the popup events, which use a
     * fixed category.
     */
    @SuppressWarnings("unchecked")
    private static void sendSeatChoseEvent(SpecialServiceInfoModel sssm, String pf) {
        try {
            // The label stops at G with 办理, so price, payment and coupon fields are not recorded
            // for this click.
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::")
                    .append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getToCabin()))
                    .append("_G::").append("办理");

            AnalyticsTracker.trackEventWithExtra(
                    "GateLiftSeatChosePage_Click",
                    pf,
                    "GateLiftSeatChose_Click",
                    sbLabel.toString(),
                    "ticketNbr",
                    StringUtils2.formatCharsSpaced(sssm.ticket_num)
            );
        } catch (Exception ignored) {
        }
    }


    /**
     * 升舱成功页
     *
     * @param sssm SpecialServiceInfoModel
     */
    @SuppressWarnings("unchecked")
    private static void sendSuccessViewEvent(SpecialServiceInfoModel sssm, String pf) {
        try {
            // Built exactly like sendSuccessClickEvent's label except for the J text, 登机口升舱成功. A
            // change to one label layout should be mirrored in the other.
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::").append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getToCabin())).append("_G::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).upgradeInfoModel.getAvailableCabins().get(0).getUpPrice())).append("_H::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).payInfo)).append("_I::")
                    .append(StringUtils2.emptyIfBlank(((UpgradeBookModel) sssm.special_model).couponName)).append("_J::")
                    .append("登机口升舱成功");
            Bundle bundle = new Bundle();
            // The category comes from pf, while the fail view uses a constant. The other Bundle
            // keys match sendSuccessClickEvent.
            bundle.putString("category", pf);
            bundle.putString("action", "GateLiftSuccess_View");
            bundle.putString("label", sbLabel.toString());
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", StringUtils2.formatCharsSpaced(sssm.registerNumber));
            bundle.putString("ticketNbr", StringUtils2.formatCharsSpaced(sssm.ticket_num));
            AnalyticsTracker.sendBundleEvent("GateLiftSuccessPage_View", bundle);
        } catch (Exception ignored) {
        }
    }
}
