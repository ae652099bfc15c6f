package app.config

object ServerConfig {

    private const val PROD = "https://m.carrier.example:9062"

    val baseUrl: String = PROD

    val defaultBaseUrl: String
    get() = PROD

    /** Builds a full URL from a path; empty for a null or empty path. */
    @JvmStatic
    fun buildUrl(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        // No separator is inserted, so the path must supply its own leading slash.
        return defaultBaseUrl + path
    }
}
