/*
 * Shows exchange items in the fixed item_task_info_renwu layout. getItemView resizes each new item
 * to a fixed share of the screen width with a 27:17 shape. bindCoinExchange sets the price title
 * by type code, then the type name and gold cost. A second switch on the same code picks the
 * button colour and background image. Taps on tv_coin_exchange go to the adapter's child click
 * listener.
 */
package com.zalnolia.talrarix.personcenter.task.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import app.imageload.ImageLoader;
import com.zalnolia.talrarix.common.utils.ScreenUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.sign.TaskExchangeModel;

import java.util.List;

public class TaskCoinExchangeAdapter extends BaseQuickAdapter<TaskExchangeModel,BaseViewHolder> {

    public TaskCoinExchangeAdapter(List<TaskExchangeModel> data) {
        super(R.layout.item_task_info_renwu,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskExchangeModel item) {
        bindCoinExchange(helper, item);
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View itemView = super.getItemView(layoutResId, parent);
        // Example: a 1080 px wide screen at density 3 gives 540 - 150 = 390 px wide, and the next
        // lines make it 390 * 17 / 27 = 245 px tall after integer division.
        int itemWidth = (ScreenUtils.getScreenWidth(null) / 2) - DensityUtils.dp2px(mContext, 50.0F);
        // Without layout params the item keeps its inflated size.
        if (itemView.getLayoutParams() != null) {
            itemView.getLayoutParams().width = itemWidth;
            // Multiplying before dividing keeps integer precision; dividing first would give 390 /
            // 27 * 17 = 238.
            itemView.getLayoutParams().height = (itemWidth * 17) / 27;
        }
        return itemView;
    }

    protected void bindCoinExchange(BaseViewHolder helper, TaskExchangeModel model) {
        switch (model.getType()) {
            case "1": //里程
                ((TextView) helper.getView(R.id.tv_text_task_info_title)).setText(Html.fromHtml(mContext.getString(R.string.task_info_price, "", model.getProductFaceValue(), "")));
                break;
            case "2": //券
            case "3": //服务
                // Types "2" and "3" share this branch. "1次" and a face value that parseIntOrDefault
                // reads as 0 both display "1" plus the count unit.
                if ("1次".equals(model.getProductFaceValue())) {
                    ((TextView) helper.getView(R.id.tv_text_task_info_title)).setText(Html.fromHtml(mContext.getString(R.string.task_info_price, "", "1" + mContext.getString(R.string.string_ci), "")));
                } else if (StringUtils2.parseIntOrDefault(model.getProductFaceValue(), 0) == 0) {
                    ((TextView) helper.getView(R.id.tv_text_task_info_title)).setText(Html.fromHtml(mContext.getString(R.string.task_info_price, "", "1" + mContext.getString(R.string.string_ci), "")));
                } else {
                    ((TextView) helper.getView(R.id.tv_text_task_info_title)).setText(Html.fromHtml(mContext.getString(R.string.task_info_price, mContext.getString(R.string.string_rmb), model.getProductFaceValue(), "")));
                }
                break;
            // Unknown type codes leave the price title untouched.
            default:
                break;
        }
        //”里程/券 “ 的类型名称
        ((AirTextView) helper.getView(R.id.tv_coupon_name)).setText(StringUtils2.toSafeString(model.getProductTypeName()));
        ((AirTextView) helper.getView(R.id.tv_text_task_info_content)).setText(mContext.getString(R.string.gold_for_redeem1, model.getProductPrice()));

        helper.addOnClickListener(R.id.tv_coin_exchange);

        //设置样式
        switch (model.getType()){
            case "1":
                //金色
                ((TextView)helper.getView(R.id.tv_coin_exchange)).setTextColor(ContextCompat.getColor(mContext, R.color.yellow_exchange_color));
                ImageLoader.getInstance().loadResId(mContext, R.drawable.icon_exchange_yellow, ((ImageView)helper.getView(R.id.iv_coin_exchagne_bg)));
                break;
            case "2":
                //红色
                ((TextView)helper.getView(R.id.tv_coin_exchange)).setTextColor(ContextCompat.getColor(mContext, R.color.red_exchange_color));
                ImageLoader.getInstance().loadResId(mContext, R.drawable.icon_exchange_red, ((ImageView)helper.getView(R.id.iv_coin_exchagne_bg)));
                break;
            case "3":
                //紫色
                ((TextView)helper.getView(R.id.tv_coin_exchange)).setTextColor(ContextCompat.getColor(mContext, R.color.purple_exchange_color));
                ImageLoader.getInstance().loadResId(mContext, R.drawable.icon_exchange_purple, ((ImageView)helper.getView(R.id.iv_coin_exchagne_bg)));
                break;
        }

    }


}
