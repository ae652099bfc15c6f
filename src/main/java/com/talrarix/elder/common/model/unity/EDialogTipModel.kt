/*
 * Open, serializable holder for a dialog's content and gravity, both null by default.
 */
package com.talrarix.elder.common.model.unity

import java.io.Serializable

open class EDialogTipModel(@JvmField var content: String? = null, @JvmField var gravity: String? = null) : Serializable
