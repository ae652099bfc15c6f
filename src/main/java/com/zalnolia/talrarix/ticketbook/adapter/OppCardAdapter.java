/*
 * Lists a passenger's frequent-flyer cards and marks the card whose id matches selectedCardId with
 * a check icon and a highlighted background. The selection is held only in selectedCardId. The
 * constructor sets it, and selectCard changes it and refreshes all rows so the old and new rows
 * both redraw.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

public class OppCardAdapter extends BaseQuickAdapter<PassengerModel.CardInfosBean, BaseViewHolder> {

    private Activity activity;
    /**
     * When this is blank or null, no card is shown as checked.
     */
    private String selectedCardId;

    public OppCardAdapter(Activity activity, @Nullable List data, String selectedCardId) {
        super(R.layout.item_opp_card, data);
        this.activity = activity;
        this.selectedCardId = selectedCardId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PassengerModel.CardInfosBean item) {
        final TextView mOppCardTv = helper.getView(R.id.tv_opp_card);
        final RelativeLayout mCardLayout = helper.getView(R.id.rl_card);
        final ImageView mSelectedStatusImg = helper.getView(R.id.iv_selected);

        String cardName;
        // Without a company code, the card's own company-code name is shown. Otherwise the name is
        // looked up in the airline list of the app configuration.
        if (TextHelper.isBlankOrNull(item.getFfcompanyCode())) {
            cardName = item.getFfcompanyCodeName();
        } else {
            // 根据卡公司code获取卡公司名称
            cardName = AppConfigHolder.getAppConfig().getAirlineName(item.getFfcompanyCode());
        }
        String cardNo = StringUtils2.toSafeString(item.getFfcardNo());
        if (TextHelper.isBlankOrNull(cardNo)) {
            mOppCardTv.setText(cardName);
        } else {
            // 卡公司名称与卡号按html格式显示
            String cardContent = String.format(activity.getString(R.string.text_card_format), cardName, cardNo);
            mOppCardTv.setText(Html.fromHtml(cardContent));
        }
        // 选中的卡显示勾选状态
        if (TextHelper.isBlankOrNull(selectedCardId) || !TextHelper.contentEquals3(selectedCardId, item.getId())) {
            mSelectedStatusImg.setImageResource(0);
            mCardLayout.setBackgroundResource(R.drawable.shape_solid_white_r2_border_gray97_1);
        } else {
            mSelectedStatusImg.setImageResource(R.drawable.icon_circle_checked);
            mCardLayout.setBackgroundResource(R.color.colorIce);
        }
    }

    /**
     * 选中指定位置的卡
     *
     * @param adapterPosition 卡所在位置
     */
    public void selectCard(int adapterPosition) {
        // adapterPosition indexes the data list directly and must be within its size. The new id
        // replaces any earlier selection.
        final PassengerModel.CardInfosBean model = getData().get(adapterPosition);
        selectedCardId = model.getId();
        notifyDataSetChanged();
    }
}
