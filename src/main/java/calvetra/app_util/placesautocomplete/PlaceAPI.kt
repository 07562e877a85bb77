package calvetra.app_util.placesautocomplete

import android.content.Context

/**
 * The place search settings of a screen: the API key and the context it runs in.
 */
class PlaceAPI private constructor(val apiKey: String, val context: Context) {

    class Builder {
        private var apiKey = ""

        fun apiKey(apiKey: String) = apply { this.apiKey = apiKey }

        fun build(context: Context) = PlaceAPI(apiKey, context)
    }
}
