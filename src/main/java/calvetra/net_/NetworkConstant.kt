/*
 * Keeps the server urls, relative API paths and response constants for the networking code, all as
 * companion values. The paths carry no leading slash while every Environment url ends with one, so
 * appending a path to BASE_URL yields a single slash between them.
 */
package calvetra.net_

class NetworkConstant {
    companion object {

        const val API_GET_CONTENT = "api/gettnc"
        const val API_VERSION_CHECK = "api/versioncheck"
        const val API_FEEDBACK = "api/capture/feedback"



        val BASE_URL = Environment.LIVE.url

        val TOKEN = "token"
        /**
         * Same 1 and 0 as NetworkCodes.SUCCEES and FAIL, but as plain Ints.
         */
        val SUCCESS = 1
        val FAIL = 0
        val LOGIN_CODE=122
        val LIST_CODE=123

        /**
         * Each page url is WEB's url with a site_pages path appended, fixed when the companion
         * first loads.
         */
        val ABOUT_URL = Environment.WEB.url+"site_pages/site_about.php"
        val CONDUCT_URL = Environment.WEB.url+"site_pages/site_conduct.php"
        val WHO_URL = Environment.WEB.url+"site_pages/site_committee.php"
        val CSR_URL = Environment.WEB.url+"site_pages/site_csr.php"


        const val API_CAPTURE_INFO = "api/captureinfo"


        const val API_PROJECT_DETAIL = "api/projects/details"
        const val API_FEATURE_LIST = "api/projects/featured"
        const val API_SEARCH_LIST = "api/projects/"
        const val API_CONTACT_DEVELOPER = "api/capture/query"
        const val API_LOGIN = "users"
        const val API_LIST = "unknown"
        const val API_CITIES_LIST = "api/cities"
        const val API_BANNERS_LIST = "api/banners"

        /**
         * fixedUrl is only a constructor parameter; url is the value callers read.
         */
        enum class Environment(fixedUrl: String) {
            GOOGLE("https://maps.googleapis.com/maps/"),
            WEB("http://203.0.113.10/"),
            LIVE("https://api.housing-portal.example/"),
            LOCAL("http://192.168.1.21:2020/"),
            DEV("http://203.0.113.10:2020/");

            /**
             * The JVM system property server.url, when set, stands in for the LIVE, WEB and GOOGLE
             * urls (it ends with a slash, as they do); read once, when the enum loads.
             */
            val url: String = System.getProperty("server.url")?.takeIf { name in setOf("GOOGLE", "WEB", "LIVE") } ?: fixedUrl
        }
    }
}
