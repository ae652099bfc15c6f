/*
 * Shows a dropdown PopupWindow under the anchor view with a three-column grid of seven balance
 * business types, and marks the entry at the caller's typeModel.position. A tap moves the mark to
 * the tapped entry and repaints both affected cells. RxTaskHelper is then given a 200 ms value,
 * after which the tapped model is reported and the window dismissed. Every dismissal passes
 * through the dismiss listener to onDismiss, whether it comes from a selection, the close icon or
 * an outside touch, so a selection yields onTypeSelected followed by onDismiss. The list is
 * rebuilt on each call, so no selection state outlives one popup.
 */
package app.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.citypicker.decoration.GridItemDecoration;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.model.wallet.BusinessTypeModel;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

public class BalanceTypePopup {
    public static void showBalanceTypePopup(Activity activity, View v, BusinessTypeModel typeModel, BalanceTypeCallback callback) {
        View containerView = View.inflate(activity, R.layout.popup_business_type_layout, null);
        PopupWindow window = new PopupWindow(containerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, with a non-null background and outside touches enabled, lets a touch
        // outside the popup or the back key close it.
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setAnimationStyle(R.style.BusinessTypePopupAnimationStyle);
        window.setOutsideTouchable(true);
        window.showAsDropDown(v, 0, 0);
        window.setOnDismissListener(() -> notifyDismiss(callback));

        RecyclerView recyclerView = containerView.findViewById(R.id.rv_business);
        recyclerView.setHasFixedSize(true);
        // typeModel.position must be 0 to 6, because buildTypes indexes the seven-entry list with
        // it and throws IndexOutOfBoundsException for any other value.
        List<BusinessTypeModel> lists = buildTypes(typeModel.position, activity);

        BaseQuickAdapter<BusinessTypeModel, BaseViewHolder> typeAdapter = new BaseQuickAdapter<BusinessTypeModel, BaseViewHolder>(R.layout.item_business_type, lists) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BusinessTypeModel businessTypeModel) {
                TextView tv = baseViewHolder.getView(R.id.item_business_type_tv);
                ImageView iv = baseViewHolder.getView(R.id.item_business_type_iv);
                // Both branches set the text selected state and the image visibility, so a
                // recycled holder never keeps the previous cell's mark.
                if (businessTypeModel.isSelected) {
                    tv.setSelected(true);
                    iv.setVisibility(View.VISIBLE);
                } else {
                    tv.setSelected(false);
                    iv.setVisibility(View.GONE);
                }
                tv.setText(businessTypeModel.businessName);
            }
        };
        GridLayoutManager managerVertical = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(managerVertical);
        // The span count 3 matches the GridLayoutManager above, and the spacing is 10 dp converted
        // to pixels.
        recyclerView.addItemDecoration(new GridItemDecoration(3, DensityUtils2.dpToPx(10.0F)));
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            BusinessTypeModel typeModelPopup = typeAdapter.getItem(position);
            typeModelPopup.isSelected = true;
            // The old mark is found through the caller's typeModel.position, which this listener
            // does not update.
            lists.get(typeModel.position).isSelected = false;
            typeAdapter.notifyItemChanged(typeModel.position);
            typeAdapter.notifyItemChanged(position);
            // Both cells are refreshed before the delayed confirmation, so the new mark is already
            // drawn while the 200 ms wait runs.
            RxTaskHelper.subscribeAfterMillis(activity, 200, aLong -> confirmSelection(callback, typeModelPopup, window, aLong));
        });
        containerView.findViewById(R.id.iv_business_type_close).setOnClickListener(view -> closePopup(window, view));
    }

    /**
     * Builds the fixed seven entries, each with a third argument equal to its list index, then
     * marks the one at position; for example, position 2 marks the WITHDRAW entry.
     */
    private static List<BusinessTypeModel> buildTypes(int position, Activity activity) {
        List<BusinessTypeModel> list = new ArrayList<>();
        list.add(new BusinessTypeModel(activity.getString(R.string.wallet_top_up_all), "", 0));
        list.add(new BusinessTypeModel(activity.getString(R.string.wallet_balance_recharge), "RECHARGE", 1));
        list.add(new BusinessTypeModel(activity.getString(R.string.wallet_balance_withdraw), "WITHDRAW", 2));
        list.add(new BusinessTypeModel(activity.getString(R.string.wallet_balance_consume), "CONSUME", 3));
        list.add(new BusinessTypeModel(activity.getString(R.string.wallet_balance_refund), "REFUND", 4));
        list.add(new BusinessTypeModel(activity.getString(R.string.wallet_balance_compensate), "SERVICECOMPENSATE", 5));
        list.add(new BusinessTypeModel(activity.getString(R.string.wallet_balance_abnormal_refund), "ABNORMALREFUND", 6));
        list.get(position).isSelected = true;
        return list;
    }

    private static void notifyDismiss(BalanceTypeCallback callback) {
        callback.onDismiss();
    }

    /**
     * Reports first and dismisses second, so the caller handles onTypeSelected before the dismiss
     * listener sends onDismiss.
     */
    private static void confirmSelection(BalanceTypeCallback callback, BusinessTypeModel typeModelPopup, PopupWindow window, Long aLong) throws Exception {
        callback.onTypeSelected(typeModelPopup);
        window.dismiss();
    }

    private static void closePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * onTypeSelected comes only from a tapped entry, while onDismiss follows every close,
     * including the one after a selection.
     */
    public interface BalanceTypeCallback {
        void onTypeSelected(BusinessTypeModel type);

        void onDismiss();
    }
}
