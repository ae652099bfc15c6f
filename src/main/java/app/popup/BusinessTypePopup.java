/*
 * Shows a three-column grid of six payment business types in a dropdown PopupWindow under the
 * anchor, and marks the entry at typeModel.position. Tapping an entry marks it, clears the old
 * mark and refreshes both cells. After a 200 ms RxTaskHelper delay it calls onTypeSelected2 and
 * then dismisses. The dismiss listener turns every close into onDismiss2, whether it comes from a
 * selection, the close icon or an outside touch.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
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

public class BusinessTypePopup {
    public static void showBusinessTypePopup(Activity activity, View v, BusinessTypeModel typeModel, BusinessTypeCallback callback) {
        View containerView = View.inflate(activity, R.layout.popup_business_type_layout, null);
        PopupWindow window = new PopupWindow(containerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setAnimationStyle(R.style.BusinessTypePopupAnimationStyle);
        window.setOutsideTouchable(true);
        window.showAsDropDown(v, 0, 0);
        // Registered on the window itself, so the close icon and outside touches also reach
        // onDismiss2.
        window.setOnDismissListener(() -> notifyDismiss(callback));

        RecyclerView recyclerView = containerView.findViewById(R.id.rv_business);
        recyclerView.setHasFixedSize(true);
        // Valid positions are 0 to 5; buildTypes throws for any other index.
        List<BusinessTypeModel> lists = buildTypes(typeModel.position, activity);

        BaseQuickAdapter<BusinessTypeModel, BaseViewHolder> typeAdapter = new BaseQuickAdapter<BusinessTypeModel, BaseViewHolder>(R.layout.item_business_type, lists) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BusinessTypeModel businessTypeModel) {
                TextView tv = baseViewHolder.getView(R.id.item_business_type_tv);
                ImageView iv = baseViewHolder.getView(R.id.item_business_type_iv);
                // A selected cell gets the selected text state and a visible image, and other
                // cells get both cleared; both branches set both values, so recycled views stay
                // consistent.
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
        recyclerView.addItemDecoration(new GridItemDecoration(3, DensityUtils2.dpToPx(10.0F)));
        recyclerView.setAdapter(typeAdapter);
        // Example: with typeModel.position 0 and a tap on cell 3, cell 3 (PAY) becomes marked,
        // cell 0 is cleared, and only those two cells are rebound.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            BusinessTypeModel typeModelPopup = typeAdapter.getItem(position);
            typeModelPopup.isSelected = true;
            lists.get(typeModel.position).isSelected = false;
            typeAdapter.notifyItemChanged(typeModel.position);
            typeAdapter.notifyItemChanged(position);
            RxTaskHelper.subscribeAfterMillis(activity, 200, aLong -> confirmSelection(callback, typeModelPopup, window, aLong));
        });
        containerView.findViewById(R.id.iv_business_type_close).setOnClickListener(view -> closePopup(window, view));
    }

    /**
     * Takes a Context rather than an Activity; after the first entry come the codes CHARGE,
     * ACTIVE, PAY, REFUND and DESTROY, each with a third argument equal to its index.
     */
    private static List<BusinessTypeModel> buildTypes(int position, Context context) {
        List<BusinessTypeModel> list = new ArrayList<>();
        list.add(new BusinessTypeModel(context.getString(R.string.wallet_top_up_all), "", 0));
        list.add(new BusinessTypeModel(context.getString(R.string.wallet_pay_charge),  "CHARGE",1));
        list.add(new BusinessTypeModel(context.getString(R.string.wallet_pay_activate), "ACTIVE", 2));
        list.add(new BusinessTypeModel(context.getString(R.string.wallet_pay_pay), "PAY", 3));
        list.add(new BusinessTypeModel(context.getString(R.string.wallet_pay_refund), "REFUND", 4));
        list.add(new BusinessTypeModel(context.getString(R.string.wallet_pay_destroy), "DESTROY", 5));
        // Marks the caller's current entry, so the grid opens with that entry highlighted.
        list.get(position).isSelected = true;
        return list;
    }

    private static void notifyDismiss(BusinessTypeCallback callback) {
        callback.onDismiss2();
    }

    /**
     * Calls onTypeSelected2 before dismiss(), so onDismiss2 arrives after the selection report.
     */
    private static void confirmSelection(BusinessTypeCallback callback, BusinessTypeModel typeModelPopup, PopupWindow window, Long aLong) throws Exception {
        callback.onTypeSelected2(typeModelPopup);
        window.dismiss();
    }

    /**
     * The close icon dismisses without a selection, so only onDismiss2 reaches the caller.
     */
    private static void closePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * Its method names differ from those in BalanceTypeCallback, so one class can implement both
     * interfaces without a clash.
     */
    public interface BusinessTypeCallback {
        void onTypeSelected2(BusinessTypeModel type);

        void onDismiss2();
    }
}
