package app.network

/**
 * The setting "backend.url" (a system property): when given, the backend's placeholder hosts in the
 * code (m.carrier.example, m.portal.example, m.app.example, files.example, mobile.example,
 * wifi.carrier.example ..., with or without a port) map onto its base URL, keeping path and query.
 * Without it every URL stays as it is.
 */
object BackendUrl : HeaderInterceptor.UrlMapper {
    private val host = Regex("^https?://[A-Za-z0-9.-]+\\.example(:\\d+)?")

    override fun map(url: String): String {
        val base = System.getProperty("backend.url")
        return if (base.isNullOrEmpty()) url else host.replace(url) { base.trimEnd('/') }
    }
}
