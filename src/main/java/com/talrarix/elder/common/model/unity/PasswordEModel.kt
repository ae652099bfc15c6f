/*
 * Serializable model with a required title, and content and mileage amount that default to empty
 * strings.
 */
package com.talrarix.elder.common.model.unity

import java.io.Serializable

class PasswordEModel(var title: String, var content: String = "", var mileageAmount: String = "") : Serializable
