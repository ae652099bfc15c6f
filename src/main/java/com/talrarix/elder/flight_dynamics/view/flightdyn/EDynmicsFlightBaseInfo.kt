/*
 * A ConstraintLayout-based view over the LayoutEEndCityBinding layout that runs its bindContent
 * extension on the binding as the last step of construction.
 */
package com.talrarix.elder.flight_dynamics.view.flightdyn

import android.content.Context
import android.util.AttributeSet
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEEndCityBinding

class EDynmicsFlightBaseInfo : BaseConstraintLayout<LayoutEEndCityBinding> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.bindContent()
    }

    fun LayoutEEndCityBinding.bindContent() {
        TODO("Not yet implemented")
    }
}
