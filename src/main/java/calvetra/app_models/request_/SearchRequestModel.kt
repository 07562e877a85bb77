/*
 * Collects optional search filters, all defaulting to null; Gson annotations map each property to
 * its snake_case JSON key.
 */
package calvetra.app_models.request_

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SearchRequestModel : Serializable {
    @SerializedName("city_name")
    @Expose
    var city_name: String? = null

    @SerializedName("city_id")
    @Expose
    var city_id: String? = null

    @SerializedName("lat")
    @Expose
    var lat : Double? = null

    @SerializedName("lng")
    @Expose
    var lng : Double? = null

    @SerializedName("construction")
    @Expose
    var construction: List<String>? = null

    /**
     * Prices are kept as strings rather than numbers in the serialized form.
     */
    @SerializedName("min_price")
    @Expose
    var minPrice: String? = null

    @SerializedName("max_price")
    @Expose
    var maxPrice: String? = null

    /**
     * A list of coordinate lists; the outer list, each inner list and each Double may be null.
     */
    @SerializedName("locations")
    @Expose
    var locations: List<List<Double?>?>? = null

    @SerializedName("configuration")
    @Expose
    var configuration: List<String>? = null

    @SerializedName("page")
    @Expose
    var page: Int? = null
}
