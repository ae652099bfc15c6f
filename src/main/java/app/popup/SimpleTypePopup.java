/*
 * Presents a dropdown PopupWindow with a three-column grid of three entries, the last two coded 0D
 * and 0E, and marks the one at typeModel.position. A tap moves the mark and refreshes both cells.
 * After a 200 ms RxTaskHelper delay it calls onTypeSelected and dismisses, and the dismiss
 * listener sends onDismiss on every close. With three entries the grid fills exactly one row.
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

public class SimpleTypePopup {
    public static void showSimpleTypePopup(Activity activity, View v, BusinessTypeModel typeModel, SimpleTypeCallback callback) {
        View containerView = View.inflate(activity, R.layout.popup_business_type_layout, null);
        // MATCH_PARENT width and WRAP_CONTENT height make the popup span the full width and grow
        // only as tall as its content.
        PopupWindow window = new PopupWindow(containerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setAnimationStyle(R.style.BusinessTypePopupAnimationStyle);
        window.setOutsideTouchable(true);
        window.showAsDropDown(v, 0, 0);
        window.setOnDismissListener(() -> notifyDismiss(callback));

        RecyclerView recyclerView = containerView.findViewById(R.id.rv_business);
        recyclerView.setHasFixedSize(true);
        // position must be 0, 1 or 2, the indexes of this three-entry list, or buildTypes throws.
        List<BusinessTypeModel> lists = buildTypes(typeModel.position, activity);

        BaseQuickAdapter<BusinessTypeModel, BaseViewHolder> typeAdapter = new BaseQuickAdapter<BusinessTypeModel, BaseViewHolder>(R.layout.item_business_type, lists) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BusinessTypeModel businessTypeModel) {
                TextView tv = baseViewHolder.getView(R.id.item_business_type_tv);
                ImageView iv = baseViewHolder.getView(R.id.item_business_type_iv);
                // Setting both the text state and the image visibility in each branch keeps
                // recycled cells from showing stale marks.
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
        // position is the adapter index, which matches the list index because lists is passed
        // straight to the adapter.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            BusinessTypeModel typeModelPopup = typeAdapter.getItem(position);
            typeModelPopup.isSelected = true;
            lists.get(typeModel.position).isSelected = false;
            typeAdapter.notifyItemChanged(typeModel.position);
            typeAdapter.notifyItemChanged(position);
            // The captured typeModelPopup is the object from lists, already marked selected, so
            // the caller receives it with isSelected true.
            RxTaskHelper.subscribeAfterMillis(activity, 200, aLong -> confirmSelection(callback, typeModelPopup, window, aLong));
        });
        containerView.findViewById(R.id.iv_business_type_close).setOnClickListener(view -> closePopup(window, view));
    }

    /**
     * Worked example: position 1 marks the 0D entry; the entries are built on each call, so marks
     * from an earlier popup are not carried over.
     */
    private static List<BusinessTypeModel> buildTypes(int position, Context context) {
        List<BusinessTypeModel> list = new ArrayList<>();
        list.add(new BusinessTypeModel(context.getString(R.string.wallet_top_up_all), "", 0));
        list.add(new BusinessTypeModel(context.getString(R.string.all_in), "0D", 1));
        list.add(new BusinessTypeModel(context.getString(R.string.all_out), "0E", 2));
        list.get(position).isSelected = true;
        return list;
    }

    private static void notifyDismiss(SimpleTypeCallback callback) {
        callback.onDismiss();
    }

    /**
     * Reporting comes before dismiss(), which in turn fires the listener that sends onDismiss.
     */
    private static void confirmSelection(SimpleTypeCallback callback, BusinessTypeModel typeModelPopup, PopupWindow window, Long aLong) throws Exception {
        callback.onTypeSelected(typeModelPopup);
        window.dismiss();
    }

    private static void closePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * onTypeSelected fires only after a tap plus the delay, while onDismiss fires on every close,
     * including the one following a selection.
     */
    public interface SimpleTypeCallback {
        void onTypeSelected(BusinessTypeModel type);

        void onDismiss();
    }
}
