/*
 * Gathers the reference-data sources in one object. Each field is created once with the instance,
 * and its accessor hands out that same holder, so all callers share its cache. Holders backed by a
 * repository delegate straight to it, while Locations, ReferenceMap and FileList parse on first
 * read and keep the result until clear. clearAll resets each holder that has a reset step, and
 * later reads load again.
 */
package app.reference

import airport.AirportLocationLoader
import app.address.ChinaAddressSource
import app.airport.AirportRepository
import app.clause.LocalClauseProvider
import app.common.JsonUtils
import app.credential.CredentialCacheImpl
import app.util.FileManager
import bank.BankRepository
import company.CompanyCache
import nation.NationCache
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.base.model.common.AmericaStateModel
import com.talrarix.base.model.common.BankModel
import com.talrarix.base.model.common.ChinaAddressModel
import com.talrarix.base.model.common.CredentialModel
import com.talrarix.base.model.common.DbCommonModel
import com.talrarix.base.model.common.LocationModel
import com.talrarix.base.model.common.SearchItemModel
import com.talrarix.base.model.common.VeldeLixModel
import com.talrarix.base.model.ticket_book.TicketRuleModel
import veldelix.repository.VeldeLixRepositoryImpl

/**
 * ReferenceDataFacade 用到的各类基础数据仓库。
 * 机场、车站、银行、地址、条款、经纬度和证件由各自的仓库读取；
 * 航司、国家由各自的缓存读取；州、搜索项和节假日表读取下载保存的 json 文件，没有文件时为空。
 */
class ReferenceRepositories {

    private val airports = Airports()
    private val trains = Trains()
    private val banks = Banks()
    private val chinaAddresses = ChinaAddresses()
    private val companies = CompanyCache()
    /**
     * Both file-backed lists share FileList and differ only in file name and element class.
     */
    private val americaStates = FileList("america_states.json", AmericaStateModel::class.java)
    private val nations = NationCache()
    private val referenceMap = ReferenceMap()
    private val commonData = CommonData()
    private val locations = Locations()
    private val credentials = Credentials()
    private val searchItems = FileList("air_searchnew.json", SearchItemModel::class.java)

    fun airports() = airports
    fun trains() = trains
    fun banks() = banks
    fun chinaAddresses() = chinaAddresses
    fun companies() = companies
    fun americaStates() = americaStates
    fun nations() = nations
    fun referenceMap() = referenceMap
    fun commonData() = commonData
    fun locations() = locations
    fun credentials() = credentials
    fun searchItems() = searchItems

    /**
     * Banks, ChinaAddresses and CommonData have no clear step, so they are left untouched here.
     */
    fun clearAll() {
        airports.clear()
        trains.clear()
        companies.clear()
        americaStates.clear()
        nations.clear()
        referenceMap.clear()
        locations.clear()
        credentials.clear()
        searchItems.clear()
    }

    class Airports {
        private val source = AirportRepository()

        /** 全部机场，含不显示的 */
        fun all(): List<AirPortModel> = source.getAllAirports()

        /** 国内和国际可显示的机场 */
        fun list(): List<AirPortModel> = domestic() + international()

        /**
         * list() puts these before international() in one new list, so its order is domestic
         * first, then international.
         */
        fun domestic(): List<AirPortModel> = source.getChinaAirports()

        fun international(): List<AirPortModel> = source.getOverseasAirports()

        /**
         * Clearing delegates to the repository's reset and is called from clearAll.
         */
        fun clear() = source.reset()
    }

    class Trains {
        private val source = VeldeLixRepositoryImpl()

        /** 国内、国际的机场城市（含既是机场又是车站的） */
        fun domestic(): List<VeldeLixModel> = source.talraRixList
        fun international(): List<VeldeLixModel> = source.airOverList

        /** 国内、国际的车站 */
        fun domesticStations(): List<VeldeLixModel> = source.trainChinaList
        fun internationalStations(): List<VeldeLixModel> = source.trainOverList

