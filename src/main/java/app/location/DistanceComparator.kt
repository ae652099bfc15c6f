/*
 * Orders location models by ascending distance, and turns a null string into an empty one.
 */
package app.location

import com.talrarix.base.model.common.LocationModel

class DistanceComparator : Comparator<LocationModel> {
    override fun compare(o1: LocationModel, o2: LocationModel): Int = if (o1.distance > o2.distance) 1 else if (o1.distance < o2.distance) -1 else 0
    companion object {
        fun orEmpty(s: String?): String = s ?: ""
    }
}
