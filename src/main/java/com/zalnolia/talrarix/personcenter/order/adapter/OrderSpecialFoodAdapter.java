/*
 * Binds one special-meal row of an order. The row has a meal summary that may carry a colored
 * refund note, an icon and a colored bonus note, and a line with the route, date and flight
 * number. Only the first meal's fields are shown; any further meals add only a count.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderSpecialFoodModel;

import com.talrarix.base.common.ui.imageview.ResizableImageSpan;

public class OrderSpecialFoodAdapter extends CommonAdapter<OrderSpecialFoodModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_order_special_food;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, OrderSpecialFoodModel data, int position) {
        // 特殊餐
        if (data.getMeals() != null && data.getMeals().size() > 0) {
            //继续添加翼币说明
            String text = data.getMeals().get(0).getMEAL_NAME();
            // With more than one meal, the first name is followed by a left-bracket string, the
            // meal count and a tag string, so three meals show the count 3.
            if (data.getMeals().size() > 1) {
                text = text + holder.getContext().getString(R.string.left_kuo_hao) + data.getMeals().size() + holder.getContext().getString(R.string.food_size_tag_info);
            }

            // Styling is applied only when the first meal has a non-blank ABANDON_DES; otherwise
            // the plain summary is shown.
            if (!TextHelper.isBlankOrNull(data.getMeals().get(0).getABANDON_DES())) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
                //退翼币的说明 显示 (退翼币説明b)
                stringBuilder.append("  ");
                stringBuilder.append(data.getMeals().get(0).getABANDON_DES());
                // Both spans cover just the appended description, counted back from the end,
                // giving it the color_ea6353 color at 0.88 of the base size.
                stringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.color_ea6353)), stringBuilder.length() - data.getMeals().get(0).getABANDON_DES().length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new RelativeSizeSpan(0.88f), stringBuilder.length() - data.getMeals().get(0).getABANDON_DES().length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //追加一个icon
                stringBuilder.append("  ");
                // The image span covers only the second of the two spaces just appended, so one
                // space stays as a gap before the icon.
                stringBuilder.setSpan(new ResizableImageSpan(ResourceUtils.getContext(), R.drawable.lib_common_icon_mall_32_color, true, 0), stringBuilder.length() - 1, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //只记录退翼币的记录和添加的类型
                if (!TextHelper.isBlankOrNull(data.getMeals().get(0).getBAMBOO_DES())) {
                    stringBuilder.append(" +");
                    stringBuilder.append(data.getMeals().get(0).getBAMBOO_DES());
                    // The spans start one character before the description so the "+" is styled
                    // too; a description "10" yields a styled "+10".
                    stringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.color_4eb181)), stringBuilder.length() - data.getMeals().get(0).getBAMBOO_DES().length() - 1, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new RelativeSizeSpan(0.88f), stringBuilder.length() - data.getMeals().get(0).getBAMBOO_DES().length() - 1, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.setText3(R.id.tv_meals_name, stringBuilder);
            } else {
                holder.setText3(R.id.tv_meals_name, text);
            }
        } else {
            // With no meals the name is cleared, so a recycled row shows no stale text.
            holder.setText3(R.id.tv_meals_name, "");
        }

        // Short airport names joined by "-", then the departure date and flight number exactly as
        // the model holds them.
        holder.setText3(R.id.tv_airport_code, AppConfigHolder.getAppConfig().getAirportShortName(data.getDEPARTURE_AIRPORT()) + "-" + AppConfigHolder.getAppConfig().getAirportShortName(data.getARRIVAL_AIRPORT()) + " " + data.getDEPARTURE_DATE() + " " + data.getFLIGHT_NO());
    }
}
