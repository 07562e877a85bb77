/*
 * Status code and message plus a list of cities, each with coordinates, name, id and a mutable
 * isSelected flag.
 */
package calvetra.app_models.response_

data class CitiesResponseModel(
    var response_code: Int,
    var response_message: String,
    var response_obj: List<ResponseObj>
) {
    data class ResponseObj(
        var lng: Double,
        var name: String,
        var id: String,
        var lat: Double,
        var isSelected:Boolean
    )
}
