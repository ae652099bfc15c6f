/*
 * Dialog that collects a companion's ID number and ticket number for a transit-hotel booking and
 * reports them through OnPassengerAddListener. The static show method passes in the traveller, the
 * hotel booking and the listener. bindContent then connects both input layouts back to this
 * fragment, and onContentChanged enables the add button only while both inputs are valid. On add,
 * an ID that matches the traveller's own certificate number or any companion already on the
 * booking is rejected; otherwise both values go to the listener.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.fragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TicketNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.AccompanierModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;

import listener.AirEditTextListener;

@NBSInstrumented
public class QuaviZoAddPassengerFragment extends BaseDialogFragment implements AirEditTextListener {

    private TravelModel travelModel;
    @BindView(R.id.ilIdNumber)
    IDNumberLayout ilIdNumber;
    @BindView(R.id.ilTicketNumber)
    TicketNumberLayout ilTicketNumber;
    @BindView(R.id.btnAdd)
    AirButton btnAdd;
    private OnPassengerAddListener listener;
    private QuaviZoModel hotelModel;

    private void setTravelModel(TravelModel travelModel) {
        this.travelModel = travelModel;
    }

    /**
     * The three models are kept in plain fields rather than fragment arguments and are set here
     * before showIn; onClick later reads travelModel and hotelModel.
     */
    public static QuaviZoAddPassengerFragment show(AppCompatActivity activity, TravelModel model, QuaviZoModel hotelModel, OnPassengerAddListener listener) {
        QuaviZoAddPassengerFragment fragment = new QuaviZoAddPassengerFragment();
        fragment.setTravelModel(model);
        fragment.setHotelModel(hotelModel);
        fragment.setListener(listener);
        fragment.showIn(activity, QuaviZoAddPassengerFragment.class.getSimpleName());
        return fragment;
    }

    private void setHotelModel(QuaviZoModel hotelModel) {
        this.hotelModel = hotelModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transit_hotel_add_passenger;
    }

    @Override
    protected void bindContent() {
        ilIdNumber.setRightIcon(ResourceUtils.getDrawable2(R.drawable.icon_form_add_highlighted));
        ilIdNumber.setAirEditTextListener(this);
        ilTicketNumber.setAirEditTextListener(this);
    }

    @Override
    public void onContentChanged(String message) {
        // Both input layouts report here (see bindContent), so the button follows both: a valid ID
        // with an empty ticket number leaves it disabled.
        btnAdd.setEnabled(ilIdNumber.isInputValid() && ilTicketNumber.isInputValid());
    }

    @OnClick({R.id.flTopClose, R.id.tvCancel, R.id.vBack, R.id.btnAdd})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.flTopClose:
            case R.id.tvCancel:
            case R.id.vBack:
                dismiss();
                break;
            case R.id.btnAdd:
                // validateAllShowingErrors runs before the listener check, so errors still appear
                // when no listener is set; with a null listener a valid tap does nothing.
                if (ViewTags.validateAllShowingErrors(ilIdNumber, ilTicketNumber) && listener != null) {
                    // The traveller cannot be added as their own companion
                    if (StringUtils.contentEquals(travelModel.getCertid(), ilIdNumber.getInputText().toString())) {
                        ToastUtils.showToast(getString(R.string.birthday_cant_be_self));
                        return;
                    }
                    // Each companion already on the booking is compared with the raw input text
                    // through StringUtils.contentEquals; a null or empty list skips the loop.
                    if (hotelModel.getAccompaniers() != null && hotelModel.getAccompaniers().size() > 0) {
                        for (AccompanierModel model : hotelModel.getAccompaniers()) {
                            if (StringUtils.contentEquals(model.getAccompanierCertNo(), ilIdNumber.getInputText().toString())) {
                                ToastUtils.showToast(getString(R.string.passenger_already_exist2));
                                return;
                            }
                        }
                    }
                    // The dialog is not dismissed here and stays open unless the caller, which got
                    // the fragment back from show, dismisses it.
                    listener.onPassengerAdded(ilIdNumber.getInputText().toString(), ilTicketNumber.getInputText().toString());
                }
                break;
        }
    }

    public void setListener(OnPassengerAddListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the entered ID and ticket numbers only after both duplicate checks pass.
     */
    public interface OnPassengerAddListener {
        void onPassengerAdded(String idNumber, String ticketNumber);
    }
}
