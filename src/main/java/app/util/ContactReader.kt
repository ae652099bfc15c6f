/*
 * Builds a ContactModel with name, phone and area code from the single contact row at a content
 * URI, or returns null when the row is absent or any step throws. The first cursor gives the
 * display name, lookup key, contact id and number. The lookup key and id then form a lookup URI,
 * and the `_ID` of that URI's first row drives a query on the phone table. The two main cursors
 * are closed in `finally`, and the phone cursor is closed right after its query.
 */
package app.util

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import app.base.BaseApp
import com.talrarix.base.model.common.ContactModel
import app.reference.ReferenceDataFacade

object ContactReader {

    @JvmStatic
    fun readContact(uri: Uri): ContactModel? {
        var c: Cursor? = null
        var cursor: Cursor? = null
        try {
            val contentResolver = BaseApp.appContext.contentResolver
            // The `!!` turns a null query result into an exception, which the catch below maps to
            // a null return.
            c = contentResolver.query(uri, null, null, null, null)!!
            if (!c.moveToFirst()) {
                return null
            }
            val returnObj = ContactModel()
            val displayName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

            var lookupKey = ""
            var contactId: String = ""
            // Columns are matched by name, so a row without LOOKUP_KEY, CONTACT_ID or NUMBER keeps
            // the empty defaults or leaves phone unset instead of failing.
            c.columnNames.forEach { columnName ->
                if (columnName == ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY) {
                    lookupKey = c.getString(c.getColumnIndex(columnName))
                } else if (columnName == ContactsContract.CommonDataKinds.Phone.CONTACT_ID) {
                    contactId = c.getString(c.getColumnIndex(columnName))
                }
                if (columnName == ContactsContract.CommonDataKinds.Phone.NUMBER) {
                    var phone = c.getString(c.getColumnIndex(columnName))
                    // Numbers with a known country code get it split off; others default to 86
                    if (phone.contains("+")) {
                        // Takes the first nation whose code, prefixed with "+", appears anywhere
                        // in the number. For example "+44 20-1234" with a code "44" gives areaCode
                        // "44" and phone "201234". If no code matches, phone and areaCode both
                        // stay unset.
                        val nation = ReferenceDataFacade.getNationList().firstOrNull { phone.contains("+" + it.component4()) }
                        if (nation != null) {
                            returnObj.areaCode = nation.component4()
                            phone = phone.replace("+" + nation.component4(), "")
                            phone = Regex(" ").replace(phone, "")
                            phone = Regex("-").replace(phone, "")
                            returnObj.phone = phone
                        }
                    } else {
                        // Only spaces are stripped on this path; hyphens are kept, unlike in the
                        // "+" branch.
                        phone = Regex(" ").replace(phone, "")
                        returnObj.phone = phone
                        returnObj.areaCode = "86"
                    }
                }
            }
            returnObj.name = displayName

            // Empty lookupKey or contactId still yields a URI, for example ".../lookup//", and its
            // query result decides what follows.
            val uri2 = Uri.parse("content://com.android.contacts/contacts/lookup/${lookupKey}/${contactId}")
            cursor = contentResolver.query(
                uri2,
                null,
                null,
                null,
                null
            )!!
            var pCursor: Cursor? = null
            if (cursor.moveToFirst()) {
                val endId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                pCursor = BaseApp.appContext.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + endId,
                    null,
                    null)

            }
            // pCursor is not in the `finally` block, so it is closed here.
            pCursor?.close()
            return returnObj
        } catch (e: Exception) {
            return null
        } finally {
            c?.close()
            cursor?.close()
        }
    }

}
