/*
 * Binds card list rows for the card screen: each row shows a background image, an optional price,
 * the card name, an optional title, passenger name, a card number chosen by card type, and the
 * validity end time. The card status given to the constructor is fixed for the adapter's lifetime
 * and goes with every row tap, together with that row's register number, into WelneDorActivity.
 */
package com.zalnolia.talrarix.personcenter.welnedor.adapter;

import android.view.View;
import android.widget.ImageView;

import app.imageload.ImageLoader;
import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.WelneDorModel;
import com.zalnolia.talrarix.personcenter.welnedor.activity.WelneDorActivity;

public class WelneDorAdapter extends CommonAdapter<WelneDorModel> {

    /**
     * Set once in the constructor and shared by every row; sent to the detail page on each tap.
     */
    private final int cardStatus;

    public WelneDorAdapter(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_equity_card;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, WelneDorModel item, int position) {
        // Uses the item's background image when it has one, otherwise a bundled default; both
        // loads pass the same value 7 so the two cases look alike.
        ImageView imageView = holder.getView(R.id.iv_card_bg);
        if (StringUtils.isNotEmpty(item.getXINJIANGBGIMAGE())) {
            ImageLoader.getInstance().loadTransformed(holder.getContext(), item.getXINJIANGBGIMAGE(), imageView,
                    7);
        } else {
            ImageLoader.getInstance().loadResource(holder.getContext(), R.drawable.img_card_classify_default,
                    imageView, 7);
        }
        holder.setVisibility3(R.id.iv_card_mark, View.VISIBLE);
        // A price that is missing or cannot be parsed counts as 0. When the price is greater than
        // 0 it is shown after the currency label at 0.7 relative size, for example "12.5" becomes
        // the label followed by 12.5.
        if (TextHelper.parseFloatOrZero(item.getPRODUCT_PRICE()) > 0) {
            holder.setVisibility3(R.id.tv_card_price, View.VISIBLE);
            holder.setText3(R.id.tv_card_price,
                    TextBuilderUtils.fromSequence(holder.getString5(R.string.value_cny))
                            .setRelativeSize(0.7F)
                            .setText(item.getPRODUCT_PRICE())
                            .build());
        } else {
            // INVISIBLE rather than GONE, so the row keeps its layout whether or not a price is
            // shown.
            holder.setVisibility3(R.id.tv_card_price, View.INVISIBLE);
        }
        holder.setText3(R.id.tv_card_tile, item.getCARDNAME());
        holder.setText3(R.id.layout_personal_info, item.getTITLENAME());
        // The title text is set first and its layout is then hidden when the title is empty or
        // null.
        holder.setGone(R.id.layout_personal_info, StringUtils.isEmptyOrNull(item.getTITLENAME()));
        // The name row is shown with its label only when a passenger name exists; otherwise it is
        // removed from the layout.
        if (StringUtils.isNotEmpty(item.getPASSENGER_NAME())) {
            holder.setText3(R.id.tv_personal_name,
                    holder.getString5(R.string.text_passenger_name) + "  " + item.getPASSENGER_NAME());
            holder.setVisibleAll(R.id.tv_personal_name);
        } else {
            holder.setGoneAll(R.id.tv_personal_name);
        }
        // Card type 10 shows the VIP number as it is; every other type shows the register number
        // through TextHelper.maskMiddle. Either row is hidden when its value is empty.
        if (item.getCARD_TYPE() == 10) {
            if (StringUtils.isNotEmpty(item.getVIP_CARD())) {
                holder.setText3(R.id.tv_person_card_num,
                        holder.getString5(R.string.text_vip_num) + "  " + item.getVIP_CARD());
                holder.setVisibleAll(R.id.tv_person_card_num);
            } else {
                holder.setGoneAll(R.id.tv_person_card_num);
            }
        } else {
            if (StringUtils.isNotEmpty(item.getREGISTER_NUMBER())) {
                holder.setText3(R.id.tv_person_card_num,
                        holder.getString5(R.string.text_account_number) + "  " + TextHelper
                                .maskMiddle(item.getREGISTER_NUMBER()));
                holder.setVisibleAll(R.id.tv_person_card_num);
            } else {
                holder.setGoneAll(R.id.tv_person_card_num);
            }
        }
        // The end time is put into the validity format string with two spaces in front.
        holder.setText3(R.id.tv_card_time,
                holder.getFormattedString(R.string.text_card_validity_time,
                        "  " + item.getCARD_END_TIME()));
        // Holders are reused, so the listener is set again on each bind to capture the current
        // item.
        holder.setItemOnClickListener(v -> openCardDetail(item, holder, v));
    }

    /**
     * Passes the adapter-wide card status and this row's register number, plus the item itself, to
     * the detail page.
     */
    private void openCardDetail(WelneDorModel item, RecyclerHolder holder, View v) {
        ResponseMap responseMap = ResponseMap.empty();
        responseMap.putInt("cardStatus", cardStatus);
        responseMap.putString("registerNumber", item.getREGISTER_NUMBER());
        WelneDorActivity.start(holder.getContext(), responseMap, item);
    }

    public int getCardStatus() {
        return cardStatus;
    }
}
