/*
 * Binds message-center entries (MessageModel) to list rows, filling in the text fields, an
 * optional image, a category tag chosen by the numeric message type, and one button per jump name.
 * The adapter has two modes, switched by setSelectMode. In select mode, tapping a deletable row
 * flips that item's select flag and updates the external delete button's enabled state. Otherwise,
 * row taps and jump-button taps are passed to the JumpListener. The selection flag is stored on
 * each MessageModel, so it survives row recycling and rebinding.
 */
package com.zalnolia.talrarix.unility.message.center.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.MessageModel;

import app.imageload.ImageLoader;

/**
 * Keeps mode and callback state that every bound row reads, so changing it only affects rows after
 * they are rebound.
 */
public class MessageCenterAdapter extends CommonAdapter<MessageModel> {

    /**
     * The delete button belongs to the hosting screen; this adapter only turns its enabled state
     * on or off as rows are selected.
     */
    private final TextView deleteButton;

    public MessageCenterAdapter(AppCompatActivity activity, TextView deleteButton) {
        this.activity = activity;
        this.deleteButton = deleteButton;
    }

    /**
     * Defaults to 0, so the unread mark stays hidden until setPageType(4) is called.
     */
    private int pageType;

    private AppCompatActivity activity;
    /**
     * While this is null, row taps outside select mode do nothing and jump buttons get no click
     * action.
     */
    private JumpListener jumpListener;
    private boolean selectMode;

    /**
     * Shared by the row and the long-description text, and reads selectMode when the tap happens
     * rather than when the row was bound.
     */
    private void onItemClick(MessageModel item, RecyclerHolder holder, View view) {
        // In select mode, rows whose ifDel does not contain "1" ignore taps completely, so they
        // can never become selected.
        if (selectMode && StringUtils.containsText(item.getIfDel(), "1")) {
            item.setSelect(!item.isSelect());
            // Updates the icon in place, so this toggle does not need a rebind.
            setCheckImage(item.isSelect(), holder.getImageView(R.id.image_select));
            // Selecting an item guarantees at least one selection, so the button is enabled
            // without counting.
            if (item.isSelect()) {
                deleteButton.setEnabled(true);
            } else {
                // Deselecting needs a full count over the adapter data. For example, with three
                // items selected, deselecting one leaves 2 and the button stays enabled;
                // deselecting the last leaves 0 and disables it.
                int selectSize = 0;
                for (MessageModel model : getData()) {
                    if (model.isSelect()) {
                        selectSize++;
                    }
                }
                deleteButton.setEnabled(selectSize > 0);
            }
        } else if (!selectMode && jumpListener != null && item.getJumpList().size() > 0) {
            // A plain row tap acts like tapping the first jump button. A row with an empty jump
            // list does nothing.
            jumpListener.onJump(holder, item, (String) item.getJumpList().get(0));
        }
    }

    /**
     * Only attached as a listener while the row is bound outside select mode with a non-null
     * listener.
     */
    private void onJumpClick(RecyclerHolder holder, MessageModel item, String jumpName, View view) {
        jumpListener.onJump(holder, item, jumpName);
    }

