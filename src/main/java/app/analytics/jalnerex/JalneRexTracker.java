/*
 * Sends analytics events for the in-flight upgrade service: the product intro, the pending payment
 * page with its cancel popup, the payment result and the order detail. Booking events hand a
 * lambda to ResourceHelper's execute, and a private sender reads the SpecialServiceInfoModel,
 * casts special_model to JalneRexDetailsModel and puts the results in an android Bundle. Each
 * label has A flight, B date, C route, D empty, E current cabin, F target cabin and G EMD_FEE,
 * followed by a fixed result text. serviceOrderID comes from the details model's REGISTER_NUMBER,
 * and each sender swallows any Exception.
 */
package app.analytics.jalnerex;

import android.os.Bundle;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ResourceHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;

public class JalneRexTracker {

    // 升舱支付成功
    public static void trackUpgradeSuccess(String pf, SpecialServiceInfoModel<JalneRexDetailsModel> sssm) {
        // Every public method takes pf before the model, and each sender takes them in the reverse
        // order.
        ResourceHelper.getInstance().execute(() -> sendUpgradeSuccessEvent(sssm, pf));
    }

    // 待支付
    public static void trackWaitPayClick(String pf, SpecialServiceInfoModel<JalneRexDetailsModel> sssm) {
        ResourceHelper.getInstance().execute(() -> sendWaitPayEvent(sssm, pf));
    }

    //  取消
    public static void trackPayPopupCancel(String pf, SpecialServiceInfoModel<JalneRexDetailsModel> sssm) {
        // The cancel and confirm popups share the event name and action. Only the text after _H::
        // in the label distinguishes them.
        ResourceHelper.getInstance().execute(() -> sendPayPopupCancelEvent(sssm, pf));
    }

    // 确定
    public static void trackPayPopupConfirm(String pf, SpecialServiceInfoModel<JalneRexDetailsModel> sssm) {
        ResourceHelper.getInstance().execute(() -> sendPayPopupConfirmEvent(sssm, pf));
    }

    // 产品介绍
    public static void trackProductIntroClick() {
        // Only the product intro click sends constants without a model, calling AnalyticsTracker
        // directly with the page name as the category.
        try {
            AnalyticsTracker.trackEventSimple(
                    "OnPlaneUpClassProductPage_Click",
                    "产品介绍",
                    "OnPlaneUpClassProduct_Click",
                    "办理"
            );
        } catch (Exception ignored) {
        }
    }

    // 订单详情

    public static void trackOrderDetailClick(String pf, SpecialServiceInfoModel<JalneRexDetailsModel> sssm) {
        // Shares the event name and action with trackUpgradeSuccess; the label tail 订单详情 versus
        // 升舱成功 is the only difference.
        ResourceHelper.getInstance().execute(() -> sendOrderDetailEvent(sssm, pf));
    }

