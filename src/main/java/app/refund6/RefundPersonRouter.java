/*
 * Routes a refund click to the right passenger-selection screen. routeRefund first lets
 * handleMileageRefundRoute handle mileage cabins and one special mileage flag, and stops when that
 * returns false. Otherwise showRefundEntryDialog either asks through a popup whether the refund
 * continues, or goes straight on. Product code "16" goes through a segment dialog, whose chosen
 * index openRefundSelect turns into a coupon label. Every method is static and keeps no state
 * between calls.
 */
package app.refund6;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.ConnectRefundSelectSengmentDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.refund.mileage.activity.MileageRefundSelectPersonActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundSelectPersonActivity;

import java.util.List;
import java.util.Map;

import app.ui.popup.ConfirmPopupWindow;

public class RefundPersonRouter {

    /**
     * The listener passes the picked segment index on with the same isContinue value, so the
     * earlier continue choice carries through the segment step.
     */
    private static void showSegmentDialog(MvpBaseActivity activity, List<TicketDetailsModel.TicketModel> data,
                                          String mProductCode, String mMileageFlag, boolean isContinue) {
        new ConnectRefundSelectSengmentDialog(activity, data, isContinue)
                .setOnSegmentSelectedListener(index -> {
                    openRefundSelect(activity, isContinue, mProductCode, mMileageFlag, index);
                })
                .expand()
                .show();
    }

    public static void routeRefund(MvpBaseActivity activity, String productCode, String mileageFlag,
                                   String cabinType, String ticketNo, String mProductCode,
                                   String mMileageFlag, String orderFrom, boolean isContinue,
                                   List<TicketDetailsModel.TicketModel> data) {
        // A false result means an alert was shown or the mileage screen was launched, so no other
        // screen may open.
        if (!handleMileageRefundRoute(activity, productCode, mileageFlag, cabinType, mProductCode,
                mMileageFlag, orderFrom)) {
            return;
        }
        showRefundEntryDialog(activity, mProductCode, orderFrom, isContinue, data, productCode);
    }

    /**
     * 里程票退票时的路由处理，处理完时返回false
     */
    public static boolean handleMileageRefundRoute(AppCompatActivity activity, String productCode,
                                                   String mileageFlag, String cabinType, String ticketNo,
                                                   String mProductCode, String mMileageFlag) {
        if (!"O".equals(cabinType) && !"X".equals(cabinType) && !"I".equals(cabinType)) {
            // 不是里程票
            if ("08684035".equals(mileageFlag)) {
                DialogUtils.showAlertMessage(activity, "拨打400-000-0000退票");
                return false;
            }
            return true;
        }
        // Flag "1" launches the mileage screen by order with the product code; any other flag
        // launches it by ticket number alone.
        if ("1".equals(mMileageFlag)) {
            MileageRefundSelectPersonActivity.launchByOrderNo(activity, ticketNo, mMileageFlag, mProductCode);
        } else {
            MileageRefundSelectPersonActivity.launchByTicketNo(activity, ticketNo, mMileageFlag);
        }
        return false;
    }

    // click refund, show refund dialog
    private static void showRefundEntryDialog(MvpBaseActivity activity, String mProductCode,
                                              String mMileageFlag, boolean isContinue,
                                              List<TicketDetailsModel.TicketModel> data, String productCode) {
        // With isContinue a bottom popup built from two string resources is shown;
        // setSelectedIndex(-1) starts it with nothing preselected.
        if (isContinue) {
            new ConfirmPopupWindow(activity, "",
                    activity.getString(2131824007),
                    activity.getString(2131824024))
                    .setSelectedIndex(-1)
                    .setOnSelectListener((popup, index, item) ->
                            onDialogConfirm(productCode, activity, data, mProductCode, mMileageFlag, popup, index, item))
                    .showAtBottom(activity.getWindow().getDecorView());

        } else {
            // Without the popup, continuation is always false: product "16" goes through segment
            // selection and every other product opens the person list directly.
            if ("16".equals(productCode)) {
                showSegmentDialog(activity, data, mProductCode, mMileageFlag, false);
            } else {
                RefundSelectPersonActivity.start(activity, false, mProductCode, mMileageFlag);
            }
        }
    }

    /**
     * Only index and productCode decide the route; the popup view and the item map are not read.
     */
    private static void onDialogConfirm(String productCode, MvpBaseActivity activity, List data,
                                        String mProductCode, String mMileageFlag, View view,
                                        int index, Map map) {
        // 埋点 TP22
        AnalyticsTracker.trackEventAsync("TP22");
        // Both events are queued before routing, so they are sent whichever item is chosen.
        AnalyticsTracker.trackEventAsync("TPKEY18");
        if ("16".equals(productCode)) {
            // Index 1 means continue: the second item passes true, while index 0 or any other
            // index passes false.
            showSegmentDialog(activity, data, mProductCode, mMileageFlag, 1 == index);
        } else {
            RefundSelectPersonActivity.start(activity, 1 == index, mProductCode, mMileageFlag);
        }
    }

    /**
     * 按选中的航段打开退票选人页
     */
    private static void openRefundSelect(MvpBaseActivity activity, boolean isContinue,
                                         String mProductCode, String mMileageFlag, int index) {
        // The segment index is zero-based but the label is one-based: index 0 gives "F1" and index
        // 2 gives "F3".
        RefundSelectPersonActivity.startWithCoupons(activity, isContinue, mProductCode,
                mMileageFlag, "Y", "F" + (index + 1));
    }
}
