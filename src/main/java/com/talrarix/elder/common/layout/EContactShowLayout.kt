/*
 * Shows a vertical block of contact rows for a contact, a phone number, an email and a memo.
 * setContactInfo fills each row and hides any row whose value is null or empty, so only the
 * supplied details take up space.
 */
package com.talrarix.elder.common.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.util.inflater as layoutInflater
import app.util.TextFormatUtils.maskCenter
import com.talrarix.elder.databinding.LayoutEContactShowBinding

/**
 * 通过人信息显示
 */
class EContactShowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutEContactShowBinding

    init {
        // Vertical orientation stacks the inflated rows one under another.
        orientation = VERTICAL
        binding = LayoutEContactShowBinding.inflate(layoutInflater, this, true)
    }

    fun setContactInfo(
        code: Int,
        contact: String?,
        phoneLabel: String?,
        phone: String?,
        maskPhone: Boolean = false,
        email: String? = null,
        memo: String? = null
    ) {
        binding.apply {
            tlContactShowContact.setTextText(contact)
            tlContactShowContact.isVisible = !contact.isNullOrEmpty()

            // When maskPhone is set, maskCenter turns the number into its display form, and the
            // label is passed along unchanged.
            tlContactShowPhone.setPhone(
                phoneLabel, if (maskPhone) maskCenter(phone) else phone
            )
            // Visibility tests the raw phone value, so a number that is present still shows when
            // masking is on.
            tlContactShowPhone.isVisible = !phone.isNullOrEmpty()

            tlContactShowEmail.setTextText(email)
            tlContactShowEmail.isVisible = !email.isNullOrEmpty()

            tlContactShowMemo.setTextText(memo)
            tlContactShowMemo.isVisible = !memo.isNullOrEmpty()
        }
    }
}