    /**
     * The parameter is the raw type, so special_model is cast to JalneRexDetailsModel by hand.
     * A model of another type, or a null field, throws inside the try and the event is dropped
     * without a trace.
     */
    @SuppressWarnings("unchecked")
    private static void sendUpgradeSuccessEvent(SpecialServiceInfoModel sssm, String pf) {
        try {
            // Example: flight F1, date d, codes AAA and BBB, cabin Y, target C, fee 100 gives
            // A::F1_B::d_C::AAA-BBB_D::_E::Y_F::C_G::100_H::升舱成功.
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::").append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((JalneRexDetailsModel) sssm.special_model).getCabin())).append("_G::")
                    .append(StringUtils2.emptyIfBlank(((JalneRexDetailsModel) sssm.special_model).getEMD_FEE())).append("_H::").append("升舱成功");
            // orderID is always empty, and serviceOrderID is taken from special_model rather than
            // the outer model's registerNumber.
            Bundle bundle = new Bundle();
            bundle.putString("category", pf);
            bundle.putString("action", "OnPlaneUpClassSuccess_Click");
            bundle.putString("label", sbLabel.toString());
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", StringUtils2.formatCharsSpaced(((JalneRexDetailsModel) sssm.special_model).getREGISTER_NUMBER()));
            bundle.putString("ticketNbr", StringUtils2.formatCharsSpaced(sssm.ticket_num));
            AnalyticsTracker.sendBundleEvent("OnPlaneUpClassSuccessPage_Click", bundle);
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("unchecked")
    private static void sendWaitPayEvent(SpecialServiceInfoModel sssm, String pf) {
        try {
            // Unlike the other labels, H stays empty and the result 支付 sits after _I::, so the
            // result's position differs between events.
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::").append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((JalneRexDetailsModel) sssm.special_model).getCabin())).append("_G::")
                    .append(StringUtils2.emptyIfBlank(((JalneRexDetailsModel) sssm.special_model).getEMD_FEE())).append("_H::").append("_I::").append("支付");
            Bundle bundle = new Bundle();
            bundle.putString("category", pf);
            bundle.putString("action", "OnPlaneUpClassWaitePay_Click");
            bundle.putString("label", sbLabel.toString());
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", StringUtils2.formatCharsSpaced(((JalneRexDetailsModel) sssm.special_model).getREGISTER_NUMBER()));
            bundle.putString("ticketNbr", StringUtils2.formatCharsSpaced(sssm.ticket_num));
            // The action spells WaitePay, and the page event name must match that spelling for
            // these events to group together.
            AnalyticsTracker.sendBundleEvent("OnPlaneUpClassWaitePayPage_Click", bundle);
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("unchecked")
    private static void sendPayPopupCancelEvent(SpecialServiceInfoModel sssm, String pf) {
        try {
            // The layout matches the confirm popup's label, with 取消 as the H text.
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::").append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((JalneRexDetailsModel) sssm.special_model).getCabin())).append("_G::")
                    .append(StringUtils2.emptyIfBlank(((JalneRexDetailsModel) sssm.special_model).getEMD_FEE())).append("_H::").append("取消");
            Bundle bundle = new Bundle();
            bundle.putString("category", pf);
            bundle.putString("action", "OnPlaneUpClassWaitePayPopUp_Click");
            bundle.putString("label", sbLabel.toString());
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", StringUtils2.formatCharsSpaced(((JalneRexDetailsModel) sssm.special_model).getREGISTER_NUMBER()));
            bundle.putString("ticketNbr", StringUtils2.formatCharsSpaced(sssm.ticket_num));
            AnalyticsTracker.sendBundleEvent("OnPlaneUpClassWaitePayPagePopUp_Click", bundle);
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("unchecked")
    private static void sendPayPopupConfirmEvent(SpecialServiceInfoModel sssm, String pf) {
        try {
            // The label differs from sendPayPopupCancelEvent only in the 确定 text, and the Bundle
            // keys and event name are the same.
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::").append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((JalneRexDetailsModel) sssm.special_model).getCabin())).append("_G::")
                    .append(StringUtils2.emptyIfBlank(((JalneRexDetailsModel) sssm.special_model).getEMD_FEE())).append("_H::").append("确定");
            Bundle bundle = new Bundle();
            bundle.putString("category", pf);
            bundle.putString("action", "OnPlaneUpClassWaitePayPopUp_Click");
            bundle.putString("label", sbLabel.toString());
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", StringUtils2.formatCharsSpaced(((JalneRexDetailsModel) sssm.special_model).getREGISTER_NUMBER()));
            bundle.putString("ticketNbr", StringUtils2.formatCharsSpaced(sssm.ticket_num));
            AnalyticsTracker.sendBundleEvent("OnPlaneUpClassWaitePayPagePopUp_Click", bundle);
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("unchecked")
    private static void sendOrderDetailEvent(SpecialServiceInfoModel sssm, String pf) {
        try {
            // Same segments as the success event, with 订单详情 after _H::. It is sent under the
            // success page event and action.
            StringBuffer sbLabel = new StringBuffer()
                    .append("A::").append(StringUtils2.emptyIfBlank(sssm.getFlightNum())).append("_B::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_date)).append("_C::")
                    .append(StringUtils2.emptyIfBlank(sssm.departure_code)).append("-").append(StringUtils2.emptyIfBlank(sssm.arrive_code)).append("_D::")
                    .append("_E::").append(StringUtils2.emptyIfBlank(sssm.getCabin())).append("_F::")
                    .append(StringUtils2.emptyIfBlank(((JalneRexDetailsModel) sssm.special_model).getCabin())).append("_G::")
                    .append(StringUtils2.emptyIfBlank(((JalneRexDetailsModel) sssm.special_model).getEMD_FEE())).append("_H::").append("订单详情");
            Bundle bundle = new Bundle();
            bundle.putString("category", pf);
            bundle.putString("action", "OnPlaneUpClassSuccess_Click");
            bundle.putString("label", sbLabel.toString());
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", StringUtils2.formatCharsSpaced(((JalneRexDetailsModel) sssm.special_model).getREGISTER_NUMBER()));
            bundle.putString("ticketNbr", StringUtils2.formatCharsSpaced(sssm.ticket_num));
            AnalyticsTracker.sendBundleEvent("OnPlaneUpClassSuccessPage_Click", bundle);
        } catch (Exception ignored) {
        }
    }

    /**
     * 查看待支付页取消订单确认弹窗
     */
    public static void trackPayPopupCancelView(String pf) {
        // This popup view carries no model data: pf becomes the category and the label is a
        // constant, so it is sent on the caller's thread.
        try {
            AnalyticsTracker.trackEventSimple(
                    "OnPlaneUpClassWaitePayPagePopUp_View",
                    pf,
                    "OnPlaneUpClassWaitePayPopUp_View",
                    "待支付页取消订单确认弹窗"
            );
        } catch (Exception ignored) {
        }
    }
}
