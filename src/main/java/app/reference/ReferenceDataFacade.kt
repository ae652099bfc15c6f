/*
 * Answers reference-data lookups for credentials, companies, nations, states, airports, train
 * stations, banks, addresses and common settings. It reads lists from a ReferenceRepositories
 * holder and scans them in order. Several id-to-name getters share one pattern: null or empty
 * input gives an empty string, an unknown id comes back unchanged, and a hit returns the model's
 * field. Airport and station lookups by id keep their hits in two in-memory maps.
 * clearAirportCache, clearTrains and clearAllCaches empty those maps together with the repository
 * data they were filled from.
 */
package app.reference

import app.comparator.AmericaStateComparator
import app.util.StringUtils
import app.util.ListUtils
import app.util.LocaleHelper
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.base.model.common.VeldeLixModel
import com.talrarix.base.model.common.AmericaStateModel
import com.talrarix.base.model.common.BankModel
import com.talrarix.base.model.common.ChinaAddressModel
import com.talrarix.base.model.common.CompanyModel
import com.talrarix.base.model.common.CredentialModel
import com.talrarix.base.model.common.DbCommonModel
import com.talrarix.base.model.common.LocationModel
import com.talrarix.base.model.common.NationModel
import com.talrarix.base.model.common.SearchItemModel
import com.talrarix.base.model.common.WordBaseModel
import com.talrarix.base.model.db.AirportInfo
import com.talrarix.base.model.ticket_book.TicketRuleModel
import java.util.Collections
import java.util.LinkedList

object ReferenceDataFacade {

    /**
     * The facade itself, under the name its Java and Kotlin callers use.
     */
    @JvmField
    val instance: ReferenceDataFacade = this

    /**
     * Source of every list this object returns. Each getter asks it again on every call rather
     * than keeping its own copy.
     */
    private val repositories = ReferenceRepositories()
    /**
     * Keyed by the station id given to findAirportByPar. Only hits are stored, so an id that is
     * not found makes every later call scan getAirports again.
     */
    private val airportCache: MutableMap<String, AirPortModel> = HashMap()
    /**
     * Holds one entry per station id whatever its type. findTrain ignores an entry whose type
     * differs from a non-empty requested type.
     */
    private val trainCache: MutableMap<String, VeldeLixModel> = HashMap()

    // --- Credentials ---

    private fun findCredentialById(id: String?): CredentialModel? {
        // Also yields null when getCredentials itself returns null, through the safe call.
        if (id.isNullOrEmpty()) return null
        return getCredentials()?.firstOrNull { id == it.credentialId }
    }

    /**
     * For id "X": an empty id gives "", no credential with credentialId "X" gives "X" back, and a
     * match gives its credentialType, which may itself be null.
     */
    fun getCredentialType(id: String?): String? {
        if (id.isNullOrEmpty()) return ""
        val model = findCredentialById(id) ?: return id
        return model.credentialType
    }

    // --- Companies ---

    fun findCompany(id: String?): CompanyModel? {
        if (id.isNullOrEmpty()) return null
        return getCompanies().firstOrNull { it.companyId == id }
    }

    fun getCompanyName(id: String?): String? {
        if (id.isNullOrEmpty()) return ""
        val model = findCompany(id) ?: return id
        return model.companyName
    }

    /**
     * Uses the same fallback as getCompanyName, so an unknown id returns the id itself, not a
     * program name.
     */
    fun getFrequentFlyerProgram(id: String?): String? {
        if (id.isNullOrEmpty()) return ""
        val model = findCompany(id) ?: return id
        return model.frequentFlyerProgram
    }

    /**
     * Never returns null: a missing company or a null companyName falls back to the id.
     */
    fun getCompanyShortName(id: String?): String {
        if (id.isNullOrEmpty()) return ""
        var name = findCompany(id)?.companyName

        if (name != null) {
            // The first three characters are dropped only when the locale check passes
            val prefixed = if (LocaleHelper.isEnglishLocale() && name.length >= 3) name else null
            if (prefixed != null) {
                // With the locale check passing, "ABCDEF" becomes "DEF" and a three-character name
                // becomes "". Shorter names are kept whole.
                name = prefixed.substring(3)
            }
        }

        return name ?: id
    }

    // --- Nations ---

    fun findNationById(id: String?): NationModel? {
        if (id.isNullOrEmpty()) return null
        // If ids repeat in the list, the first entry in list order wins.
        return getNationList().firstOrNull { id == it.nationalityId }
    }

    fun findNationByCode(code: String?): NationModel? {
        if (code.isNullOrEmpty()) return null
        // Matches against the nationlityCode field, not nationalityId.
        return getNationList().firstOrNull { code == it.nationlityCode }
    }

    fun getNationality(id: String?): String? {
        if (id.isNullOrEmpty()) return ""
        val model = findNationById(id) ?: return id
        return model.nationality
    }

