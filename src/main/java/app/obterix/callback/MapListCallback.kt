/*
 * View callback that receives a non-null list of string-keyed maps.
 */
package app.obterix.callback

import mvp.BaseView

interface MapListCallback : BaseView {
    fun onExtraListReceived(data: List<Map<String, Any?>>)
}
