/*
 * Shows a dropdown PopupWindow with the user's mileage balance line and a three-column grid of
 * mileage type models supplied by the caller. Tapping the type whose index equals selectModel's
 * only closes the popup. Tapping any other type fires the category-switch analytics, moves the
 * selected flag from selectModel to the tapped model and redraws the grid. After a 200 ms
 * RxTaskHelper delay the tapped model is reported, unless it is a header. Every close goes through
 * the dismiss listener to onDismiss, and the static currentCode, shared by all calls, holds the
 * analytics page begun last so the next switch can end it.
 */
package app.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.fhzy.mileage_bill.adapter.VelriMexTypeAdapter;
import com.zalnolia.talrarix.fhzy.mileage_bill.decoration.GridItemDecoration;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexTypeModel;

import app.network.rx.RxTaskHelper;

import java.util.List;

import app.user.UserSession;

public class VelriMexPopup {
    public static void showVelriMexPopup(Activity activity, View v, VelriMexTypeModel selectModel, List<VelriMexTypeModel> lists, VelriMexCallback callback) {
        View containerView = View.inflate(activity, R.layout.popup_mileage_bill_type, null);
        PopupWindow window = new PopupWindow(containerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setAnimationStyle(R.style.BusinessTypePopupAnimationStyle);
        window.setOutsideTouchable(true);
        window.showAsDropDown(v, 0, 0);
        window.setOnDismissListener(() -> notifyDismiss(callback));

        TextView mileageBalanceTv = containerView.findViewById(R.id.item_business_type_balance);
        // The balance line is filled only when UserSession returns user info; otherwise it keeps
        // whatever the layout defines.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            // The format string receives the mile unit and then getMileage(), and the result is
            // parsed as HTML so that markup in the resource can style the text.
            mileageBalanceTv.setText(Html.fromHtml(String.format(activity.getString(R.string.current_mileage_balance_new2), activity.getString(R.string.mile_unit), userInfo.getMileage())));
        }
        RecyclerView recyclerView = containerView.findViewById(R.id.rv_mileage_bill);
        recyclerView.setHasFixedSize(true);

        VelriMexTypeAdapter adapter = new VelriMexTypeAdapter(lists);
        GridLayoutManager managerVertical = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(managerVertical);
        // This GridItemDecoration comes from the mileage-bill package and takes the spacing first
        // and then the list, unlike the span-count form used by the business type popups.
        recyclerView.addItemDecoration(new GridItemDecoration(DensityUtils2.dpToPx(10.0F), lists));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // A matching type index means the current category was tapped again, so the popup
            // closes with no analytics, no flag change and no onTypeSelected.
            if (adapter.getItem(position).getTypeIndex() == selectModel.getTypeIndex()) {
                window.dismiss();
            } else {
                VelriMexTypeModel billTypeModel;
                billTypeModel = adapter.getItem(position);

                // 类目切换埋点事件
                switchCategory(StringUtils2.toSafeString(billTypeModel.getSubType()));

                // The tapped model is marked before selectModel is cleared; notifyDataSetChanged
                // redraws every cell because the adapter position of the old selection is not
                // known here.
                billTypeModel.setSelected(true);
                selectModel.setSelected(false);
                adapter.notifyDataSetChanged();
                // The delayed call receives the tapped model; the selectModel parameter is not
                // replaced, so the caller's reference still points at the earlier model.
                RxTaskHelper.subscribeAfterMillis(activity, 200, aLong -> confirmSelection(billTypeModel, callback, window, aLong));
            }
        });
        containerView.findViewById(R.id.iv_business_type_close).setOnClickListener(view -> closePopup(window, view));
    }

    private static void notifyDismiss(VelriMexCallback callback) {
        callback.onDismiss();
    }

    /**
     * Header models are skipped, with no callback and no dismiss, so the popup stays open; the
     * flag changes and analytics made at tap time remain.
     */
    private static void confirmSelection(VelriMexTypeModel type, VelriMexCallback callback, PopupWindow window, Long aLong) throws Exception {
        if (!type.isHeader) {
            callback.onTypeSelected(type);
            window.dismiss();
        }
    }

    private static void closePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * onDismiss follows every close, including the one after onTypeSelected.
     */
    public interface VelriMexCallback {
        void onTypeSelected(VelriMexTypeModel type);

        void onDismiss();
    }

    /**
     * 类目切换埋点
     */
    private static String currentCode = "HY20";

    /**
     * Maps subType values "1" to "12" to analytics page codes. Each case ends the page held in
     * currentCode, stores the new code and begins that page, and cases "2" to "12" also send event
     * HY115A with the case's label. Example: with currentCode HY20 and category "3", the calls are
     * onPageEnd HY20 and onPageBegin HY22, and currentCode becomes HY22. Any other value falls to
     * default.
     */
    private static void switchCategory(String category) {
        switch (category) {
            // Case "1" switches pages but sends no HY115A event.
            case "1":
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                // currentCode must be updated here because the next switch ends whatever page it
                // holds.
                currentCode = "HY20";
                AnalyticsTracker.onPageBegin("HY20");
                break;
            case "2": //全部累积
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                currentCode = "HY21";
                AnalyticsTracker.onPageBegin("HY21");
                // 按钮事件
                AnalyticsTracker.trackEventWithValue("HY115A",
                        "\u5168\u90e8\u7d2f\u79ef");
                break;
            case "3": //航空累积
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                currentCode = "HY22";
                AnalyticsTracker.onPageBegin("HY22");
                // 按钮事件
                AnalyticsTracker.trackEventWithValue("HY115A",
                        "\u822a\u7a7a\u7d2f\u79ef");
                break;
            case "4": //非航空累积
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                currentCode = "HY108";
                AnalyticsTracker.onPageBegin("HY108");
                // 按钮事件
                AnalyticsTracker.trackEventWithValue("HY115A",
                        "\u975e\u822a\u7a7a\u7d2f\u79ef");
                break;
            case "5": //奖励累积
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                currentCode = "HY23";
                AnalyticsTracker.onPageBegin("HY23");
                // 按钮事件
                AnalyticsTracker.trackEventWithValue("HY115A",
                        "\u5956\u52b1\u7d2f\u79ef");
                break;
            case "6": //其他累积
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                currentCode = "HY24";
                AnalyticsTracker.onPageBegin("HY24");
                // 按钮事件
                AnalyticsTracker.trackEventWithValue("HY115A",
                        "\u5176\u4ed6\u7d2f\u79ef");
                break;
            case "7": //全部消费
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                currentCode = "HY25";
                AnalyticsTracker.onPageBegin("HY25");
                // 按钮事件
                AnalyticsTracker.trackEventWithValue("HY115A",
                        "\u5168\u90e8\u6d88\u8d39");
                break;
            case "8": //商城兑换
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                currentCode = "HY26";
                AnalyticsTracker.onPageBegin("HY26");
                // 按钮事件
                AnalyticsTracker.trackEventWithValue("HY115A",
                        "\u5546\u57ce\u5151\u6362");
                break;
            case "9": //奖励免票
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                currentCode = "HY27";
                AnalyticsTracker.onPageBegin("HY27");
                // 按钮事件
                AnalyticsTracker.trackEventWithValue("HY115A",
                        "\u5956\u52b1\u514d\u7968");
                break;
            case "10": //奖励升舱
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                currentCode = "HY28";
                AnalyticsTracker.onPageBegin("HY28");
                // 按钮事件
                AnalyticsTracker.trackEventWithValue("HY115A",
                        "\u5956\u52b1\u5347\u8231");
                break;
            case "11": //作废里程
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                currentCode = "HY29";
                AnalyticsTracker.onPageBegin("HY29");
                // 按钮事件
                AnalyticsTracker.trackEventWithValue("HY115A",
                        "\u4f5c\u5e9f\u91cc\u7a0b");
                break;
            case "12": //其他消费
                // 页面切换
                AnalyticsTracker.onPageEnd(currentCode);
                currentCode = "HY30";
                AnalyticsTracker.onPageBegin("HY30");
                // 按钮事件
                AnalyticsTracker.trackEventWithValue("HY115A",
                        "\u5176\u4ed6\u6d88\u8d39");
                break;
            // Unmatched values leave currentCode unchanged, so the page begun last stays open
            // until the next matched switch ends it.
            default:
                break;
        }
    }
}