    // --- States ---

    fun findState(code: String?): AmericaStateModel? {
        if (code.isNullOrEmpty()) return null
        return getStates().firstOrNull { code == it.CODE }
    }

    fun getStateName(code: String?): String? {
        if (code.isNullOrEmpty()) return ""
        val model = findState(code) ?: return code
        return model.STATE_NAME
    }

    // --- Airports ---

    fun getAirportName(stationId: String?, isTrain: Boolean): String {
        // Both choices go through findTrain, so even an airport name is read from the train list
        // and the train cache, picked by the entry's type string.
        var type = if (isTrain) "trainport" else "airport"
        return findTrain(stationId, type).airPortName ?: ""
    }

    fun getShortAirportName2(stationId: String?): String {
        if (stationId.isNullOrEmpty()) return ""
        // Goes through the cached findAirportByPar. A missing model or a null short name gives "".
        return findAirportByPar(stationId).shortAirportName?.toString() ?: ""
    }

    fun getCityNameByPar(stationId: String?): String? {
        if (stationId.isNullOrEmpty()) return ""
        return findAirportByPar(stationId).cityName
    }

    fun getCityName2(stationId: String?, isTrain: Boolean): String? {
        var type = if (isTrain) "trainport" else "airport"
        return findTrain(stationId, type).cityName
    }

    fun checkAirportExists(stationId: String?): String {
        // Returns the strings "1" or "0", and only the international list is searched.
        // airportCache is not consulted.
        if (stationId.isNullOrEmpty()) return "0"
        val model = repositories.airports().international().firstOrNull { stationId == it.par }
        return if (model == null) "0" else "1"
    }

    fun isInternationalAirport(stationId: String?): Boolean {
        // Has no empty-id guard, unlike checkAirportExists. The id goes straight into the
        // comparison.
        val model = repositories.airports().international().firstOrNull { stationId == it.par }
        return model != null
    }

    fun getAirportList(): List<AirPortModel> {
        return repositories.airports().list()
    }

    fun refreshAirports(){
        // Fetches all() and discards the list. airportCache is not cleared here, so models found
        // earlier keep being served.
        repositories.airports().all()
    }

    fun getAirports() : List<AirPortModel>{
        return repositories.airports().all()
    }

    fun clearAirportCache() {
        // Both must be emptied. Otherwise findAirportByPar keeps returning models cached from the
        // previous data.
        airportCache.clear()
        repositories.airports().clear()
    }

    fun findAirportModel(stationId: String?): AirPortModel {
        if (stationId.isNullOrEmpty()) return AirPortModel()
        // Only a par of seven or more characters can match, so the entries kept by getAirportInfo
        // (six or fewer) are never returned here. The first match in all() order wins.
        var model = repositories.airports().all().firstOrNull { it.par!=null && it.par.length >= 7 && StringUtils.startsWith(it.par, stationId) }
        return model ?: AirPortModel()
    }

    fun findAirportByPar(stationId: String?): AirPortModel {
        if (stationId.isNullOrEmpty()) return AirPortModel()

        var model  = airportCache[stationId];

        if(model == null) {
            model = getAirports().firstOrNull { stationId == it.par }
            if(model != null) {
                airportCache[stationId] = model
            }
        }

        return model ?: AirPortModel()
    }

    fun getAirPortName2(stationId: String?): String {
        if (stationId.isNullOrEmpty()) return ""
        return findAirportByPar(stationId).airPortName?.toString() ?: ""
    }

    fun getAirportInfo(): AirportInfo {
        val models = repositories.airports().domestic()
        val airports = ArrayList<AirPortModel>()
        val hot = ArrayList<String>()

        for (model in models){
            // A par such as "ABC" is kept and "ABCDEFG" is skipped. Each kept model also
            // contributes its sort value to the hot list.
            if (model.par.length <= 6){
                airports.add(model)
                hot.add(model.sort)
            }
        }

        // Sort values repeat across airports, so the list is passed to ListUtils.removeDuplicates
        // before AirportInfo is built.
        ListUtils.removeDuplicates(hot)
        return AirportInfo(airports, hot)
    }


    fun getAllTrains(): List<VeldeLixModel> {
        var trains = ArrayList<VeldeLixModel>()
        // Domestic stations come first, then international ones, in repository order.
        trains.addAll(repositories.trains().domesticStations())
        trains.addAll(repositories.trains().internationalStations())
        return trains
    }

    fun getTrainsAll(): List<VeldeLixModel>{
        var trains = ArrayList<VeldeLixModel>()
        // Same ordering as getAllTrains, but built from the city lists.
        trains.addAll(repositories.trains().domesticCities())
        trains.addAll(repositories.trains().internationalCities())
        return trains
    }

