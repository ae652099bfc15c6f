/*
 * Shows a bottom dialog that offers a cabin upgrade. It is built from a price response and a flag
 * that chooses either the discounted or the regular upsell offer. show103 packs both into the
 * arguments and attaches the listener. bindContent reads them back to fill the button label, price
 * line and refund remarks, then creates the presenter. Tapping the action button gathers trip,
 * cabin and passenger values into a request for PricePresenter.queryCountPrice. Its answer arrives
 * in showPrice, goes to the listener and closes the dialog, while the close icon and outside area
 * only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedFixedHalfScrolView;
import com.zalnolia.talrarix.model.ticket_book.TicketBookUpsellModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.UpgradeRemarkModel;
import com.zalnolia.talrarix.ticketbook.viewholder.UpgradeViewHoler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.input.TicketPriceView;

import app.ticket.presenter.PricePresenter;

@NBSInstrumented
public class DialogUpgradeFragment extends MvpDialogFragment<PricePresenter> implements TicketPriceView {

    @BindView(R.id.btn_handle_now)
    Button btn_handle_now;
    @BindView(R.id.tv_cabin_fee)
    TextView tv_cabin_fee;
    @BindView(R.id.tv_cabin_remark_des)
    TextView tv_cabin_remark_des;
    @BindView(R.id.grid_layout)
    NestedFixedHalfScrolView grid_layout;

    /**
     * Receives the recalculated price when the presenter answers. It may be null, in which case
     * showPrice only dismisses the dialog.
     */
    private UpgradeListener listener;

    /**
     * The keyboard is hidden first so it does not stay over the bottom dialog. The listener is
     * attached before showing, so it is already set when a price comes back.
     */
    public static void show103(AppCompatActivity activity, boolean isUpsellDiscount, TicketPriceRespModel priceModel, UpgradeListener listener) {
        ViewUtils.hideKeyboard(activity);
        DialogUpgradeFragment fragment = new DialogUpgradeFragment();
        fragment.setArguments(fragment.buildArguments(activity, priceModel, isUpsellDiscount));
        fragment.setListener(listener);
        fragment.showIn(activity, DialogUpgradeFragment.class.getSimpleName());
    }

    /**
     * Adds a refund-rule row to the scroll container only when refounText has entries; an empty
     * list leaves the container unchanged. The view holder fills the inflated row from the model
     * and the international flag.
     */
    private void addRemarkView(UpgradeRemarkModel upsellDesc, String isInterNational) {
        if (ListUtils.isNotEmpty(upsellDesc.refounText)) {
            View view = View.inflate(hostActivity, R.layout.item_upgrade_refund, null);
            new UpgradeViewHoler(view, upsellDesc, isInterNational);
            grid_layout.addView(view);
        }
    }

    /**
     * Starts from the host activity's intent extras, so keys read later must already be present
     * there. These include flightTrips, flightCabins, cabinNextSelectInfo, isInterNational,
     * goSearchId and the passenger counts. Only priceModel and isUpsellDiscount are added here.
     */
    public Bundle buildArguments(AppCompatActivity activity, TicketPriceRespModel priceModel, boolean isUpsellDiscount) {
        Bundle extras = activity.getIntent().getExtras();
        extras.putSerializable("priceModel", priceModel);
        extras.putBoolean("isUpsellDiscount", isUpsellDiscount);
        return extras;
    }

    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upgrade;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.DialogBottomAnimation;
        Bundle extras = getArguments();
        boolean isUpsellDiscount = extras.getBoolean("isUpsellDiscount", false);
        // A missing isInterNational falls back to "0", the same default onClick uses when it
        // chooses the request flag.
        String interNational = extras.getString("isInterNational", "0");
        TicketPriceRespModel respModel = (TicketPriceRespModel) extras.getSerializable("priceModel");
        PelraVelModel cabinModel = (PelraVelModel) getArguments().getSerializable("cabinNextSelectInfo");

        TicketBookUpsellModel upsellModel;
        UpgradeRemarkModel upsellRemarkModel;
        String cabin_name;
        // The discount path takes both the offer and the remark from the discount fields and makes
        // the remark text visible. The regular path takes the cabin name from cabinNextSelectInfo
        // instead of the offer and leaves the remark view as the layout sets it.
        if (isUpsellDiscount) {
            upsellModel = respModel.upsellBeanDiscount;
            upsellRemarkModel = respModel.upsellDescDiscount;
            tv_cabin_remark_des.setText(ObjectUtils.toSafeString(upsellRemarkModel.remarkNew));
            tv_cabin_remark_des.setVisibility(View.VISIBLE);
            // The cabin label is the name followed by the class in parentheses, so name "A" with
            // class "B" gives "A(B)".
            cabin_name = upsellModel.cabinName() + "(" + ObjectUtils.toSafeString(upsellModel.cabinClassName()) + ")";
        } else {
            upsellModel = respModel.upsellBean;
            upsellRemarkModel = respModel.upsellDesc;
            cabin_name = cabinModel.cabinName + "(" + ObjectUtils.toSafeString(cabinModel.cabinClassName) + ")";
        }

        // Japanese and Korean put the cabin label before the upgrade wording, giving "A(B)" plus
        // that text. Every other locale puts the wording first.
        if (LocaleUtils.isJapaneseLocale() || LocaleUtils.isKoreanLocale()) {
            btn_handle_now.setText(cabin_name + getString(R.string.order_cabin_upgrade));
        } else {
            btn_handle_now.setText(getString(R.string.order_cabin_upgrade) + cabin_name);
        }

        // Without an offer the fee line is set from an empty string. Otherwise differencePrice is
        // put into the format string, which is parsed as HTML.
        String price = "";
        if (upsellModel != null) {
            price = String.format(getString(R.string.order_cabin_upgrade_price), ObjectUtils.toSafeString(upsellModel.differencePrice));
        }
        tv_cabin_fee.setText(Html.fromHtml(price));
        if (upsellRemarkModel != null) {
            addRemarkView(upsellRemarkModel, interNational);
        }
        // The presenter is created only after the views are filled, and onClick calls it.
        presenter = new PricePresenter();
    }

    @Override
    public void showPrice(TicketPriceRespModel respModel) {
        // Called by the presenter with the recalculated price. The dialog closes whether or not a
        // listener was set.
        if (listener != null) {
            listener.onUpgraded(respModel);
        }
        dismiss();
    }

    @OnClick({R.id.iv_dialog_close, R.id.btn_handle_now, R.id.dialog_container_dismiss})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_dialog_close:
            case R.id.dialog_container_dismiss:
                dismiss();
                break;
            case R.id.btn_handle_now:
                Bundle extras = getArguments();
                Map<String, Object> params = new HashMap<>();

                // Both lists come from the host intent extras. Only their first, outbound entry is
                // used, so each must hold at least one element.
                List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) extras.getSerializable("flightTrips");
                List<PelraVelModel> flightCabins = (List<PelraVelModel>) extras.getSerializable("flightCabins");

                PelraVelModel goCabinModel = flightCabins.get(0);
                TicketFlightInfoModel flightInfoModel = flightTrips.get(0);
                PelraVelModel cabinModel = (PelraVelModel) extras.getSerializable("cabinNextSelectInfo");

                List<TicketFlightSegModel> segList = flightInfoModel.flightSegmentList;
                TicketFlightSegModel goFirstSeg = segList.get(0);
                // userTravels runs from the first segment's departure to the last segment's
                // arrival. With one segment, both come from that same segment.
                TicketFlightSegModel goLastSeg = segList.get(segList.size() - 1);
                String isInterNational = extras.getString("isInterNational", "0");
                params.put("searchId", extras.getString("goSearchId", ""));
                // flag is "1" when isInterNational is "0" and "2" for any other value.
                params.put("flag", "0".equals(isInterNational) ? "1" : "2");
                params.put("iszj", ObjectUtils.toDisplayNumber(goCabinModel.iszj));
                params.put("moreZjDesc", ObjectUtils.toSafeString(cabinModel.moreZjDesc));
                params.put("nextIszj", ObjectUtils.toDisplayNumber(cabinModel.iszj));
                // index defaults to the next cabin's index. In the discount case it is replaced by
                // upsellIndex, but only when a discount offer exists.
                params.put("index", cabinModel.index);
                if (extras.getBoolean("isUpsellDiscount", false)) {
                    TicketPriceRespModel priceModel = (TicketPriceRespModel) getArguments().getSerializable("priceModel");
                    TicketBookUpsellModel upsellBeanDiscount = priceModel.upsellBeanDiscount;
                    if (upsellBeanDiscount != null) {
                        params.put("index", upsellBeanDiscount.upsellIndex);
                    }
                }
                params.put("timestamp", System.currentTimeMillis());
                params.put("classDesc", ObjectUtils.toSafeString(cabinModel.classDesc));
                params.put("userTravels", "go:" + goFirstSeg.flightDep + "-" + goLastSeg.flightArr);
                params.put("adt", extras.getString("adtNumber", ""));
                params.put("cnn", extras.getString("childNumber", ""));
                params.put("inf", extras.getString("infNumber", ""));
                params.put("smeNo", UserSession.getSmeNo());
                // The result returns through showPrice, which hands it to the listener and
                // dismisses.
                presenter.queryCountPrice(params);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface UpgradeListener {
        void onUpgraded(TicketPriceRespModel respModel);
    }

}
