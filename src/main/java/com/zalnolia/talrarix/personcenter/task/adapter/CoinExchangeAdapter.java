/*
 * Fills one exchange card per TaskExchangeModel, with the layout chosen by the caller.
 * bindExchange first sets the common texts, the details button visibility, the required-gold line,
 * the optional price-limit line and the exchange button's selected state. It then switches on the
 * type code "1", "2" or "3" to pick the price text, title colour, label text and colour, and card
 * background. Taps on the exchange button go to the adapter's child click listener.
 */
package com.zalnolia.talrarix.personcenter.task.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.label.LabelTextView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.sign.TaskExchangeModel;

import java.util.List;

public class CoinExchangeAdapter extends BaseQuickAdapter<TaskExchangeModel,BaseViewHolder> {

    /**
     * layoutResId must contain every view id that bindExchange looks up.
     */
    public CoinExchangeAdapter(int layoutResId, List<TaskExchangeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskExchangeModel item) {
        bindExchange(helper, item);
    }


    /**
     * Every optional view is set explicitly both ways because rows are recycled; a view hidden for
     * one item would otherwise stay hidden for the next item bound into it.
     */
    protected void bindExchange(BaseViewHolder helper, TaskExchangeModel model) {
        //设置标题
        helper.setText(R.id.tv_coin_exchange_title, model.getProductName())
                .setText(R.id.tv_coin_exchange_limite, model.getLimitPerson())
                .setText(R.id.tv_coin_exchange_timeline, model.getLimitTime())
                .setText(R.id.tv_coin_exchange_count, mContext.getString(R.string.yu_zhang, StringUtils2.toSafeString(model.getLeftNum())))
                .addOnClickListener(R.id.tv_coin_exchange_to_exchange);
        //是否显示详情按钮
        if(StringUtils2.isEmpty(model.getProductDesc())){
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the card does
            // not shift.
            helper.getView(R.id.tv_coin_exchange_details).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.tv_coin_exchange_details).setVisibility(View.VISIBLE);
        }

        //显示兑换所需金币
        AirTextView limit_consume = helper.getView(R.id.tv_coin_exchange_limit_consume);
        // The product price is passed as a format argument to the gold_for_redeem string.
        limit_consume.setText(mContext.getString(R.string.gold_for_redeem, model.getProductPrice()));


        //显示价格限制
        boolean limit = !StringUtils2.isEmpty(model.getLimitConsume());
        // When the limit text is present, it is shown exactly as the model gives it.
        if(!limit){
            helper.getView(R.id.tv_coin_exchange_price_limite).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.tv_coin_exchange_price_limite).setVisibility(View.VISIBLE);
            ((AirTextView)helper.getView(R.id.tv_coin_exchange_price_limite)).setText(model.getLimitConsume());
        }

        //设置兑换按钮状态
        if("0".equals(model.getLeftNum())){
            //0为禁用
            helper.getView(R.id.tv_coin_exchange_to_exchange).setSelected(false);
        }else{
            // Only the exact string "0" deselects the button; null or "00" still leave it
            // selected.
            helper.getView(R.id.tv_coin_exchange_to_exchange).setSelected(true);
        }


        // A String switch calls hashCode on the value, so getType() must not be null here.
        switch (model.getType()) {
            // task_info_price is given three arguments, a prefix, a value and a suffix, and is
            // parsed as HTML. Here the prefix is empty and the mileage unit is the suffix.
            case "1": //里程
                ((TextView)helper.getView(R.id.tv_coin_exchange_preice)).setText(Html.fromHtml(mContext.getString(R.string.task_info_price, "", model.getProductFaceValue(),mContext.getString(R.string.mileages))));
                ((TextView)helper.getView(R.id.tv_coin_exchange_title)).setTextColor(ContextCompat.getColor(mContext, R.color.bg_color_light_gold_1));
                ((LabelTextView)helper.getView(R.id.label_view)).setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_color_light_gold));
                helper.getView(R.id.ll_parent_item_coin_exchange).setBackgroundResource(R.drawable.bg_coupon_service);
                ((LabelTextView)helper.getView(R.id.label_view)).setText(mContext.getString(R.string.mileage_type));
                break;
            case "2": // 券
                // With the additional-service flag set, the price shows "1" plus the count unit
                // whatever the face value is. Otherwise it shows the currency prefix and the face
                // value.
                if(model.isAdditionalServiceTimeFlag()){
                    ((TextView) helper.getView(R.id.tv_coin_exchange_preice)).setText(Html.fromHtml(mContext.getString(R.string.task_info_price, "", "1", mContext.getString(R.string.string_ci))));
                }else {
                    ((TextView) helper.getView(R.id.tv_coin_exchange_preice)).setText(Html.fromHtml(mContext.getString(R.string.task_info_price, mContext.getString(R.string.string_rmb), model.getProductFaceValue(), "")));
                }
                ((TextView)helper.getView(R.id.tv_coin_exchange_title)).setTextColor(ContextCompat.getColor(mContext, R.color.bg_color_light_red_1));
                ((LabelTextView)helper.getView(R.id.label_view)).setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_color_light_red));
                helper.getView(R.id.ll_parent_item_coin_exchange).setBackgroundResource(R.drawable.bg_coupon_compensate);
                ((LabelTextView)helper.getView(R.id.label_view)).setText(mContext.getString(R.string.ticket_class));
                break;
            // The literal "1次" shows "1" plus the count unit. A value that parseIntOrDefault reads as 0
            // is shown unchanged without the currency prefix. Anything else gets the currency
            // prefix.
            case "3":  // 服务
                if ("1次".equals(model.getProductFaceValue())) {
                    ((TextView) helper.getView(R.id.tv_coin_exchange_preice)).setText(Html.fromHtml(mContext.getString(R.string.task_info_price, "", "1", mContext.getString(R.string.string_ci))));
                } else if (StringUtils2.parseIntOrDefault(model.getProductFaceValue(), 0) == 0) {
                    ((TextView) helper.getView(R.id.tv_coin_exchange_preice)).setText(Html.fromHtml(mContext.getString(R.string.task_info_price, "", model.getProductFaceValue(), "")));
                } else {
                    ((TextView) helper.getView(R.id.tv_coin_exchange_preice)).setText(Html.fromHtml(mContext.getString(R.string.task_info_price, mContext.getString(R.string.string_rmb), model.getProductFaceValue(), "")));
                }
                ((TextView)helper.getView(R.id.tv_coin_exchange_title)).setTextColor(ContextCompat.getColor(mContext, R.color.bg_color_light_purple_1));
                ((LabelTextView)helper.getView(R.id.label_view)).setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_color_light_purple));
                helper.getView(R.id.ll_parent_item_coin_exchange).setBackgroundResource(R.drawable.bg_coupon_ticket);
                ((LabelTextView)helper.getView(R.id.label_view)).setText(mContext.getString(R.string.service_class));
                break;
        }
    }
}
