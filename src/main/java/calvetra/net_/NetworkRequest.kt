/*
 * Distinct Int ids, 129 through 138, one for each kind of request the app sends; no two share a
 * value.
 */
package calvetra.net_

class NetworkRequest {
    companion object {
        val REQUEST_GET_HTML = 138
        val REQUEST_VERSION_CHECK = 137
        val REQUEST_SEARCH = 129
        val REQUEST_LIST_CITIES = 130
        val REQUEST_GET_BANNERS = 131
        val REQUEST_FEATURES_LIST = 132
        val REQUEST_PROJECT_DETAIL = 133
        val REQUEST_CONTACT_DEVELOPER = 134
        val REQUEST_CAPTURE_INFO = 135
        val REQUEST_FEEDBACK = 136


    }
}
