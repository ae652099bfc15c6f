/*
 * Serves bank lists read from a downloaded "bank.json", or from the bundled raw resource when that
 * file is empty. The lists are cached in a DbBankModel. Each getter reloads when its own cached
 * list is null or empty. loadBankData fills all four lists in one pass from the JSON section
 * picked for the current locale. getAllBanks merges the China, overseas and YPTH lists once,
 * removes duplicates and caches the result.
 */
package bank

import app.common.JsonUtils
import app.util.FileManager
import app.util.LocaleHelper
import com.talrarix.base.R
import com.talrarix.base.model.common.BankModel
import com.talrarix.base.model.db.BankInfoModel
import com.talrarix.base.model.db.DbBankModel

class BankRepository : BankSourceBase() {
    private val dbModel = DbBankModel()


    private fun loadBankData(model: DbBankModel) {
        FileManager.let {
            var json = it.readFile("bank.json")
            if (json.isEmpty()) {
                json = it.readRawResource(R.raw.bank)
            }
            if (json.isNotEmpty()) {
                // A null parse result returns early and leaves the cache untouched; the four
                // sections are unpacked by position.
                val (cnBanks, usBanks, cnBanksJPAY, cnBanksYPTH) = JsonUtils.fromJson(json, BankInfoModel::class.java) ?: return
                // When the locale's section is null the US section is used, and if that is null
                // too nothing is loaded.
                val bankInfo = when {
                    LocaleHelper.useCnBanks() -> cnBanks
                    LocaleHelper.useJPayBanks() -> cnBanksJPAY
                    LocaleHelper.useYpthBanks() -> cnBanksYPTH
                    else -> usBanks
                } ?: usBanks ?: return

                // All four lists are replaced only when the 61601 domestic list is present;
                // otherwise the previous cached values stay.
                if (bankInfo.domesticBanks61601 != null) {
                    model.bankChinaList = bankInfo.domesticBanks61601?.toMutableList()
                    model.bankOverList = bankInfo.overseasBanks?.toMutableList()
                    model.bankYpthList = bankInfo.domesticBanksYPTH?.toMutableList()
                    model.bankJPayList = bankInfo.domesticBanksJPAY?.toMutableList()
                }
            }
        }
    }


    /**
     * Removes duplicate bank entries.
     */
    private fun removeDuplicateBanks(list: MutableList<BankModel>) {
        val seen = HashSet<Any>()
        val newList = mutableListOf<BankModel>()
        // The key joins bankid and bankname; the first occurrence wins and the original order is
        // kept.
        list.forEach { bank ->
            if (seen.add(bank.bankid + bank.bankname)) newList.add(bank)
        }
        // The list is rewritten in place so the caller's reference holds the deduplicated result.
        list.clear()
        list.addAll(newList)
    }

    override fun getAllBanks(): List<BankModel> {
        // Once filled, the merged list is not rebuilt, even if the individual lists are reloaded
        // later.
        if (dbModel.bankAllList.isNullOrEmpty()) {
            val list = ArrayList<BankModel>().apply {
                addAll(getChinaBanks())
                addAll(getOverseaBanks())
                addAll(getYpthBanks())
            }
            removeDuplicateBanks(list)
            dbModel.bankAllList = list
        }

        return dbModel.bankAllList ?: emptyList()
    }

    override fun getChinaBanks(): List<BankModel> {
        if (dbModel.bankChinaList.isNullOrEmpty()) {
            // If the JSON lacks this list, it stays empty and every call reads and parses the file
            // again.
            loadBankData(dbModel)
        }
        // The result comes from serializing the cached list and parsing it back into BankModel
        // objects.
        return JsonUtils.parseList(
            JsonUtils.toJson(dbModel.bankChinaList),
            BankModel::class.java
        )
    }

    override fun getJPayBanks(): List<BankModel> {
        if (dbModel.bankJPayList.isNullOrEmpty()) {
            loadBankData(dbModel)
        }
        return JsonUtils.parseList(
            JsonUtils.toJson(dbModel.bankJPayList),
            BankModel::class.java
        )
    }

    override fun getOverseaBanks(): List<BankModel> {
        if (dbModel.bankOverList.isNullOrEmpty()) {
            loadBankData(dbModel)
        }
        return JsonUtils.parseList(
            JsonUtils.toJson(dbModel.bankOverList),
            BankModel::class.java
        )
    }

    override fun getYpthBanks(): List<BankModel> {
        if (dbModel.bankYpthList.isNullOrEmpty()) {
            loadBankData(dbModel)
        }
        return JsonUtils.parseList(
            JsonUtils.toJson(dbModel.bankYpthList),
            BankModel::class.java
        )
    }

}
