/*
 * Holds a response made of a status code, a message and a list of property records, each with a
 * nested location. Every class implements Serializable so the whole tree can be written with Java
 * serialization.
 */
package calvetra.app_models.response_

import java.io.Serializable

data class HomePropertiesResponseModel(
    var response_code: Int,
    var response_message: String,
    var response_obj: List<ResponseObj>
) : Serializable{
    /**
     * max_price, min_price, total_area, towers and units are held as String, so callers must parse
     * them before comparing numerically.
     */
    data class ResponseObj(
        var _id: String,
        var address: String,
        var amenities: List<String>,
        var city: String,
        var configurations: List<String>,
        var construction_status: String,
        var contact_contact: Long,
        var contact_email: String,
        var contact_name: String,
        var createdAt: String,
        var description: String,
        var id: String,
        var images: List<String>,
        var loc: Loc,
        var locality: String,
        var max_price: String,
        var min_price: String,
        var name: String,
        var rera_link: String,
        var rera_reg_no: String,
        var state: String,
        var status: String,
        var total_area: String,
        var towers: String,
        var units: String,
        var video: String
    ) : Serializable {
        /**
         * Must stay Serializable, or writing an enclosing ResponseObj fails with
         * NotSerializableException.
         */
        data class Loc(
            var coordinates: List<Double>,
            var type: String
        ) : Serializable
    }
}
