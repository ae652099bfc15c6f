/*
 * A single-form delegate adapter for entering a name and a ticket number. Edits to either field
 * re-evaluate the submit button, and a click packs both inputs into a registration map that is
 * handed to submitCallback.
 */
package com.zalnolia.talrarix.travelservice.extra_package.adapter;

import android.view.View;
import android.widget.Button;

import com.talrarix.base.model.user.UserInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

public class TravelNoDataAdapter extends BaseDelegateAdapter<String> {
    private SubmitCallback submitCallback;

    @Override
    protected void bindItem(BaseViewHolder holder, int position, int type) {
        AirEnglishNumberEditText etName = holder.getView(R.id.aet_name);
        AirNumberEditText etTicketNumber = holder.getView(R.id.aet_ticket_number);
        Button btnSubmit = holder.getView(R.id.btn_submit);
        // Both listeners ignore the changed text and recheck both fields, so after any edit the
        // button reflects the state of both fields together.
        etName.setAirEditTextListener(content -> onCertIdChanged(btnSubmit, etName, etTicketNumber, content));
        etTicketNumber.setAirEditTextListener(content -> onTicketChanged(btnSubmit, etName, etTicketNumber, content));
        btnSubmit.setOnClickListener(v -> onSubmitClick(etName, etTicketNumber, v));
    }

    private void onCertIdChanged(Button btnSubmit, AirEnglishNumberEditText etName, AirNumberEditText etTicketNumber, String content) {
        updateButtonState(btnSubmit, etName, etTicketNumber);
    }

    private void onTicketChanged(Button btnSubmit, AirEnglishNumberEditText etName, AirNumberEditText etTicketNumber, String content) {
        updateButtonState(btnSubmit, etName, etTicketNumber);
    }

    private void onSubmitClick(AirEnglishNumberEditText etName, AirNumberEditText etTicketNumber, View v) {
        submitRegister(etName.getContentText(), etTicketNumber.getContentText());
    }

    private void updateButtonState(Button btnSubmit, AirEnglishNumberEditText etName, AirNumberEditText etTicketNumber) {
        // Enabled only when the name field has input and the ticket number passes its own validity
        // check.
        btnSubmit.setEnabled(etName.hasInput() && etTicketNumber.isContentValid());
    }

    private void submitRegister(String certId, String ticketNumber) {
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        // registerType is fixed at 14, and ticketNumber and certId come from the two fields, with
        // certId taken from the name field's text. userId is added only when a user session
        // exists, so a guest submit carries three keys.
        map.put("registerType", "14");
        map.put("ticketNumber", ticketNumber);
        map.put("certId", certId);
        if (userInfo != null) {
            map.put("userId", userInfo.getUserId());
        }
        submitCallback.onSubmit(map);
    }

    @Override
    public int getItemViewType(int position) {
        // The form row uses the single view type 0.
        return 0;
    }

    protected TravelNoDataAdapter() {
        super(null, null, 0, null);
    }

    public interface SubmitCallback {
        void onSubmit(Map<String, Object> data);
    }
}