    /**
     * 添加跳转按钮
     **/
    private void bindJumpButtons(RecyclerHolder holder, MessageModel item, int position) {
        LinearLayout containerLayout = holder.getLinearLayout(R.id.layout_container);
        // Holders are recycled, so buttons from the previously bound item must be cleared first;
        // otherwise they would pile up.
        containerLayout.removeAllViews();
        for (String jumpName : item.getJumpList()) {
            // Inflated without attaching so the container's layout params are applied, then added
            // explicitly on the next line.
            TitleContentLayout itemView = (TitleContentLayout) LayoutInflater.from(holder.getContext()).inflate(R.layout.item_simple_text, containerLayout, false);
            containerLayout.addView(itemView);
            // Each button captures its own jumpName, so the listener receives the name of the
            // button that was tapped.
            if (!selectMode && jumpListener != null) {
                itemView.setOnClickListener(v -> onJumpClick(holder, item, jumpName, v));
            } else {
                // In select mode or without a listener, the buttons are given no action.
                itemView.setOnClickListener(null);
            }
            // Several jump names share the same title resource. Names not listed keep whatever
            // title the inflated layout provides.
            switch (jumpName) {
                case "bookTicket":
                    itemView.setTitleText(2131821142);
                    break;
                case "fwggSkip":
                    itemView.setTitleText(2131826118);
                    break;
                case "qryRefundApplyDetail":
                    itemView.setTitleText(2131826127);
                    break;
                case "tripDetail":
                    itemView.setTitleText(2131822840);
                    break;
                case "couponReminder":
                    itemView.setTitleText(2131826118);
                    break;
                case "JTHD":
                    itemView.setTitleText(2131822835);
                    break;
                case "sign":
                case "sign2021":
                    itemView.setTitleText(2131825677);
                    break;
                case "dynamicDetail":
                    itemView.setTitleText(2131826121);
                    break;
                case "lowPriceRemind":
                    itemView.setTitleText(2131826118);
                    break;
                case "mileageInvalid":
                    itemView.setTitleText(2131822301);
                    break;
                case "carbonDonationTrip":
                    itemView.setTitleText(2131822566);
                    break;
                case "paySeatDetail":
                    itemView.setTitleText(2131826136);
                    break;
                case "checkin":
                    itemView.setTitleText(2131822290);
                    break;
                case "miaosha":
                    itemView.setTitleText(2131826118);
                    break;
                case "loungeInfo":
                    itemView.setTitleText(2131826123);
                    break;
                //跳转订单详情页面参数
                case "orderDetail":
                    itemView.setTitleText(2131826127);
                    break;
                case "webview":
                    itemView.setTitleText(2131826118);
                    break;
                case "checkedInSuccess":
                    itemView.setTitleText(2131821919);
                    break;
                case "flightChange":
                    itemView.setTitleText(2131826121);
                    break;
                case "delayBaggage":
                    itemView.setTitleText(2131822298);
                    break;
                case "payBaggageDetail":
                    itemView.setTitleText(2131826127);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs for every bound row, so each view property is set again here, including the hidden or
     * default branches, to override state left by a recycled holder.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void convertItem(RecyclerHolder holder, MessageModel item, int position) {
        // 页面类型 4 时按已读标记显示角标
        if (pageType == 4) {
            // The mark shows only on page type 4 and only when ifRead matches "1".
            holder.setVisibility(R.id.text_unread_mark, StringUtils.contentEquals2(item.getIfRead(), "1") ? View.VISIBLE : View.GONE);
        }else {
            // This branch is needed so a recycled holder from a type-4 binding does not keep its
            // mark visible.
            holder.setVisibility(R.id.text_unread_mark, View.GONE);
        }
        // The image view is hidden when imgurl is empty or null.
        holder.setVisibility(R.id.img_head, StringUtils.isEmptyOrNull(item.getImgurl()) ? View.GONE : View.VISIBLE);
        // The image path from the item is appended to a fixed base address.
        ImageLoader.getInstance().loadSimple(holder.getContext(), "https://m.airline.example:9062" + item.getImgurl(), holder.getImageView(R.id.img_head));
        holder.setText(R.id.text_date, item.getMsgTime());
        holder.setText(R.id.text_title, item.getMsgTitle());
        holder.setVisibility(R.id.text_short_desc, StringUtils.isEmptyOrNull(item.getMsgLittleTitle()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.text_short_desc, item.getMsgLittleTitle());
        // Long content is rendered with link handling, using the activity passed to the
        // constructor.
        TextLinkUtils.getInstance().setDefaultLinkText(activity, holder.getTextView(R.id.text_long_desc), item.getMsgContent());
        // Set visible before the switch so that type 200 can hide it; a recycled row that showed a
        // type 200 item is restored by this line.
        holder.setVisibility(R.id.text_long_desc, View.VISIBLE);
        // Each known type sets a tag text and a background. Types not listed leave both as the
        // layout or an earlier binding left them.
        switch (item.getMsgTypeIdNew()) {
            case 100:
                holder.setTextResource(R.id.text_flag, 2131822935);
                holder.setBackgroundResource(R.id.text_flag, 2131231310);
                break;
            case 200:
                holder.setTextResource(R.id.text_flag, 2131823253);
                holder.setBackgroundResource(R.id.text_flag, 2131231311);
                // Type 200 is the only case that hides the long description.
                holder.setVisibility(R.id.text_long_desc, View.GONE);
                break;
            case 701:
                holder.setTextResource(R.id.text_flag, 2131820682);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_yellow_gradient);
                break;
            case 700:
                holder.setTextResource(R.id.text_flag, 2131823432);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_yellow_gradient);
                break;
            case 300:
                holder.setTextResource(R.id.text_flag, 2131821662);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_blue_gradient);
                break;
            case 901:
                holder.setTextResource(R.id.text_flag, 2131822894);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_blue_gradient);
                break;
            case 800:
                holder.setTextResource(R.id.text_flag, 2131825887);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_green_gradient);
                break;
            case 400:
                holder.setTextResource(R.id.text_flag, 2131823163);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_blue_gradient);
                break;
            case 600:
                holder.setTextResource(R.id.text_flag, 2131820634);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_blue_gradient);
                break;
            case 500:
                holder.setTextResource(R.id.text_flag, 2131820838);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_blue_gradient);
                break;
            case 902:
                holder.setTextResource(R.id.text_flag, 2131822860);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_blue_gradient);
                break;
            case 903:
                holder.setTextResource(R.id.text_flag, 2131822340);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_blue_gradient);
                break;
            case 900:
                holder.setTextResource(R.id.text_flag, 2131823833);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_blue_gradient);
                break;
            case 904:
                holder.setTextResource(R.id.text_flag, 2131821987);
                holder.setBackgroundResource(R.id.text_flag, R.drawable.btn_corner_right_blue_gradient);
                break;
            default:
                break;
        }
        //添加跳转按钮
        bindJumpButtons(holder, item, position);
        //选择按钮
        holder.setEnabled(R.id.image_select, StringUtils.contentEquals2(item.getIfDel(), "1"));
        // The select icon appears only in select mode, but it is still bound below so it shows the
        // correct state once the mode switches.
        holder.setVisibility(R.id.image_select, selectMode ? View.VISIBLE : View.GONE);
        // A single listener covers both the whole row and the long-description text, so taps on
        // the body text follow the same select-or-jump rule.
        View.OnClickListener onClickListener = view -> onItemClick(item, holder, view);
        holder.setOnClickListener(R.id.text_long_desc, onClickListener);
        holder.setItemOnClickListener(onClickListener);
        // Deletable rows show their current selection state. Other rows always show the disabled
        // icon, whatever isSelect holds.
        if (StringUtils.contentEquals2(item.getIfDel(), "1")) {
            setCheckImage(item.isSelect(), holder.getImageView(R.id.image_select));
        } else {
            holder.setImageResource(R.id.image_select, R.drawable.ic_round_select_disable);
        }

    }

    /**
     * Used both at bind time and on tap, so the icon always matches the item's select flag.
     */
    private void setCheckImage(boolean select, ImageView imageView) {
        if (select) {
            imageView.setImageResource(R.drawable.ic_round_select_on);
        } else {
            imageView.setImageResource(R.drawable.ic_round_select_off);
        }
    }

    @Override
    protected int getLayoutId3() {
        // Row layout inflated by CommonAdapter for each holder.
        return R.layout.item_message;
    }

    /**
     * Only the value 4 changes behaviour, by enabling the unread mark. It takes effect on rows
     * bound after this call.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Rows already bound keep the jump-button listeners decided at their last bind until they are
     * rebound.
     */
    public void setJumpListener(JumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // A full rebind is needed so every row's select icon visibility, jump-button listeners and
        // tap behaviour follow the new mode. Item select flags and the delete button are not reset
        // here.
        notifyDataSetChanged();
    }

    /**
     * Invoked for a jump button tap with that button's name, and for a row tap with the item's
     * first jump name.
     */
    public interface JumpListener {
        void onJump(RecyclerHolder holder, MessageModel item, String jumpName);
    }
}
