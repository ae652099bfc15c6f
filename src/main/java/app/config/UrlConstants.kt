/*
 * Lists fixed, full addresses of JSON resources on one host, covering holidays, airport
 * coordinates, clause texts, states, banks and air search; @JvmField exposes each one to Java as a
 * plain static field.
 */
package app.config

object UrlConstants {
    @JvmField val holidayUrl: String = "https://m.carrier.example/ac/holiday.json"
    @JvmField val airportCoordinateUrl: String = "https://m.carrier.example/ac/airport_coordinate.json"
    @JvmField val privacyClauseUrl: String = "https://m.carrier.example/ac/privacy_clause.json"
    @JvmField val bankClauseUrl: String = "https://m.carrier.example/ac/bank_clause.json"
    @JvmField val americaStatesUrl: String = "https://m.carrier.example/ac/america_states.json"
    @JvmField val bankUrl: String = "https://m.carrier.example/ac/bank.json"
    @JvmField val airSearchUrl: String = "https://m.carrier.example/ac/air_searchnew.json"
}
