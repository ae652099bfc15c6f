/*
 * Describes a gateway service call (adapter, procedure, HTTP method, URL, parameters and flags),
 * which can only be created through its Builder because the constructor is private. enJsonString
 * converts the model to JSON via JsonUtils and URL-encodes it. deJsonModel reverses that, then
 * parses paramMap again on its own so its values keep their types. The encryption flag is stored
 * as the string "1" or "0" and read back through isEncryptedFlag.
 */
package com.talrarix.base.model.network

import app.common.JsonUtils
import org.json.JSONObject
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

class RequestModel private constructor(builder: Builder) : Serializable {
    var procedureName: String = ""
    var adapterName: String = ""
    var requestType: String? = null
    var url: String = "https://m.portal.example/gateway/v2.0/api/services/"
    var paramMap: Map<String, Any?>
    var isDirectReturnResp : Boolean = false
    var isEncrypted : String = "1"

    init {
        // Null adapter or procedure names become empty strings, so these fields are never null
        // after construction.
        this.adapterName = if (builder.adapterName == null) "" else builder.adapterName!!
        this.procedureName = if (builder.procedureName == null) "" else builder.procedureName!!
        this.requestType = builder.requestType
        this.url = builder.url
        this.paramMap = builder.paramMap
        this.isDirectReturnResp = builder.isDirectReturnResp
        this.isEncrypted = builder.isEncrypted
    }

    fun enJsonString(): String {
        var result:String
        result=JsonUtils.toJson(this)
        // If UTF-8 is reported as unsupported, the exception is swallowed and the JSON is returned
        // without URL encoding.
        try {
            result = URLEncoder.encode(result, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
        }
        return result
    }

    fun isEncryptedFlag() : Boolean {
        return "1" == isEncrypted
    }

    class Builder {
        var procedureName: String? = null
        var adapterName: String? = null
        var requestType = "POST"
        var url = "https://m.portal.example/gateway/v2.0/api/services/"
        var paramMap  : Map<String,Any?> = mutableMapOf()
        var isDirectReturnResp : Boolean = false
        var isEncrypted : String = "1"

        fun procedureName(procedureName: String?): Builder {
            this.procedureName = procedureName
            return this
        }

        fun adapterName(adapterName: String?): Builder {
            this.adapterName = adapterName
            return this
        }

        fun requestType(v: String): Builder {
            this.requestType = v
            return this
        }

        fun url(v: String): Builder {
            this.url = v
            return this
        }

        fun paramMap(v: Map<String,Any?>): Builder {
            this.paramMap = v
            return this
        }

        fun isDirectReturnResp(isDirectReturnResp:Boolean): Builder {
            this.isDirectReturnResp = isDirectReturnResp
            return this
        }

        fun isEncrypted(v : Boolean): Builder {
            // Maps true to "1" and false to "0", the form that isEncryptedFlag compares against.
            this.isEncrypted = if(v) "1" else "0"
            return this
        }

        fun build(): RequestModel {
            return RequestModel(this)
        }
    }

    companion object {
        @Throws(UnsupportedEncodingException::class)
        fun deJsonModel(string: String): RequestModel {
            val p = URLDecoder.decode(string, "UTF-8")
            val jsonObject = JSONObject(p)
            // The !! throws if JsonUtils returns null for the decoded text.
            val dataModel = JsonUtils.fromJson3(p, RequestModel::class.java)!!
            // Replaces the generically parsed paramMap with a typed parse of that key's JSON text
            // taken from the same decoded string.
            dataModel.paramMap = JsonUtils.parseMapWithTypes(jsonObject.optString("paramMap")) as Map<String, Any?>
            return dataModel
        }
    }
}