    fun filterHotAirports(list: List<AirPortModel>): List<AirPortModel> {
        return list.filter { it.isHot() }
    }

    fun getDomesticTrains(): List<VeldeLixModel>{
        return repositories.trains().domestic()
    }

    fun getInternationalTrains(): List<VeldeLixModel>{
        return repositories.trains().international()
    }

    fun getTrainList() : List<VeldeLixModel>{
        return repositories.trains().all()
    }

    fun getHotTrains(flag: Boolean): List<VeldeLixModel> {
        // true selects the domestic list and false the international one. Only entries with
        // isHot() survive.
        val airTrains = if (flag) repositories.trains().domestic() else repositories.trains().international()
        return airTrains.filter { it.isHot() }
    }

    fun getAirportsByFlag(depflag: Boolean): List<AirPortModel> {
        // Uses the same flag mapping as getHotTrains, applied to the airport lists.
        val airports = if (depflag) repositories.airports().domestic() else repositories.airports().international()
        return filterHotAirports(airports)
    }

    fun hasAirportPair(dep: String?, arr: String?): Boolean {
        if (dep.isNullOrEmpty() || arr.isNullOrEmpty()) return false
        val models = repositories.airports().domestic()
        for (model in models) {
            if (model.par == dep || model.par == arr) return true
        }

        return false
    }


    /**
     * A null or empty station id returns an empty VeldeLixModel without touching the cache.
     */
    fun findTrain(stationId: String?, type: String): VeldeLixModel {
        if (stationId.isNullOrEmpty()) return VeldeLixModel()
        // An empty type turns off type matching both in the cache check and in the scan, so any
        // type is accepted.
        var isTrain = type.isNotEmpty()
        var model  = trainCache[stationId];

        // If "X" is cached with type "airport" and "trainport" is requested, the cached entry is
        // dropped and the list is scanned again.
        if(isTrain && model?.type != type){
            model = null
        }

        if(model == null){
            // Entries flagged isVeldeLix never match. A hit under a different type replaces the
            // cached entry for this id.
            model = getTrainList().firstOrNull { !it.isVeldeLix() && (!isTrain || it.type == type) && stationId == it.par }

            if(model != null) {
                trainCache[stationId] = model
            }
        }
        return model?: VeldeLixModel()
    }

    fun clearTrains() {
        // Both are emptied for the same reason as in clearAirportCache.
        trainCache.clear()
        repositories.trains().clear()
    }

    // --- Banks ---

    fun findBank(code: String?): BankModel {
        if (code.isNullOrEmpty()) return BankModel()
        // Returns the first match in all() order, or an empty BankModel when none matches.
        return repositories.banks().all().firstOrNull { StringUtils.equalsText(code, it.bankid, true) } ?: BankModel()
    }

    fun getBankName(code: String?): String {
        if (code.isNullOrEmpty()) return ""
        // bankname goes through toString, and a null name gives "".
        return findBank(code).bankname?.toString() ?: ""
    }

    fun getAllBanks(): List<BankModel> {
        return repositories.banks().list()
    }

    fun getDebitBanks(): List<BankModel> {
        return repositories.banks().debitBanks()
    }

    fun getCreditBanks(): List<BankModel> {
        return repositories.banks().creditBanks()
    }

    fun getHotBanks(): List<BankModel> {
        return repositories.banks().hotBanks()
    }

    /**
     * Category C: the J-pay bank list.
     */
    val banksByCategoryC: List<BankModel>
        get() = repositories.banks().jPayBanks()

    /**
     * Category B: the domestic China bank list, as getDebitBanks.
     */
    val banksByCategoryB: List<BankModel>
        get() = repositories.banks().debitBanks()

    fun getChinaAddresses(): List<ChinaAddressModel> {
        return repositories.chinaAddresses().all()
    }

    private fun prioritizeAirports(list: List<AirPortModel>): List<AirPortModel> {
        val list2 = ArrayList<AirPortModel>()
        val list3 = ArrayList<AirPortModel>()
        for (model in list) {
            // Only models with a non-empty trans_inter_flag take part. All others are dropped
            // before ordering.
            if (!model.trans_inter_flag.isNullOrEmpty()) {
                list3.add(model)
            }
        }
        // For input order [A, WUX, SZV]: A gives [A], WUX goes to index 1 giving [A, WUX], and SZV
        // goes to index 0 giving [SZV, A, WUX]. WUX only keeps second place when SZV comes before
        // it.
        for (model2 in list3) {
            if (model2.par == "SZV") {
                list2.add(0, model2)
            } else if (model2.par == "WUX") {
                // Second slot, or the first one while the list is still empty
                list2.add(minOf(1, list2.size), model2)
            } else {
                list2.add(model2)
            }
        }
        return list2
    }

    fun getPrioritizedAirports(): List<AirPortModel> {
        return prioritizeAirports(repositories.airports().domestic())
    }


