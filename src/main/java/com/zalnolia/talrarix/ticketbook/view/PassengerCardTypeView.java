/*
 * A field that shows the passenger's chosen membership card company and mirrors its card number
 * into a separate MemberCardLayout. bind loads the card list from PassengerModel and selects
 * either the model's chosen card or, when no id is chosen, the first card. refreshContent stores
 * the card's ffcompanyCode in the tag and shows its configured name. Tapping opens
 * DialogCardTypeFragment, and the pick returns through onCardSelected. bind must run before a tap,
 * since it supplies the activity, listener and list.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogCardTypeFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.layout.MemberCardLayout;
import com.zalnolia.talrarix.model.PassengerModel;

import listener.AirEditTextListener;

import java.util.ArrayList;

public class PassengerCardTypeView extends ConstraintLayout {


    /**
     * Supplied by bind and written in refreshContent; refreshContent only reaches it when a card
     * is selected, which happens in bind or after a tap.
     */
    private MemberCardLayout memberCardLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    private AirEditTextListener listener;
    private AppCompatActivity activity;

    private ArrayList<PassengerModel.CardInfosBean> cardInfos;
    private PassengerModel.CardInfosBean selectedCard;

    public PassengerCardTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The listener is notified with an empty string, so it learns that something changed but gets
     * no value.
     */
    private void onCardSelected(PassengerModel.CardInfosBean card) {
        this.selectedCard = card;
        refreshContent();

        if (listener != null) {
            listener.onContentChanged("");
        }


    }

    /**
     * Looks at the displayed name, so the "CA" fallback name set in bind also counts as content.
     */
    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }


    public void refreshContent() {
        // A missing card or a blank company code leaves the previous tag, text and card number
        // unchanged.
        if (selectedCard == null || TextHelper.isBlankOrNull(selectedCard.getFfcompanyCode()))
            return;
        String type = selectedCard.getFfcompanyCode();
        setTag(type);

        // The visible name comes from app config keyed by the company code, for example "CA" gives
        // whatever name config holds for "CA".
        String text = AppConfigHolder.getAppConfig().getCardTypeName(type);
        tv_content.setText(text);
        memberCardLayout.setInputText(StringUtils2.toSafeString(selectedCard.getFfcardNo()));
    }



    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_passenger_card_type, this);
        ButterKnife.bind(this, view);
        // The background goes on the inflated root, which is this view because inflate attached to
        // this.
        view.setBackgroundResource(R.drawable.shape_b_gray_bg);
        tv_title.setText(context.getString(R.string.I13));

    }

    public void bind(AppCompatActivity activity, PassengerModel passengerModel, MemberCardLayout memberCardLayout) {
        this.activity = activity;
        // Throws ClassCastException unless the activity implements AirEditTextListener.
        this.listener = (AirEditTextListener) activity;
        this.memberCardLayout = memberCardLayout;

        this.cardInfos = passengerModel.getCardInfos();

        String selectFFCardId = passengerModel.getSelectFFCardId();
        if (ListUtils.isNotEmpty(cardInfos)) {
            // With no chosen id the first card is used; otherwise the model's own chosen card info
            // is used.
            if (TextHelper.isBlankOrNull(selectFFCardId)) {
                selectedCard = cardInfos.get(0);
            } else {
                selectedCard = passengerModel.getSelectFFCardInfo();
            }
            refreshContent();
        } else {
            // With no cards the tag falls back to "CA" and the name is shown, but selectedCard
            // stays null and memberCardLayout is not touched.
            setTag("CA");
            String text = AppConfigHolder.getAppConfig().getCardTypeName("CA");
            tv_content.setText(text);
        }


    }

    /**
     * Returns the company code from the tag, "CA" when the list is empty, or null before bind.
     */
    public String getCardType() {
        return (String) getTag();
    }

    public String getContentText() {
        return tv_content.getText().toString();
    }

    /**
     * Changes only the visible text; the tag and selectedCard keep their values.
     */
    public void setContentText(String text) {
        tv_content.setText(text);
    }

    public String getSelectId() {
        // Returns an empty string rather than null when no card is selected.
        return selectedCard != null ? selectedCard.getId() : "";
    }

    @OnClick()
    public void onClick() {
        ViewUtils.hideKeyboard(activity);
        // The current selection is passed so the dialog can start from it.
        DialogCardTypeFragment.show(activity, cardInfos, selectedCard, this::onCardSelected);


    }

    public PassengerCardTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
