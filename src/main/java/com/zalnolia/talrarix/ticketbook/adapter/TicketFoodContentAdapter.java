/*
 * Binds meal options into a list with a header row, showing each meal's name and description next
 * to a checkbox, and tracks one selected row. A click stores that row's adapter position, reports
 * the meal to MealSelectListener and redraws every row so only that row stays checked. Binding the
 * selected row again reports its meal to the listener again.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.MealServiceModel;

public class TicketFoodContentAdapter extends TitleAdapter<MealServiceModel> {

    private MealSelectListener mealListener;
    /**
     * Adapter position of the checked row; -1 means nothing is chosen yet, and getSelectedMeal
     * would fail on get(-1) in that state.
     */
    private int selectedPosition = -1;


    public TicketFoodContentAdapter(TitleScrollListener<MealServiceModel> headScrollListener, MealSelectListener mealListener) {
        super(headScrollListener);
        this.mealListener = mealListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_select_meal;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.item_select_meal_headview;
    }

    @Override
    protected void bindItem(RecyclerHolder holder, final MealServiceModel serviceModel, int viewType) {
        CheckBox mealBox = holder.getView(R.id.checkSelectMeal);
        holder.setText(R.id.tvSelectMealName, serviceModel.getMEAL_NAME());
        holder.setText(R.id.tvSelectMealDes, serviceModel.getMEAL_DES());
        // Read at bind time, so the click handler reports the position the row had when it was
        // last bound.
        int position = holder.getAdapterPosition();
        if (position == selectedPosition) {
            mealBox.setChecked(true);
            selectMeal(serviceModel, position);
        } else {
            mealBox.setChecked(false);
        }

        holder.itemView.setOnClickListener(view -> {
            onMealClicked(serviceModel, position, view);
        });
    }

    private void onMealClicked(MealServiceModel serviceModel, int position, View view) {
        selectMeal(serviceModel, position);
        // The full refresh is what unchecks the previously selected row, since no separate update
        // is sent for it.
        notifyDataSetChanged();
    }

    private void selectMeal(MealServiceModel serviceModel, int position) {
        selectedPosition = position;
        mealListener.onMealSelected(serviceModel);
    }

    /**
     * Indexes the data list with the stored adapter position, so it needs a prior selection.
     */
    public MealServiceModel getSelectedMeal() {
        return getData().get(selectedPosition);
    }


    public interface MealSelectListener {
        void onMealSelected(MealServiceModel serviceModel);
    }
}
