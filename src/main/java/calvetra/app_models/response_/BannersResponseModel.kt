/*
 * Status code and message plus a list of banner image and project id pairs.
 */
package calvetra.app_models.response_

data class BannersResponseModel(
    var response_code: Int,
    var response_message: String,
    var response_obj: List<ResponseObj>
) {
    data class ResponseObj(
        var image: String,
        var project_id: String
    )
}