        /** 国内、国际文件中的全部条目 */
        fun domesticCities(): List<VeldeLixModel> = source.veldeLixChinaList
        fun internationalCities(): List<VeldeLixModel> = source.veldeLixOverList

        fun all(): List<VeldeLixModel> = source.veldeLixList

        /**
         * Clearing calls the repository's reload, not a reset as Airports does.
         */
        fun clear() = source.reload()
    }

    /**
     * 借记卡用国内银行列表，信用卡用境外银行列表，快捷支付用 YPTH 银行列表
     */
    class Banks {
        /**
         * Holds no cache of its own and has no clear, so each call goes straight to the
         * repository.
         */
        private val source = BankRepository()

        fun all(): List<BankModel> = source.getAllBanks()
        /**
         * Makes the same repository call as all(), so the two names are interchangeable.
         */
        fun list(): List<BankModel> = source.getAllBanks()
        fun debitBanks(): List<BankModel> = source.getChinaBanks()
        fun creditBanks(): List<BankModel> = source.getOverseaBanks()
        fun hotBanks(): List<BankModel> = source.getYpthBanks()
        fun jPayBanks(): List<BankModel> = source.getJPayBanks()
    }

    class ChinaAddresses {
        private val source = ChinaAddressSource()

        /**
         * A null address list yields an empty list, and null entries are dropped, so callers never
         * see nulls.
         */
        fun all(): List<ChinaAddressModel> = source.addresses?.filterNotNull() ?: emptyList()
    }

    class CommonData {
        private val source = LocalClauseProvider()

        /**
         * Each getter reads the provider's property on every call, and nothing is cached here.
         */
        fun ticketRule(): TicketRuleModel = source.ticketFlightTip
        fun primary(): DbCommonModel = source.privacyClause
        fun secondary(): DbCommonModel = source.bankClause
    }

    class Locations {
        /**
         * Null until the first read, and null again after clear.
         */
        private var cache: List<LocationModel>? = null

        fun all(): List<LocationModel> {
            // An empty result counts as missing, so an empty load is retried on every call instead
            // of being kept.
            if (cache.isNullOrEmpty()) cache = AirportLocationLoader().loadLocations()
            return cache ?: emptyList()
        }

        fun clear() {
            cache = null
        }
    }

    class Credentials {
        private val source = CredentialCacheImpl()

        fun all(): List<CredentialModel> = source.getCredentials()
        fun clear() = source.clear()
    }

    /**
     * 节假日表：下载保存的 holiday.json，以日期为键，值含 holiday 和 rest；读一次后缓存
     */
    class ReferenceMap {
        /**
         * Unlike the list holders, an empty parsed map is cached too, so the file is read only
         * once until clear.
         */
        private var cache: Map<String, Any>? = null

        fun asMap(): Map<String, Any> {
            if (cache == null) {
                val map = HashMap<String, Any>()
                // Entries with a null key or a null value are skipped, so the cached map holds no
                // nulls.
                JsonUtils.parseMap(FileManager.readFile("holiday.json")).forEach { (k, v) ->
                    if (k != null && v != null) map[k] = v
                }
                cache = map
            }
            // Not null here, since the branch above assigns cache whenever it was null.
            return cache!!
        }

        fun clear() {
            cache = null
        }
    }

    /**
     * 按文件名读取并缓存一个 json 列表
     */
    class FileList<T>(private val fileName: String, private val clazz: Class<T>) {
        private var cache: List<T>? = null

        fun all(): List<T> {
            // As in Locations, an empty parse is not kept, so the file is read and parsed again on
            // each call until it yields items.
            if (cache.isNullOrEmpty()) cache = JsonUtils.parseList(FileManager.readFile(fileName), clazz)
            return cache ?: emptyList()
        }

        fun list(): List<T> = all()

        fun clear() {
            cache = null
        }
    }
}
