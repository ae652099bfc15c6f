/*
 * Binds one exchangeable product per row. Each row shows either a picture or a text thumbnail,
 * colours and a corner tag chosen by type, and an exchange button whose state depends on stock.
 * convertItem reads the item's string codes (type, thumbnail flag, stock, exchange flag, promotion
 * flag) and sets the views it touches on each bind, so a recycled holder does not keep its last
 * row's values in them. The hideAction flag, set through setHideAction, hides the action and
 * recommend views for rows bound after it is set.
 */
package com.zalnolia.talrarix.personcenter.gold_center.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.GoldExchangeModel;

import app.text.TextSpanUtils;

/**
 * 立即兑换（通用 团体票礼品卡等）
 */
public class GoldExchangeAdapter extends CommonAdapter<GoldExchangeModel> {

    /**
     * When true, rows bound afterwards hide the exchange and recommend views. It starts false, so
     * both views show by default.
     */
    private boolean hideAction = false;

    //type为1金额 2团体票 3礼品卡 为4 其他

    @Override
    protected int getLayoutId3() {
        return R.layout.item_gold_exchange;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, GoldExchangeModel item, int position) {

        holder.setText3(R.id.rankingValue, holder.getFormattedString(R.string.gold_ex_head_text_b, item.getProductPrice()));
        // Button text and enabled state are reset on every bind, before the type 4 branch may
        // change them, so a recycled holder does not keep a done or disabled state. The button is
        // enabled unless leftNum is exactly "0".
        holder.setTextRes(R.id.goldExchangeActionTv, R.string.gold_home6_p3_exchange_d);
        holder.setEnabled3(R.id.goldExchangeActionTv, !StringUtils.contentEquals2(item.getLeftNum(), "0"));

        // The picture shows for type 4 or thumbnail flag "2", and the text thumbnail shows in
        // every other case. The two views are switched as a pair, so only one is ever visible.
        if (StringUtils.contentEquals2(item.getType(), "4") || StringUtils.contentEquals2(item.getThumbnailTextFlag(), "2")) {
            holder.setVisibility3(R.id.goldExchangeImageTv, View.GONE);
            holder.setVisibility3(R.id.goldExchangeImage, View.VISIBLE);
            holder.loadImage(R.id.goldExchangeImage, "https://m.service.example:9062" + item.getImageUrl());
        } else {
            holder.setVisibility3(R.id.goldExchangeImageTv, View.VISIBLE);
            holder.setVisibility3(R.id.goldExchangeImage, View.GONE);

            int textLength;
            // Flag "1" shows the item's own thumbnail text. Any other flag shows the face value,
            // formatted by TextSpanUtils with a 0.4 factor. The length of whichever string is
            // shown picks the font size below.
            if (StringUtils.contentEquals2(item.getThumbnailTextFlag(), "1")) {
                textLength = StringUtils.getLength(item.getThumbnailText());
                holder.setText3(R.id.goldExchangeImageTv, item.getThumbnailText());
            } else {
                textLength = StringUtils.getLength(item.getProductFaceValue());
                holder.setText3(R.id.goldExchangeImageTv, TextSpanUtils.formatStringTripleSized(holder.getContext(), item.getProductFaceValue(), "", "", 0.4f));
            }

            //按文字长度调整字号
            if (textLength <= 3) {
                // The size steps down as the text grows: up to 3 characters gives 36, 4 gives 30,
                // 5 gives 25, 6 gives 20, and anything longer gives 15. For example, a face value
                // of "1000" has length 4 and gets 30.
                holder.setTextSize3(R.id.goldExchangeImageTv, 36);
            } else if (textLength <= 4) {
                holder.setTextSize3(R.id.goldExchangeImageTv, 30);
            } else if (textLength <= 5) {
                holder.setTextSize3(R.id.goldExchangeImageTv, 25);
            } else if (textLength <= 6) {
                holder.setTextSize3(R.id.goldExchangeImageTv, 20);
            } else {
                holder.setTextSize3(R.id.goldExchangeImageTv, 15);
            }
        }

        // Types 2, 3, 4 and the final else for type 1 each set the same group of views: name
        // colour, type background, corner tag colour and text, head icon and stock text. A
        // recycled row therefore takes on the new type's look.
        if (!StringUtils.contentEquals2(item.getType(), "1")) {
            if (StringUtils.contentEquals2(item.getType(), "2")) {
                holder.setTextColor3(R.id.goldExchangeName, ColorUtils.parseColorOrDefault("#E49E47"));
                holder.setBackgroundResource2(R.id.goldExchangeTypeBg, R.mipmap.gold_home_group_ticket_icon);
                holder.getView(R.id.goldHomeCornerTag).setBackgroundColor(ResourceUtils.getColor2(R.color.gold_tag_group_ticket_color));
                holder.setTextRes(R.id.goldHomeCornerTag, R.string.gold_home6_s1);
                holder.setVisibility3(R.id.rankingHeadIcon, View.INVISIBLE);
                holder.setText3(R.id.goldExchangeStatus, holder.getFormattedString(R.string.gold_pointex_stock_s, item.getLeftNum()));
            } else {
                //礼品卡
                if (StringUtils.contentEquals2(item.getType(), "3")) {
                    holder.setTextColor3(R.id.goldExchangeName, ColorUtils.parseColorOrDefault("#464089"));
                    holder.setBackgroundResource2(R.id.goldExchangeTypeBg, R.mipmap.gold_home_gift_card_icon);
                    holder.getView(R.id.goldHomeCornerTag).setBackgroundColor(ResourceUtils.getColor2(R.color.gold_tag_gift_card_color));
                    holder.setTextRes(R.id.goldHomeCornerTag, R.string.gold_center11_head16);
                    holder.setVisibility3(R.id.rankingHeadIcon, View.INVISIBLE);
                    holder.setText3(R.id.goldExchangeStatus, holder.getFormattedString(R.string.gold_pointex_stock_s, item.getLeftNum()));
                } else if (StringUtils.contentEquals2(item.getType(), "4")) {
                    holder.setTextColor3(R.id.goldExchangeName, ColorUtils.parseColorOrDefault("#F78A35"));
                    holder.setBackgroundResource2(R.id.goldExchangeTypeBg, R.mipmap.gold_home_other_mod_icon);
                    holder.getView(R.id.goldHomeCornerTag).setBackgroundColor(ResourceUtils.getColor2(R.color.gold_tag_other_color));
                    holder.setTextRes(R.id.goldHomeCornerTag, R.string.gold_others_yasj8);
                    holder.setVisibility3(R.id.rankingHeadIcon, View.INVISIBLE);

                    holder.setText3(R.id.goldExchangeStatus, "");//不显示
                    // For type 4, ifExchange overrides the stock-based button state. "0" shows the
                    // done text and disables the button. "1" restores the normal text and enables
                    // it even when leftNum is "0". Any other value keeps the state set at the top.
                    if (StringUtils.contentEquals2(item.getIfExchange(), "0")) {
                        holder.setTextRes(R.id.goldExchangeActionTv, R.string.gold_home6_p3_exchange_done);
                        holder.setEnabled3(R.id.goldExchangeActionTv, false);
                    } else if (StringUtils.contentEquals2(item.getIfExchange(), "1")) {
                        holder.setTextRes(R.id.goldExchangeActionTv, R.string.gold_home6_p3_exchange_d);
                        holder.setEnabled3(R.id.goldExchangeActionTv, true);
                    }
                }
            }
        } else {//金额
            holder.setTextColor3(R.id.goldExchangeName, ColorUtils.parseColorOrDefault("#EA311A"));
            holder.setBackgroundResource2(R.id.goldExchangeTypeBg, R.mipmap.gold_home_sponsorship_icon);
            holder.getView(R.id.goldHomeCornerTag).setBackgroundColor(ResourceUtils.getColor2(R.color.gold_tag_sponsorship_color));
            holder.setTextRes(R.id.goldHomeCornerTag, R.string.gold_home6_p3_type2);
            holder.setVisibility3(R.id.rankingHeadIcon, View.INVISIBLE);
            holder.setText3(R.id.goldExchangeStatus, holder.getFormattedString(R.string.gold_pointex_stock_s, item.getLeftNum()));
        }

        //限量抢兑标记，根据后端返回的促销标记来显示
        holder.setVisibility3(R.id.goldExchangeLimit, StringUtils.contentEquals2(item.getPromotionFlag(), "LIMITED_RECEIVE") ? View.VISIBLE : View.GONE);

        // INVISIBLE rather than GONE keeps the button's layout space.
        holder.setVisibility3(R.id.goldExchangeActionTv, hideAction ? View.INVISIBLE : View.VISIBLE);
        // Because || binds tighter than ?:, the whole OR is the condition. The recommend view is
        // hidden when hideAction is set or the type is 2 or 4.
        holder.setVisibility3(R.id.goldExchangeRecommend, hideAction || StringUtils.contentEquals2(item.getType(), "2")
                || StringUtils.contentEquals2(item.getType(), "4") ? View.INVISIBLE : View.VISIBLE);

        holder.setText3(R.id.goldExchangeName, item.getProductName());

        // The three limit lines follow one rule: each is hidden for type 2 or when its text is
        // empty or null, and shown otherwise.
        holder.setText3(R.id.goldExchangeLimitPerson, item.getLimitPerson());
        holder.setVisibility3(R.id.goldExchangeLimitPerson,
                StringUtils.contentEquals2(item.getType(), "2") || StringUtils.isEmptyOrNull(item.getLimitPerson()) ? View.INVISIBLE : View.VISIBLE);

        holder.setText3(R.id.goldExchangeLimitValidity, item.getLimitTime());
        holder.setVisibility3(R.id.goldExchangeLimitValidity,
                StringUtils.contentEquals2(item.getType(), "2") || StringUtils.isEmptyOrNull(item.getLimitTime()) ? View.INVISIBLE : View.VISIBLE);

        holder.setText3(R.id.goldExchangeLimitConsumption, item.getLimitConsume());
        holder.setVisibility3(R.id.goldExchangeLimitConsumption,
                StringUtils.contentEquals2(item.getType(), "2") || StringUtils.isEmptyOrNull(item.getLimitConsume()) ? View.INVISIBLE : View.VISIBLE);


        // Clicks on the button and the recommend view go out through the base adapter with the
        // row's item and position, and the hosting screen decides what each does.
        bindChildClick(holder, R.id.goldExchangeActionTv, item, position);
        bindChildClick(holder, R.id.goldExchangeRecommend, item, position);
    }

    /**
     * Only stores the flag; rows already on screen change when they are next bound.
     */
    public void setHideAction(boolean hideAction) {
        this.hideAction = hideAction;
    }
}
