/*
 * Gathers shared constants in a companion object, so callers reach them through the class name
 * without making an instance. It holds string keys, flat-type and construction-status labels, a
 * device OS label, and integer request codes.
 */
package calvetra.app_util

class CommonValues {

    companion object {
        /**
         * This is declared var, unlike every other member here, so any code can reassign the store
         * URL at runtime.
         */
        var APPLICATION_PLAYSTORE_URL =
            "https://play.google.com/store/apps/details?id=com.example.propertysearch"

        val CITY_NAME = "selectedCity"
        val LONGITUDE = "elongitude"
        val LATITUDE = "elatitude"

        /**
         * These request codes, together with 1007 below, are all distinct, so a result can be
         * matched to the request that started it.
         */
        val REQUEST_CODE_PERMISSIONS_LOCATION = 10001
        val REQUEST_CODE_PERMISSIONS_PHONE = 10002
        val REQUEST_CODE_PERMISSIONS_CAMERA = 10003
        val ADDRESS_PICKER_REQUEST = 10004
        val REQUEST_CODE_CITY = 10005
        val REQUEST_CODE_SEARCH_QUERY_DATA = 10006

        val REQUEST_CODE_CITY_DETAIL = 1007

        // session keys
        val CurrentMode = "currontMode"
        /**
         * The key strings keep their spelling as written, because changing one changes the exact
         * string every lookup compares against.
         */
        val SESSION_TEMP = "sessiionTemp"

        //FLAT TYPE
        val TWO_BHK = "TWO_BHK"
        val THREE_BHK = "THREE_BHK"
        val FOUR_BHK = "FOUR_BHK"
        val FIVE_BHK = "FIVE_BHK"
        val INDEPENDENT_VILLA = "INDEPENDENT_VILLA"
        val PENTHOUSE = "PENTHOUSE"
        val STUDIO = "STUDIO"

        //Construction status
        val LAUNCHED = "LAUNCHED"
        val UNDER_CONSTRUCTION = "UNDER_CONSTRUCTION"
        val POSSESSION = "POSSESSION"
        val READY_TO_MOVE = "READY_TO_MOVE"

        /**
         * This holds the same string as LAUNCHED, so the two constants compare equal.
         */
        val NEWELY_LAUNCHED = "LAUNCHED"

        val DEVICE_OS = "Android"

        val DEVICE_ID = "deviceId"
        val FCM_TOKEN = "notokentext"
        val PHONE_NUMBER = "phoneNumber"
        val COUNTRY_CODE = "countryCode"
        val ACCESS_TOKEN = "accessToken"
        val USER_DATA = "userData"
        val IS_LOGEDIN = "isLogedin"

        val DAY_DETAIL = "dayDetail"

        val SEARCH_QUERY = "searchQuery"
        val IS_FOR_LOCALITY = "isForLocality"
        val Project_ID = "ProjectId"
        val Project_DATA = "ProjectDATA"


        val VIEWED_PROPERTY_TYPE = "viewedProperties"
        val SEARCHED_PROPERTY_TYPE = "searchedProperties"
        val CONTACTED_PROPERTY_TYPE = "contactedProperties"

        val isFromDetail = "isFromDetail"

        val POLICY = "policy"
        val KEY_ = "key"
        val TERMS = "term"
        val BROWSER_KEY = "browserKey"
        val NOTIFICATION_STATUS = "NotificationStatus"
    }
}
