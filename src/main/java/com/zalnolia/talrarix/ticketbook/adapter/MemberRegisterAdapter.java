/*
 * Lists passengers with a name, a passenger-type badge and a registration status label.
 * getPassengerCategory maps each passenger to a number from 1 to 5. setPassengerTypeLabel turns
 * that number into the label's text, color, icon and tag. A tap on the label is exposed as a child
 * click, so the host can read the tag.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.model.PassengerModel;

import app.passenger.FlagChecks;

import java.util.List;

public class MemberRegisterAdapter extends BaseQuickAdapter<PassengerModel, BaseViewHolder> {

    public MemberRegisterAdapter(@Nullable List data) {
        super(R.layout.item_member_register, data);
    }

    /**
     * The checks run in a fixed order, so earlier rules win: a child type gives 5, then an infant
     * type or an age of 13 or under gives 4, then a CA card gives 2, then registration info gives
     * 3, and anything else gives 1. For example, a 30-year-old adult with both a CA card and
     * register info gets 2, while a 12-year-old with a CA card gets 4.
     */
    public static int getPassengerCategory(PassengerModel item) {
        // 是否已绑定 CA 会员卡
        boolean hasFFCard = false;
        // A card list with no cards leaves hasFFCard false. Only an exact "CA" company code
        // counts.
        if (ListUtils.isNotEmpty(item.getCardInfos())) {
            for (PassengerModel.CardInfosBean card : item.getCardInfos()) {
                if (TextHelper.contentEquals3(StringUtils2.toSafeString(card.getFfcompanyCode()), "CA")) {
                    hasFFCard = true;
                    break;
                }
            }
        }

        String realPassengerType = item.getRealPassengerType();
        boolean isInfant = FlagChecks.isInfant(realPassengerType);
        boolean isChild = FlagChecks.isChild(realPassengerType);
        // The age is measured from the ticket-booking birthday to the current date.
        int currentAge = DateUtils.calculateAge(item.getTicketBookBirthday(), DateUtils.getCurrentDate());
        boolean registerInfo = item.getRegisterModel() != null;

        if (isChild) {
            return 5; // 不能预订（儿童）
        } else if (isInfant || currentAge <= 13) {
            return 4; // 不能预订（婴儿或小于等于13岁）
        } else if (hasFFCard) {
            return 2; // 大于13岁成人已绑定 CA 会员卡
        } else if (registerInfo) {
            return 3; // 大于13岁成人已有注册信息
        }
        return 1; // 大于13岁成人，未绑定 CA 会员卡且无注册信息
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerModel item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPassengerType = helper.getView(R.id.tv_passenger_type);
        TextView tvRegisterStatus = helper.getView(R.id.tv_register_status);

        String ticketName = item.getTicketName();
        tvName.setText(ticketName);

        String passengerStatus = item.getRealPassengerType();
        ViewUtils3.setStatusStyle(tvPassengerType, passengerStatus);

        int type = getPassengerCategory(item);
        setPassengerTypeLabel(tvRegisterStatus, type);

        // Registers the status label as a child click, so taps reach the adapter's item-child
        // click listener instead of the row click.
        helper.addOnClickListener(R.id.tv_register_status);
    }

    /**
     * 设置乘客类型标签的样式
     *
     * @param textView    标签控件
     * @param passengerId 乘客类型
     */
    public void setPassengerTypeLabel(TextView textView, int passengerId) {
        // Cases 1 to 5 each assign text, icon and color. Only cases 4 and 5 remove the right-hand
        // icon.
        String text = "";
        int drawableRight = R.drawable.icon_member_register_tag_order;
        int bgColor = 0;
        switch (passengerId) {
            case 1: // 大于13岁成人，未绑定CA会员卡且无注册信息
                text = mContext.getString(R.string.text_order_success);
                drawableRight = R.drawable.icon_member_register_tag_order;
                bgColor = R.color.colorIce67;
                break;
            case 2: // 大于13岁成人已绑定 CA 会员卡
                text = mContext.getString(R.string.text_been_bound);
                drawableRight = R.drawable.icon_member_register_tag_order;
                bgColor = R.color.colorGrey4f;
                break;
            case 3: // 大于13岁成人已有注册信息
                text = mContext.getString(R.string.text_can_book);
                drawableRight = R.drawable.icon_member_register_tag_order;
                bgColor = R.color.colorBlueF7;
                break;
            case 4: // 婴儿 or 小于等于13岁
            case 5: // 儿童
                text = mContext.getString(R.string.text_can_not_book);
                drawableRight = 0;
                bgColor = R.color.colorGrey4f;
                break;
        }

        textView.setText(text);
        // The tag is a Boolean that is true only for categories 1 and 3. It stays on the view, so
        // it can be read when the label is clicked.
        textView.setTag(passengerId == 1 || passengerId == 3);
        // bgColor is applied as the text color, not as a background.
        textView.setTextColor(ContextCompat.getColor(mContext, bgColor));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0);
    }
}
