/*
 * Notice with a required title, summary and content.
 */
package com.talrarix.base.model.common

import java.io.Serializable

class NoticeMessageModel (var TITLE:String,var SUMMARY:String,var CONTENT:String): Serializable
