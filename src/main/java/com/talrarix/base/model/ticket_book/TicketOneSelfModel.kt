/*
 * Serializable holder for identity strings and two sets of last and first names.
 */
package com.talrarix.base.model.ticket_book

import java.io.Serializable

class TicketOneSelfModel : Serializable {
    var identityInfos: List<String>? = null
    var cnLastName: String? = ""
    var cnFirstName: String? = ""
    var lastName: String? = ""
    var firstName: String? = ""
}
