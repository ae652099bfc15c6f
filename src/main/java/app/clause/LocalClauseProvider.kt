/*
 * Reads each clause as JSON from a local file, falls back to the bundled raw resource when the
 * file text is null or empty, and parses the result into a model.
 */
package app.clause

import app.common.JsonUtils
import app.util.FileManager
import app.util.PreferenceStore
import com.talrarix.base.R
import com.talrarix.base.model.common.DbCommonModel
import com.talrarix.base.model.ticket_book.TicketRuleModel

/**
 * 本地条款提供者：优先读取本地文件，文件缺失或为空时使用打包的 raw 资源。
 */
class LocalClauseProvider : ClauseProvider() {

    /**
     * This is a getter, not a stored value, so each access clears the preference, rereads the file
     * and parses it again.
     */
    override val privacyClause: DbCommonModel
        get() {
            // 清除对应的偏好项
            PreferenceStore.remove("pref_agree_privacy_clause_info")
            val json = FileManager.readFile("privacy_clause.json")
            // A null parse result yields an empty DbCommonModel, so this getter never returns
            // null.
            return JsonUtils.fromJson(
                if (json.isNullOrEmpty()) FileManager.readRawResource(R.raw.privacy_clause) else json,
                DbCommonModel::class.java
            ) ?: DbCommonModel()
        }

    /**
     * Follows the same steps as privacyClause, and clears pref_bank_clause on every read.
     */
    override val bankClause: DbCommonModel
        get() {
            // 清除对应的偏好项
            PreferenceStore.remove("pref_bank_clause")
            val json = FileManager.readFile("bank_clause.json")
            return JsonUtils.fromJson(
                if (json.isNullOrEmpty()) FileManager.readRawResource(R.raw.bank_clause) else json,
                DbCommonModel::class.java
            ) ?: DbCommonModel()
        }

    /**
     * Unlike the two clause getters, this one clears no preference before reading.
     */
    override val ticketFlightTip: TicketRuleModel
        get() {
            val json = FileManager.readFile("ticket_flight_tip.json")
            return JsonUtils.fromJson(
                if (json.isNullOrEmpty()) FileManager.readRawResource(R.raw.ticket_flight_tip) else json,
                TicketRuleModel::class.java
            ) ?: TicketRuleModel()
        }
}