    fun getShortAirportName(stationId: String?, isTrain: Boolean): String {
        var str = if (isTrain) "trainport" else "airport"
        // Same path as getAirportName but reads shortAirportName, with "" for a null name.
        return findTrain(stationId, str).shortAirportName ?: ""
    }

    fun getNationsWithCode(): List<NationModel> {
        val result = ArrayList<NationModel>()
        // Keeps nations with a non-empty nationlityCode, in list order.
        getNationList().forEach { n -> if (!n.nationlityCode.isNullOrEmpty()) {
            result.add(n)
        } }
        return result
    }


    fun getCompanies(): List<CompanyModel> {
        return repositories.companies().all()
    }

    fun clearCompanies() {
        repositories.companies().clear()
    }

    fun getStates(): List<AmericaStateModel> {
        return repositories.americaStates().all()
    }

    fun getStatesByNation(str: String?): List<AmericaStateModel> {
        var arrayList: MutableList<AmericaStateModel> = LinkedList()
        // An empty nation id returns an empty, still mutable list.
        if (str.isNullOrEmpty()) return arrayList
        getStates().forEach { model -> if (str == model.NATIONALITY_ID) arrayList.add(model) }
        // Matches are sorted in place by AmericaStateComparator after filtering by NATIONALITY_ID.
        Collections.sort(arrayList, AmericaStateComparator())
        return arrayList
    }

    fun getNations(): List<NationModel> {
        return repositories.nations().list()
    }

    fun clearNations() {
        repositories.nations().clear()
    }

    fun getNationList(): List<NationModel> {
        return repositories.nations().all()
    }

    fun getReferenceMap(): Map<String, Any> {
        return repositories.referenceMap().asMap()
    }

    fun getTicketRule(): TicketRuleModel {
        return repositories.commonData().ticketRule()
    }

    fun getDbCommonModel(): DbCommonModel {
        return repositories.commonData().primary()
    }

    fun getDbCommonModelAlt(): DbCommonModel {
        return repositories.commonData().secondary()
    }

    fun getLocations(): List<LocationModel> {
        return repositories.locations().all()
    }

    fun getAirportInfoAll(): AirportInfo {
        // Same filtering and sort-value collection as getAirportInfo, but over the international
        // list.
        val list = repositories.airports().international()
        val list2 = ArrayList<AirPortModel>()
        val list3 = ArrayList<String>()
        for (model in list) {
            if (model.par.length <= 6) {
                list2.add(model)
                list3.add(model.sort)
            }
        }
        ListUtils.removeDuplicates(list3)
        return AirportInfo(list2, list3)
    }

    fun findCredentialsByPrefix(useFlag: String?): List<CredentialModel> {
        // A null or empty flag returns a new empty list, not the full credential list.
        if (useFlag.isNullOrEmpty()) return ArrayList<CredentialModel>()

        var targetList = ArrayList<CredentialModel>()
        var targetIds = ArrayList<String>()
        // The first pass keeps credentials whose useflag passes StringUtils.containsChar for
        // useFlag[0]. Ids are recorded as strings, with a null id stored as "".
        getCredentials()?.filter { it.useflag != null && StringUtils.containsChar(it.useflag, useFlag[0]) }?.forEach {
            targetList.add(it)
            targetIds.add(it.credentialId?.toString() ?: "")
        }

        // Each further character narrows the result to credentials that also matched all earlier ones
        if(useFlag.length >= 2)
        (1 until useFlag.length).forEach {
            // For "AB", this pass keeps credentials matching 'B' whose id was among the 'A'
            // matches. Because null ids are all stored as "", any null-id credential passes the id
            // check once another one has survived.
            val tempList = ArrayList<CredentialModel>()
            val newTargetIds = ArrayList<String>()
            getCredentials()?.filter { credentail ->
                (credentail.useflag != null && StringUtils.containsChar(credentail.useflag, useFlag[it])
                        && targetIds.contains(credentail.credentialId?.toString() ?: "")
                        )
            }?.forEach {
                tempList.add(it)
                newTargetIds.add(it.credentialId?.toString() ?: "")
            }

            targetList = tempList
            targetIds = newTargetIds
        }

        // Results follow getCredentials order, since every pass rescans that list.
        return targetList
    }

    fun getCredentials(): List<CredentialModel>? {
        return repositories.credentials().all()
    }

    fun clearCredentials() {
        repositories.credentials().clear()
    }

    fun getSearchItems(): List<SearchItemModel> {
        return repositories.searchItems().all()
    }

    fun clearSearchItems() {
        repositories.searchItems().clear()
    }

    fun clearAllCaches() {
        // Both local maps are cleared along with the repositories, so no stale airport or station
        // model outlives the data reset.
        airportCache.clear()
        trainCache.clear()
        repositories.clearAll()
    }
}
