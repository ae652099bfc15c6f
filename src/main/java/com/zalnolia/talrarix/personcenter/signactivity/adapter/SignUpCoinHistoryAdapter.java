/*
 * Binds a coin history list with two row kinds: type-1 rows show a month heading with its reward
 * and spending totals, and type-2 rows show one coin entry with its name, date and signed amount.
 * The constructor maps each item type to its layout, and convert hands every row to bindItem.
 * setDisplayType picks which totals the month rows show and redraws the whole list.
 */
package com.zalnolia.talrarix.personcenter.signactivity.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.sign.SignUpCoinHistroyModel;

import java.util.List;

/**
 * Function :   1:月份显示
 * * <p>
 * 2:详细信息
 */

public class SignUpCoinHistoryAdapter extends BaseMultiItemQuickAdapter<SignUpCoinHistroyModel, BaseViewHolder> {

    public SignUpCoinHistoryAdapter(List<SignUpCoinHistroyModel> data) {
        super(data);
        addItemType(1, R.layout.item_signup_coin_month);
        addItemType(2, R.layout.item_signup_coin_details);
    }

    /**
     * Starts at INCOME_EXPEND, so both totals show until setDisplayType picks another mode. Values
     * other than the three constants set no description text.
     */
    private int displayType = 0;

    private static final int INCOME_EXPEND = 0;
    private static final int ONLY_INCOME = 1;
    private static final int ONLY_EXPEND = 2;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpCoinHistroyModel item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, SignUpCoinHistroyModel item) {

        switch (item.getItemType()) {
            case 1://月份显示
                // OPERMONTH must hold at least six characters, and the fifth and sixth are read as
                // the month. A "07" there becomes 7 after toInt, so the leading zero is dropped.
                helper.setText(R.id.tv_signup_coin_month, StringUtils.toInt(item.getOPERMONTH().substring(4, 6)) + mContext.getString(R.string.month_string));
                switch (displayType) {
                    case INCOME_EXPEND:
                        helper.setText(R.id.tv_signup_coin_desc
                                , mContext.getString(R.string.rewards) + "：" + item.getINCOME() + "  " + mContext.getString(R.string.spending) + "："
                                        + item.getEXPEND());
                        break;
                    case ONLY_INCOME:
                        helper.setText(R.id.tv_signup_coin_desc
                                , mContext.getString(R.string.rewards) + "：" + item.getINCOME());
                        break;
                    case ONLY_EXPEND:
                        helper.setText(R.id.tv_signup_coin_desc
                                , mContext.getString(R.string.spending) + "：" + item.getEXPEND());
                        break;
                }
                break;
            case 2://详细信息
                helper.setText(R.id.tv_signup_coin_name, item.getRULE_NAME())
                        .setText(R.id.tv_signup_coin_date, item.getOPERDATE());
                // Only a COINTYPE of exactly "1" counts as income. Any other value, null included,
                // goes to the spending branch with the price view selected.
                if ("1".equals(item.getCOINTYPE())) {
                    helper.getView(R.id.tv_coin_history_price).setSelected(false);
                    helper.setText(R.id.tv_coin_history_price, "+" + item.getCOMMNUM());
                } else {
                    helper.getView(R.id.tv_coin_history_price).setSelected(true);
                    // Any minus sign in COMMNUM is stripped before one is prefixed, so both 5 and
                    // -5 show as "-5".
                    helper.setText(R.id.tv_coin_history_price, "-" + String.valueOf(item.getCOMMNUM()).replace("-", ""));
                }
                break;
        }
    }
}
