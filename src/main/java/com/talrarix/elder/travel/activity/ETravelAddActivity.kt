/*
 * Lets the user look up itineraries by a voucher that is either an ID number (type "0"), picked
 * from the credential screen and returned through onActivityResult, or a ticket number (type "1"),
 * typed in directly. The selector and the voucher field share the showType key, and
 * updateVoucherNumberState rewires the field's listeners, input type and end icon whenever that
 * key changes. Pressing the button joins the field's prefix and text and passes them with the type
 * to the presenter's fetchTravelList. The presenter then calls showHomeTravels, which lists every
 * returned trip in one alert dialog.
 */
package com.talrarix.elder.travel.activity

import android.content.Intent
import androidx.core.content.ContextCompat
import app.util.LocaleHelper
import app.util.getFormattedString
import app.util.getString2
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.common.SelectorModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.person_center.CredentialInfoModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.databinding.ActivityETravelAddBinding
import com.talrarix.elder.person_center.credential.activity.ECredentialActivity
import com.talrarix.elder.travel.presenter.TravelAddPresenter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import travel.view.HomeTravelView

@NBSInstrumented
class ETravelAddActivity : BaseEActivity<TravelAddPresenter, ActivityETravelAddBinding>(),
    HomeTravelView {

    override fun isHelperEnabled(): Boolean = LocaleHelper.isCnLocale || LocaleHelper.isHkLocale

    override fun ActivityETravelAddBinding.onBindingCreated() {
        binding.toolbarModel = ToolbarModel(binding.getString2(R.string.add_itinerary))

        TextLayout.bindButtonState(
            binding.btnGetTrip,
            binding.tlVoucherNumber
        )
    }

    override fun ActivityETravelAddBinding.onBindingReady() {

        // Keys "0" and "1" must match the showType values that updateVoucherNumberState checks.
        binding.slVoucherType.selectorModels = (
            arrayListOf(
                SelectorModel("0", getString(R.string.id_number)),
                SelectorModel("1", getString(R.string.ticket)),
            )
        )
        // Starts the selector on the field's current type so the two agree before any change.
        binding.slVoucherType.selectorKey = binding.tlVoucherNumber.showType
        // On each selection the key is copied back to the field, falling back to "0" when no key
        // is set, and then the field is rewired for that type.
        binding.slVoucherType.setTextListener { _, _ ->
            binding.tlVoucherNumber.showType = binding.slVoucherType.selectorKey ?: "0"

            updateVoucherNumberState(binding)
        }

        // Keeps the button's enabled state in step with the field's validity after every text
        // change.
        binding.tlVoucherNumber.setTextListener { textLayout, value ->
            binding.btnGetTrip.isEnabled = textLayout.isValid()
        }

        // Wires the field once for its starting type, because the selector listener only runs on
        // later changes.
        updateVoucherNumberState(binding)

        binding.btnGetTrip.setOnClickListener {
            // The prefix goes directly in front of the text, so prefix "AB" with text "123" sends
            // "AB123".
            val passengerNo = binding.tlVoucherNumber.prefixTextString + binding.tlVoucherNumber.textString
            presenterInstance.fetchTravelList(
                binding.tlVoucherNumber.showType,
                passengerNo
            )
        }

        // Starts the credential screen without a request code, so onActivityResult does not fill
        // the field from this launch.
        binding.promptView.urlClickListener = { _, _ ->
            ECredentialActivity.start(self())
        }

        getString(R.string.string_e_speech_travel_add).also { sendToHelper(it) }
    }

    /**
     * Any showType other than "0" or "1" leaves the field's listeners, input type and icon
     * unchanged.
     */
    private fun updateVoucherNumberState(binding: ActivityETravelAddBinding) {
        if (binding.tlVoucherNumber.showType == "0") {
            binding.tlVoucherNumber.setOnClickListener {
                ECredentialActivity.start(self(), REQUEST_SELECTOR_CERTIFICATE)
            }
            // click listener of text.
            binding.tlVoucherNumber.setTextClickListener {
                ECredentialActivity.start(self(), REQUEST_SELECTOR_CERTIFICATE)
            }

            // Input type 0 (TYPE_NULL) blocks keyboard entry, so an ID can only come from the
            // picker.
            binding.tlVoucherNumber.textView.inputType = 0
            binding.tlVoucherNumber.setEndIcon(
                ContextCompat.getDrawable(
                    self(),
                    R.drawable.icon_e_right_arrow
                )
            )
        } else if (binding.tlVoucherNumber.showType == "1") {

            // Clears the picker listeners set for type "0", so taps no longer open the credential
            // screen after switching.
            binding.tlVoucherNumber.setOnClickListener(null)
            // click listener of text.
            binding.tlVoucherNumber.setTextClickListener(null)

            binding.tlVoucherNumber.isClickable = false
            // Input type 1 is TYPE_CLASS_TEXT, which allows typing plain text.
            binding.tlVoucherNumber.textView.inputType = 1
            binding.tlVoucherNumber.isEditable = true
            binding.tlVoucherNumber.setEndIcon(null)
        }
    }

    /**
     * Builds one formatted line per trip from its departure date and "departure-arrival" city
     * pair, and appends the lines back to back. An empty list shows a dialog with an empty
     * message.
     */
    override fun showHomeTravels(travels: ArrayList<HomeTravelModel>) {
        val stringBuilder: StringBuilder = StringBuilder()
        travels.forEach {
            val departureDate = it.DEPARTUREDATE
            val departureLocation = "${it.departureCityText}-${it.arrivalCityText}"
            val tipString = getFormattedString(R.string.trip_has_been_added, departureDate, departureLocation)
            stringBuilder.append(tipString)
        }

        DialogAlert.showDialogWithCallback(self(), DialogModel(stringBuilder.toString()), null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECTOR_CERTIFICATE) {
            // A result with no data intent, for example after backing out, leaves the field
            // unchanged.
            data ?: return
            val certificateModel: CredentialInfoModel? =
                data.getParcelableExtra("data")
            // A missing credential or a null ID sets the field to an empty string.
            binding.tlVoucherNumber.setTextText(certificateModel?.credentialID ?: "")
        }
    }

    companion object {
        /**
         * Shared by both picker launches and by the check in onActivityResult.
         */
        private const val REQUEST_SELECTOR_CERTIFICATE = 111
    }
}
