/*
 * Renders one card model as a tile. bindModel stores the action listener, applies the
 * state-dependent look first, and then fills the value, balance, card number and gift flag.
 * Several setters branch on whether tv_see_detail is visible, so setDetailVisibility should run
 * before bindModel for the text to match the mode. The card number is kept as the tag of
 * tv_content, and the delay and order buttons read it back to pass it to the listener.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.label.LabelTextView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;

import app.passenger.CodeTypes;

@NBSInstrumented
public class EcardCardView extends ConstraintLayout {
    @BindView(R.id.iv_bg_ecard)
    ImageView iv_bg_ecard;
    @BindView(R.id.tv_ecard_title)
    TextView tv_ecard_title;
    @BindView(R.id.tv_see_detail)
    TextView tv_see_detail;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_title)
    TextView tv_content_title;
    @BindView(R.id.tv_account_money)
    MarqueeTextView tv_account_money;
    @BindView(R.id.tv_apply_delay)
    TextView tv_apply_delay;
    @BindView(R.id.tv_give_flag)
    TextView tv_give_flag;
    @BindView(R.id.tv_see_order)
    TextView tv_see_order;
    @BindView(R.id.label_view)
    LabelTextView label_view;
    @BindView(R.id.iv_pause_status)
    ImageView iv_pause_status;

    /**
     * May stay null; onClick checks it before each call.
     */
    private CardActionListener listener;

    public EcardCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EcardCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * With the detail link visible, the content is the plane_symbol string, the value and, on a
     * new line, the date, so value X and date Y give symbol + "X\nY". Otherwise only Y is shown.
     */
    private void setCardValue(String cardValue, String cardValidateDate) {
        if (tv_see_detail.getVisibility() == VISIBLE) {
            tv_content.setText(getContext().getString(R.string.plane_symbol) + cardValue + "\n" + cardValidateDate);
        } else {
            tv_content.setText(cardValidateDate);
        }
    }

    /**
     * Maps the state string to the label text, pause icon, background, gift text color and delay
     * button. A state matching none of the four branches, including null, leaves the label empty
     * and gets the normal look.
     */
    private void updateCardState(String state, String cardType, boolean showOrder) {
        @DrawableRes int stateIconRes = 0;
        @DrawableRes int backgroundRes;
        @ColorRes int textColor;
        boolean isApplyDelay = false;
        String stateString = "";

        // Active cards get the enable-pause icon only when the detail link is not visible.
        if (TextHelper.contentEquals3(state, "ACTIVED") && tv_see_detail.getVisibility() != VISIBLE) {
            stateIconRes = R.drawable.enable_pause;
        }

        // Only EXPIRED turns on the delay button; USED_UP, DESTROYED and LOCKED get a label but no
        // delay.
        if (TextHelper.contentEquals3(state, "USED_UP")) {
            isApplyDelay = false;
            stateString = getContext().getString(R.string.message_card_state_expired);
        } else if (TextHelper.contentEquals3(state, "EXPIRED")) {
            isApplyDelay = true;
            stateString = getContext().getString(R.string.message_card_state_period);
        } else if (TextHelper.contentEquals3(state, "DESTROYED")) {
            stateString = getContext().getString(R.string.message_card_state_dead);
        } else if (TextHelper.contentEquals3(state, "LOCKED")) {
            stateIconRes = R.drawable.eticket_pasuse;
            // a locked card keeps its raw state as the label text
            stateString = state;
        }

        // An empty label marks a usable card. The label is made INVISIBLE, so it keeps its space,
        // and the background and gift color depend on whether isCode0E accepts the card type. Any
        // labelled state instead gets the disabled background and grey text.
        if (TextHelper.isBlankOrNull(stateString)) {
            label_view.setVisibility(INVISIBLE);

            if (CodeTypes.isCode0E(cardType)) {
                backgroundRes = R.drawable.activity_card_small_yellow;
                textColor = R.color.color_CF9930;
            } else {
                backgroundRes = R.drawable.activity_card_small_blue;
                textColor = 2131100021;
            }
        } else {
            backgroundRes = R.drawable.ecard_bg_disable;
            textColor = R.color.color_a6a6a6;

            label_view.setText(stateString);
            label_view.setVisibility(VISIBLE);
        }

        // A zero resource is not applied; the icon is hidden instead, so on a reused view an
        // earlier image stays set but is not shown.
        if (stateIconRes != 0) {
            iv_pause_status.setImageResource(stateIconRes);
        }
        iv_pause_status.setVisibility(stateIconRes != 0 ? VISIBLE : INVISIBLE);

        // The delay button and the order button's style both follow isApplyDelay, so an expired
        // card shows the delay button and an order button with the alternate color and background.
        tv_apply_delay.setVisibility(isApplyDelay ? VISIBLE : INVISIBLE);
        iv_bg_ecard.setBackgroundResource(backgroundRes);
        tv_give_flag.setTextColor(ContextCompat.getColor(getContext(), textColor));

        setCardType(cardType);

        @ColorRes int orderTextColor = R.color.white;
        @DrawableRes int orderBg = R.drawable.request_and_state_bg;
        if (isApplyDelay) {
            orderTextColor = R.color.color_FF7161;
            orderBg = R.drawable.apply_and_map_bg;
        }
        tv_see_order.setTextColor(ContextCompat.getColor(getContext(), orderTextColor));
        tv_see_order.setBackgroundResource(orderBg);
        // Whether the order button shows depends only on the caller's flag, not on the state.
        tv_see_order.setVisibility(showOrder ? VISIBLE : GONE);
    }

    /**
     * Detail mode uses the carry-ID label; otherwise it uses the charge label and also sets
     * tv_content_title. The label and the symbol-prefixed balance fill e_ticket_summary, which is
     * parsed as HTML.
     */
    private void setAccountMoney(String accountMoney) {
        String content;
        if (tv_see_detail.getVisibility() == VISIBLE) {
            content = getContext().getString(R.string.e_card_pay_title_carryID);
        } else {
            content = getContext().getString(R.string.message_string_ecardCharge);
            tv_content_title.setText(getContext().getString(R.string.e_card_pay_title_currentDate));
        }

        String text = String.format(getContext().getString(R.string.e_ticket_summary), content, getContext().getString(R.string.plane_symbol) + accountMoney);
        tv_account_money.setText(Html.fromHtml(text));
    }

    /**
     * Stored as a tag for onClick; a null number reaches the listener as null.
     */
    private void setCardNo(String cardNo) {
        tv_content.setTag(cardNo);
    }

    /**
     * isCode0E chooses which of the two title strings is shown.
     */
    private void setCardType(String cardType) {
        String cardTypeName = CodeTypes.isCode0E(cardType) ? getContext().getString(R.string.e_gold_card) : getContext().getString(R.string.e_card);
        tv_ecard_title.setText(cardTypeName);
    }

    private void setGiveView(boolean isGive) {
        tv_give_flag.setVisibility(isGive ? VISIBLE : GONE);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ecard_list_card, this);
        ButterKnife.bind(this, view);

    }

    /**
     * Returns this so the call can be chained; it takes View visibility constants such as VISIBLE
     * or GONE.
     */
    public EcardCardView setDetailVisibility(int visibility) {
        tv_see_detail.setVisibility(visibility);
        return this;
    }

    /**
     * The listener is replaced on every bind, so a reused tile reports to the caller that bound it
     * last. updateCardState also sets the title through setCardType.
     */
    public void bindModel(ECardActiviteModel activiteModel, CardActionListener listener, boolean showOrder) {

        this.listener = listener;

        updateCardState(activiteModel.state, activiteModel.cardType, showOrder);

        setCardValue(activiteModel.cardValue, activiteModel.expiredTime);
        setAccountMoney(activiteModel.balance);
        setCardNo(activiteModel.cardNo);
        setGiveView(activiteModel.isGived());
    }

    /**
     * Both buttons pass the card number read from tv_content's tag, and nothing happens if no
     * listener was bound.
     */
    @OnClick({R.id.tv_apply_delay, R.id.tv_see_order})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_apply_delay:
                if (null != listener) {
                    listener.onApplyDelayClick((String) tv_content.getTag());
                }
                break;
            case R.id.tv_see_order:
                if (null != listener) {
                    listener.onSeeOrderClick((String) tv_content.getTag());
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface CardActionListener {
        void onApplyDelayClick(String cardNo);

        void onSeeOrderClick(String cardNo);
    }

}
