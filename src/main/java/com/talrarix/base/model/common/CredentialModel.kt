/*
 * Credential-type entry used for display and selection. Its title, content and shown text are all
 * credentialType, and the other fields are set through the secondary constructor.
 */
package com.talrarix.base.model.common

import app.ui.ShowContentProvider

data class CredentialModel(@JvmField var credentialType: String? = null
) : ShowContentProvider, SelectModel {
    /*
     * 证件id
     */
    @JvmField var credentialId: String? = null

    /*
     * 是否使用
     */
    @JvmField var useflag: String? = null

    /*
     * 排序
     */
    @JvmField var sort: String? = null

    /**
     * Only credentialType is in the primary constructor, so equals, hashCode and copy use only
     * that field.
     */
    constructor(
        credentialType: String? = null,
        credentialId: String? = null,
        useflag: String? = null,
        sort: String? = null
    ) : this(credentialType) {
        this.credentialId = credentialId
        this.useflag = useflag
        this.sort = sort
    }

    override fun getShowContent(): String? {
        return credentialType
    }

    override val content: String?
        get() = credentialType

    override val title: String?
        get() = credentialType

    override val icon: Any? get() = null

    /**
     * This is an exact, case-sensitive match on credentialId, so "c" returns false.
     */
    fun isIdTypeC(): Boolean = this.credentialId == "C"

    fun isIdTypePRD(): Boolean = this.credentialId == "PRD"
}
