/*
 * Binds passengers to rows. Each row shows the name, a marker when isSelf is "1", and two nested
 * lists: the passenger's identity documents and their cards. The nested adapters are created once
 * per row and reused on later binds, and only their data is replaced. The card list is hidden when
 * there are no cards. Touches inside either nested list are also passed to the outer row view, so
 * the row still reacts when the touch lands on its inner lists. A one-shot layout listener limits
 * the name width around the self marker and the delete area.
 */
package com.zalnolia.talrarix.personcenter.common.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.PassengerModel;

/**
 * {@link com.zalnolia.talrarix.model.PassengerModel} list adapter
 */
public class PassengerAdapter extends CommonAdapter<PassengerModel> {

    /**
     * The lint check is suppressed because the nested lists get touch listeners that forward
     * events to the row without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convertItem(final RecyclerHolder holder, PassengerModel data, int position) {
        // Measured widths are needed, so the cap is computed in a global layout callback that
        // removes itself on its first call.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Unlike the tick in the other adapters, the self marker's width is subtracted
                // without a visibility check. A GONE marker measures 0 wide, so the result is the
                // same.
                int maxWidth = DeviceUtils.getRealScreenWidth(holder.getActivity()) - holder.getView(R.id.tv_your).getWidth() - holder.getView(R.id.cl_delete).getWidth() - DensityUtils.dpToPx(52.0F);
                holder.getTextView(R.id.tv_passenger_name).setMaxWidth(maxWidth);
            }
        });

        // The display name puts the joined native name, when present, before the Latin name, which
        // is written as last/first. For example, native "CN", last "L" and first "F" give "CN
        // L/F". With an empty first name the text is just "CN L".
        String name = data.getCnLastName() + data.getCnFirstName();
        String toShow;
        if (StringUtils.isNotEmpty(data.getFirstName())) {
            toShow = data.getLastName() + "/" + data.getFirstName();
        } else {
            toShow = data.getLastName();
        }
        if (StringUtils.isNotEmpty(name)) {
            toShow = name + " " + toShow;
        }
        holder.setText3(R.id.tv_passenger_name, toShow);

        // Any isSelf value other than "1", including null, hides the marker.
        holder.setVisibility3(R.id.tv_your, StringUtils.contentEquals2(data.getIsSelf(), "1") ? View.VISIBLE : View.GONE);
        bindViewClick(holder, holder.getView(R.id.cl_delete), data, position);
        // The touch listener is reassigned on every bind so it captures the current holder.
        RecyclerView rvIdentity = holder.getRecyclerView(R.id.rv_identity);
        rvIdentity.setOnTouchListener((v, event) -> touchIdentityList(holder, v, event));
        IdentityAdapter identityAdapter;
        // A recycled row already holds an IdentityAdapter, so it is reused rather than replaced.
        // The cast relies on only IdentityAdapter ever being set on this list.
        if (rvIdentity.getAdapter() != null) {
            identityAdapter = (IdentityAdapter) rvIdentity.getAdapter();
        } else {
            identityAdapter = new IdentityAdapter();
            rvIdentity.setAdapter(identityAdapter);
        }
        // The model is handed over before the data is set, so the nested adapter has its passenger
        // in place before its rows bind.
        identityAdapter.setPassengerModel(data);
        identityAdapter.setData2(data.getIdentityInfos());

        RecyclerView rvCard = holder.getRecyclerView(R.id.rv_frequent_flyer);
        rvCard.setOnTouchListener((v, event) -> touchCardList(holder, v, event));

        // The card list shows only when cardInfos is non-null and non-empty. Otherwise it is GONE
        // and its adapter keeps its previous data.
        if (data.getCardInfos() != null && data.getCardInfos().size() > 0) {
            rvCard.setVisibility(View.VISIBLE);
            CardAdapter cardAdapter;
            if (rvCard.getAdapter() != null) {
                cardAdapter = (CardAdapter) rvCard.getAdapter();
            } else {
                cardAdapter = new CardAdapter();
                rvCard.setAdapter(cardAdapter);
            }
            cardAdapter.setData2(data.getCardInfos());
        } else {
            rvCard.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId3() {
        return R.layout.item_passenger_info_list;
    }

    /**
     * Renders one identity document per row. Its title and number go into a TitleContentLayout
     * with the number masked at the tail. The row is turned red with an error icon when a non-"C"
     * document's validity date is earlier than today.
     */
    public static class IdentityAdapter extends CommonAdapter<PassengerModel.IdentityInfosBean> {
        /**
         * Set by the outer adapter on every bind before the identity list data is replaced.
         */
        private PassengerModel passengerModel;

        public void setPassengerModel(PassengerModel passengerModel) {
            this.passengerModel = passengerModel;
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.item_identification_info_list;
        }

        @Override
        protected void convertItem(final RecyclerHolder holder, PassengerModel.IdentityInfosBean data, int position) {
            TitleContentLayout tcl = holder.getTitleContentLayout(R.id.tcl_title_content);
            tcl.setTitleAndContent(data.getIdentityName(), TextHelper.maskTail(data.getIdentityNo()));
            // The invalid label is hidden on every bind, whatever the document's kind or date.
            holder.setVisibility3(R.id.tv_invalid, View.GONE);
            // Kind "C" is never flagged, whatever its date.
            if (StringUtils.contentEquals2(data.getIdentityKind(), "C")) {
                holder.setVisibility3(R.id.iv_error, View.GONE);
                tcl.setTitleAndContentColor(R.color.black, R.color.black);
            } else {
                if (StringUtils.isNotEmpty(data.getIdentityValidDate())) {
                    // compareDayStrings returning 0 or more keeps the row black. This covers a
                    // date equal to today as well as a later one. Only a date that compares below
                    // today turns the row red.
                    if (DateUtils.compareDayStrings(data.getIdentityValidDate(), DateUtils.getCurrentDate()) >= 0) {
                        holder.setVisibility3(R.id.iv_error, View.GONE);
                        tcl.setTitleAndContentColor(R.color.black, R.color.black);
                    } else {
                        holder.setVisibility3(R.id.iv_error, View.VISIBLE);
                        tcl.setTitleAndContentColor(R.color.red_more, R.color.red_more);
                    }
                } else {
                    // A missing validity date is not treated as expired.
                    holder.setVisibility3(R.id.iv_error, View.GONE);
                    tcl.setTitleAndContentColor(R.color.black, R.color.black);
                }
            }
        }
    }

    // item_card_info_list
    public static class CardAdapter extends CommonAdapter<PassengerModel.CardInfosBean> {


        @Override
        protected int getLayoutId3() {
            return R.layout.item_card_info_list;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, PassengerModel.CardInfosBean data, int position) {
            // The card number is shown through maskMiddleDigits with its flag set to true, next to
            // the company name.
            holder.getTitleContentLayout(R.id.tcl_title_content).setTitleAndContent(data.getFfcompanyCodeName(), TextHelper.maskMiddleDigits(data.getFfcardNo(), true));
        }
    }

    /**
     * Forwards the touch to the row view so the row gets the gesture too. Returning false lets the
     * nested list handle the same event as well.
     */
    private static boolean touchIdentityList(RecyclerHolder holder, View v, MotionEvent event) {
        holder.itemView.onTouchEvent(event);
        return false;
    }

    /**
     * Same forwarding as for the identity list, applied to the card list.
     */
    private static boolean touchCardList(RecyclerHolder holder, View v, MotionEvent event) {
        holder.itemView.onTouchEvent(event);
        return false;
    }
}
