/*
 * Abstract source of the credential list, with a way to clear it.
 */
package app.credential

import com.talrarix.base.model.common.CredentialModel

abstract class CredentialCache {
    abstract fun getCredentials(): List<CredentialModel>
    abstract fun clear()
}
