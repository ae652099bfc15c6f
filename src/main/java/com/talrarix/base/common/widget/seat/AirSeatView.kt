/*
 * Seat-map container that nests a NestedScrollView inside itself, with a FrameLayout inside that,
 * and places a SeatView in the FrameLayout. During construction it parses a built-in seat-map JSON
 * with Gson into a SeatParentModel and shows it with seat type "OLD". The scroll view and
 * container are created once and reused. Each showSeats call throws away the previous SeatView and
 * builds a new one, so only the latest map is referenced and displayed.
 */
package com.talrarix.base.common.widget.seat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.talrarix.base.model.seat.SeatParentModel
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Marks the class for the networkbench instrumentation agent, whose Gson wrapper is used in init.
 */
@NBSInstrumented
class AirSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Latest SeatView created by showSeats. It is null only until the first call, which init makes
     * during construction, and it is replaced on each later call.
     */
    private var seatView: SeatView? = null
    /**
     * Scroll view wrapping the seat container so that a map taller than this view can scroll
     * vertically; it is created once per instance.
     */
    private val scrollView = NestedScrollView(context)
    /**
     * Parent of whichever SeatView is current. These property initializers must stay above the
     * init block, because Kotlin runs initializers and init blocks in declaration order, and init
     * reaches seatContainer through showSeats.
     */
    private val seatContainer = FrameLayout(context)

    /**
     * Parses and shows the sample map first, then builds the chain this, scrollView,
     * seatContainer. Showing before attaching works because showSeats only touches seatContainer,
     * which already exists.
     */
    init {
        // Built-in sample seat map
        val jsonStr =
            "{\"tourClass\":\"Y\",\"rows\":[{\"rownum\":\"06\",\"row\":[{\"optional\":\"C\",\"seatNO\":\"6A\"},{\"optional\":\"C\",\"seatNO\":\"6B\"},{\"optional\":\"C\",\"seatNO\":\"6C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"C\",\"seatNO\":\"6D\"},{\"optional\":\"C\",\"seatNO\":\"6E\"},{\"optional\":\"C\",\"seatNO\":\"6F\"}]},{\"rownum\":\"07\",\"row\":[{\"optional\":\".\",\"seatNO\":\"7A\"},{\"optional\":\"C\",\"seatNO\":\"7B\"},{\"optional\":\"C\",\"seatNO\":\"7C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"C\",\"seatNO\":\"7D\"},{\"optional\":\"C\",\"seatNO\":\"7E\"},{\"optional\":\"C\",\"seatNO\":\"7F\"}]},{\"rownum\":\"08\",\"row\":[{\"optional\":\"*\",\"seatNO\":\"8A\"},{\"optional\":\"*\",\"seatNO\":\"8B\"},{\"optional\":\"*\",\"seatNO\":\"8C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\".\",\"seatNO\":\"8D\"},{\"optional\":\".\",\"seatNO\":\"8E\"},{\"optional\":\"*\",\"seatNO\":\"8F\"}]},{\"rownum\":\"09\",\"row\":[{\"optional\":\".\",\"seatNO\":\"9A\"},{\"optional\":\"*\",\"seatNO\":\"9B\"},{\"optional\":\".\",\"seatNO\":\"9C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\".\",\"seatNO\":\"9D\"},{\"optional\":\"*\",\"seatNO\":\"9E\"},{\"optional\":\".\",\"seatNO\":\"9F\"}]},{\"rownum\":\"10\",\"row\":[{\"optional\":\"*\",\"seatNO\":\"10A\"},{\"optional\":\"*\",\"seatNO\":\"10B\"},{\"optional\":\".\",\"seatNO\":\"10C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\".\",\"seatNO\":\"10D\"},{\"optional\":\".\",\"seatNO\":\"10E\"},{\"optional\":\".\",\"seatNO\":\"10F\"}]},{\"rownum\":\"11\",\"row\":[{\"exit\":\"E\",\"optional\":\"C\",\"seatNO\":\"11A\"},{\"exit\":\"E\",\"optional\":\"C\",\"seatNO\":\"11B\"},{\"exit\":\"E\",\"optional\":\"C\",\"seatNO\":\"11C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"exit\":\"E\",\"optional\":\"C\",\"seatNO\":\"11D\"},{\"exit\":\"E\",\"optional\":\"C\",\"seatNO\":\"11E\"},{\"exit\":\"E\",\"optional\":\".\",\"seatNO\":\"11F\"}]},{\"rownum\":\"12\",\"row\":[{\"exit\":\"E\",\"optional\":\" \",\"seatNO\":\"12A\"},{\"exit\":\"E\",\"optional\":\"C\",\"seatNO\":\"12B\"},{\"exit\":\"E\",\"optional\":\"C\",\"seatNO\":\"12C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"exit\":\"E\",\"optional\":\"C\",\"seatNO\":\"12D\"},{\"exit\":\"E\",\"optional\":\"C\",\"seatNO\":\"12E\"},{\"exit\":\"E\",\"optional\":\" \",\"seatNO\":\"12F\"}]},{\"rownum\":\"13\",\"row\":[{\"exit\":\"E\",\"optional\":\"C\",\"seatNO\":\"13A\"},{\"exit\":\"E\",\"optional\":\"*\",\"seatNO\":\"13B\"},{\"exit\":\"E\",\"optional\":\"*\",\"seatNO\":\"13C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"exit\":\"E\",\"optional\":\"*\",\"seatNO\":\"13D\"},{\"exit\":\"E\",\"optional\":\"*\",\"seatNO\":\"13E\"},{\"exit\":\"E\",\"optional\":\"C\",\"seatNO\":\"13F\"}]},{\"rownum\":\"14\",\"row\":[{\"optional\":\".\",\"seatNO\":\"14A\"},{\"optional\":\"*\",\"seatNO\":\"14B\"},{\"optional\":\"*\",\"seatNO\":\"14C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"C\",\"seatNO\":\"14D\"},{\"optional\":\"*\",\"seatNO\":\"14E\"},{\"optional\":\".\",\"seatNO\":\"14F\"}]},{\"rownum\":\"15\",\"row\":[{\"optional\":\".\",\"seatNO\":\"15A\"},{\"optional\":\"*\",\"seatNO\":\"15B\"},{\"optional\":\"*\",\"seatNO\":\"15C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"*\",\"seatNO\":\"15D\"},{\"optional\":\"*\",\"seatNO\":\"15E\"},{\"optional\":\".\",\"seatNO\":\"15F\"}]},{\"rownum\":\"##\",\"row\":[{\"optional\":\" \",\"seatNO\":\"##\"},{\"optional\":\" \",\"seatNO\":\"##\"},{\"optional\":\" \",\"seatNO\":\"##\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\" \",\"seatNO\":\"##\"},{\"optional\":\" \",\"seatNO\":\"##\"},{\"optional\":\" \",\"seatNO\":\"##\"}]},{\"rownum\":\"16\",\"row\":[{\"optional\":\".\",\"seatNO\":\"16A\"},{\"optional\":\"*\",\"seatNO\":\"16B\"},{\"optional\":\"*\",\"seatNO\":\"16C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"*\",\"seatNO\":\"16D\"},{\"optional\":\"*\",\"seatNO\":\"16E\"},{\"optional\":\"*\",\"seatNO\":\"16F\"}]},{\"rownum\":\"17\",\"row\":[{\"optional\":\".\",\"seatNO\":\"17A\"},{\"optional\":\"*\",\"seatNO\":\"17B\"},{\"optional\":\"*\",\"seatNO\":\"17C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"*\",\"seatNO\":\"17D\"},{\"optional\":\"*\",\"seatNO\":\"17E\"},{\"optional\":\"*\",\"seatNO\":\"17F\"}]},{\"rownum\":\"18\",\"row\":[{\"optional\":\".\",\"seatNO\":\"18A\"},{\"optional\":\"*\",\"seatNO\":\"18B\"},{\"optional\":\"*\",\"seatNO\":\"18C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"*\",\"seatNO\":\"18D\"},{\"optional\":\"*\",\"seatNO\":\"18E\"},{\"optional\":\"*\",\"seatNO\":\"18F\"}]},{\"rownum\":\"19\",\"row\":[{\"optional\":\".\",\"seatNO\":\"19A\"},{\"optional\":\"*\",\"seatNO\":\"19B\"},{\"optional\":\"*\",\"seatNO\":\"19C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"*\",\"seatNO\":\"19D\"},{\"optional\":\"*\",\"seatNO\":\"19E\"},{\"optional\":\"*\",\"seatNO\":\"19F\"}]},{\"rownum\":\"20\",\"row\":[{\"optional\":\"*\",\"seatNO\":\"20A\"},{\"optional\":\"*\",\"seatNO\":\"20B\"},{\"optional\":\"*\",\"seatNO\":\"20C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"*\",\"seatNO\":\"20D\"},{\"optional\":\"*\",\"seatNO\":\"20E\"},{\"optional\":\"*\",\"seatNO\":\"20F\"}]},{\"rownum\":\"21\",\"row\":[{\"optional\":\"*\",\"seatNO\":\"21A\"},{\"optional\":\"*\",\"seatNO\":\"21B\"},{\"optional\":\"*\",\"seatNO\":\"21C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"*\",\"seatNO\":\"21D\"},{\"optional\":\"*\",\"seatNO\":\"21E\"},{\"optional\":\"*\",\"seatNO\":\"21F\"}]},{\"rownum\":\"22\",\"row\":[{\"optional\":\".\",\"seatNO\":\"22A\"},{\"optional\":\"*\",\"seatNO\":\"22B\"},{\"optional\":\"*\",\"seatNO\":\"22C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"*\",\"seatNO\":\"22D\"},{\"optional\":\"*\",\"seatNO\":\"22E\"},{\"optional\":\"*\",\"seatNO\":\"22F\"}]},{\"rownum\":\"23\",\"row\":[{\"optional\":\"*\",\"seatNO\":\"23A\"},{\"optional\":\"*\",\"seatNO\":\"23B\"},{\"optional\":\"*\",\"seatNO\":\"23C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"*\",\"seatNO\":\"23D\"},{\"optional\":\"*\",\"seatNO\":\"23E\"},{\"optional\":\"*\",\"seatNO\":\"23F\"}]},{\"rownum\":\"24\",\"row\":[{\"optional\":\"*\",\"seatNO\":\"24A\"},{\"optional\":\"*\",\"seatNO\":\"24B\"},{\"optional\":\"*\",\"seatNO\":\"24C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"*\",\"seatNO\":\"24D\"},{\"optional\":\"*\",\"seatNO\":\"24E\"},{\"optional\":\"*\",\"seatNO\":\"24F\"}]},{\"rownum\":\"25\",\"row\":[{\"optional\":\"*\",\"seatNO\":\"25A\"},{\"optional\":\"*\",\"seatNO\":\"25B\"},{\"optional\":\"*\",\"seatNO\":\"25C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"*\",\"seatNO\":\"25D\"},{\"optional\":\"*\",\"seatNO\":\"25E\"},{\"optional\":\"*\",\"seatNO\":\"25F\"}]},{\"rownum\":\"26\",\"row\":[{\"optional\":\"*\",\"seatNO\":\"26A\"},{\"optional\":\"*\",\"seatNO\":\"26B\"},{\"optional\":\"*\",\"seatNO\":\"26C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"C\",\"seatNO\":\"26D\"},{\"optional\":\"C\",\"seatNO\":\"26E\"},{\"optional\":\"C\",\"seatNO\":\"26F\"}]},{\"rownum\":\"27\",\"row\":[{\"optional\":\"C\",\"seatNO\":\"27A\"},{\"optional\":\"C\",\"seatNO\":\"27B\"},{\"optional\":\"C\",\"seatNO\":\"27C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"C\",\"seatNO\":\"27D\"},{\"optional\":\"C\",\"seatNO\":\"27E\"},{\"optional\":\"C\",\"seatNO\":\"27F\"}]},{\"rownum\":\"28\",\"row\":[{\"optional\":\"C\",\"seatNO\":\"28A\"},{\"optional\":\"C\",\"seatNO\":\"28B\"},{\"optional\":\"C\",\"seatNO\":\"28C\"},{\"optional\":\".\",\"seatNO\":\"=\"},{\"optional\":\"C\",\"seatNO\":\"28D\"},{\"optional\":\"C\",\"seatNO\":\"28E\"},{\"optional\":\"C\",\"seatNO\":\"28F\"}]}],\"cols\":\"ABC=DEF\",\"planeType\":\"737\"}"

        // The keys tourClass, rows, cols and planeType at the top level, plus rownum, row, seatNO,
        // optional and exit inside each row, must match SeatParentModel's fields. Gson leaves
        // unmatched fields at their defaults. Malformed JSON would throw from the constructor.
        showSeats(NBSGsonInstrumentation.fromJson(Gson(), jsonStr, SeatParentModel::class.java), "OLD")
        addView(scrollView)
        // NestedScrollView accepts only one direct child, so the container is that child and seat
        // maps are swapped inside the container rather than in the scroll view.
        scrollView.addView(seatContainer)

    }

    /**
     * Replaces the map being shown with one built from seatParentModel. seatType reaches SeatView
     * as deviceSeatType, with isDevice fixed to false. The method adds and removes views directly,
     * so call it on the UI thread like any other view-hierarchy change.
     */
    fun showSeats(seatParentModel: SeatParentModel, seatType: String) {
        // Clears the previous SeatView first, so repeated calls never stack maps on top of each
        // other in the FrameLayout.
        seatContainer.removeAllViews()
        // A fresh SeatView for each call. The old one leaves both the hierarchy and the field, so
        // no state carries over between maps.
        seatView = SeatView(context)
        // The !! cannot fail here, because the field was assigned on the line above and nothing
        // runs in between.
        seatView!!.setSeatData(seatParentModel, isDevice = false, deviceSeatType = seatType)
        seatContainer.addView(seatView)
        // Queues a redraw of this view instead of drawing at once. The addView above already
        // requests its own layout pass for the new child.
        postInvalidate()
    }
}
