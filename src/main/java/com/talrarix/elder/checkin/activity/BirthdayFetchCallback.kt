/*
 * Function object that copies the birthday of the first fetched person into model, then asks the
 * activity to validate the age with the stored dialog callback.
 */
package com.talrarix.elder.checkin.activity

import app.callback3.DialogCallback
import com.talrarix.base.model.checkin.PersonModel

internal class BirthdayFetchCallback(
    private val model: PersonModel,
    private val activity: EBaseCheckInSeatActivity<*>,
    private val callback: DialogCallback
) : (ArrayList<*>) -> Unit {
    override fun invoke(list: ArrayList<*>) {
        onBirthdayFetched(list)
    }
    fun onBirthdayFetched(list: ArrayList<*>) {
        // An empty list throws IndexOutOfBoundsException; a non-PersonModel first element throws
        // ClassCastException.
        model.birthday = (list.get(0) as PersonModel).birthday
        activity.validateAge(model, callback)
    }
}
