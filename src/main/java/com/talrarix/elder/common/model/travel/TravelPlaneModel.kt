/*
 * Plain immutable holders describe a plane entry as nullable strings plus nested lists: class
 * descriptions (each with seat and service lists) and program entries. Instances are only
 * constructed and read; no methods are declared.
 */
package com.talrarix.elder.common.model.travel

import java.io.Serializable

/**
 * Every property defaults to null, so callers may supply any subset of fields. Readers must
 * null-check each one, including both lists.
 */
data class TravelPlaneModel(val flightImgUrls: String? = null,
                            val flight_plane_image: String? = null,
                            val type: String? = null,
                            val planeModel: String? = null,
                            val cabinVRUrl: String? = null,
                            val classDesc: ArrayList<ClassModel>? = null,
                            val moveInfos: List<ProgramModel>? = null) {

    /**
     * Serializing a ClassModel also serializes its two lists, which works because SeatModel and
     * ServeModel implement Serializable too.
     */
    data class ClassModel(val level: String? = null,
                          val cls: String? = null,
                          val seatInfo: List<SeatModel>? = null,
                          val list: List<ServeModel>? = null): Serializable

    /**
     * All five fields are free-form strings, including both URL fields.
     */
    data class ProgramModel(val imageUrl: String? = null,
                            val label: String? = null,
                            val title: String? = null,
                            val content: String? = null,
                            val movieUrl: String? = null): Serializable

    data class SeatModel(val detail: String? = null,
                         val desc: String? = null,
                         val seatPlace: String? = null,
                         val type: String? = null,
                         val size: String? = null,
                         val img: String? = null): Serializable

    data class ServeModel(val img: String? = null,
                          val id: String? = null,
                          val name: String? = null): Serializable
}
