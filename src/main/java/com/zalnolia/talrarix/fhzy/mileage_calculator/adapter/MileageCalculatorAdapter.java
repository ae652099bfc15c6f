/*
 * Fills one recycler row per mileage-calculator entry. Each row gets a header image, built by
 * adding the model's image path to a fixed host prefix, and the model's title. It also gets four
 * column labels from string resources, with every "Card" substring removed. Finally it shows
 * either four separate values or one combined value, chosen by whether the model's combined value
 * is empty.
 */
package com.zalnolia.talrarix.fhzy.mileage_calculator.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.MileageCalculatorModel;

public class MileageCalculatorAdapter extends CommonAdapter<MileageCalculatorModel> {
    @Override
    protected int getLayoutId3() {
        return R.layout.item_mileage_calculator;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, MileageCalculatorModel model, int position) {
        // The image path is joined to the host prefix as-is, with no separator added and no check
        // on the path.
        holder.loadImage(R.id.ciHeader, "https://m.talrarix.com.cn:9062" + model.getImage());
        holder.setText3(R.id.tvCompanyName, model.getTitle());
        // replaceAll takes "Card" as a regular expression, but it has no special characters, so
        // each literal occurrence is dropped and the spacing around it stays. For example, "Gold
        // Card" becomes "Gold ". Three such labels are joined with "/".
        holder.setText3(R.id.tvText2, holder.getString5(R.string.mileage_calculator_09).replaceAll("Card", "") + "/" + holder.getString5(R.string.mileage_calculator_11).replaceAll("Card", "") + "/" + holder.getString5(R.string.mileage_calculator_07).replaceAll("Card", ""));
        holder.setText3(R.id.tvText3, holder.getString5(R.string.mileage_calculator_14).replaceAll("Card", ""));
        holder.setText3(R.id.tvText4, holder.getString5(R.string.mileage_calculator_10).replaceAll("Card", ""));
        holder.setText3(R.id.tvText5, holder.getString5(R.string.mileage_calculator_08).replaceAll("Card", ""));
        // A null or empty combined value selects the four-value layout. Both branches set the
        // visibility of all four views because rows are recycled: a row that last hid three views
        // must show them again.
        if (StringUtils.isEmptyOrNull(model.getAll())) {
            holder.setVisibility3(R.id.tvContent4, View.VISIBLE);
            holder.setVisibility3(R.id.tvContent3, View.VISIBLE);
            holder.setVisibility3(R.id.tvContent5, View.VISIBLE);
            holder.setVisibility3(R.id.tvContent6, View.VISIBLE);
            holder.setText3(R.id.tvContent4, model.getGold());
            holder.setText3(R.id.tvContent3, model.getSilver());
            holder.setText3(R.id.tvContent5, model.getNormal());
            holder.setText3(R.id.tvContent6, model.getChild());
        } else {
            holder.setVisibility3(R.id.tvContent4, View.VISIBLE);
            holder.setVisibility3(R.id.tvContent3, View.GONE);
            holder.setVisibility3(R.id.tvContent5, View.GONE);
            holder.setVisibility3(R.id.tvContent6, View.GONE);
            // The combined value reuses tvContent4, the only view left visible in this branch.
            holder.setText3(R.id.tvContent4, model.getAll());
        }
    }
}
