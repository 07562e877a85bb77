/*
 * Status code and message plus a payload wrapping one string value.
 */
package calvetra.app_models.response_

data class BrowserContentResponseModel(
    var response_code: Int,
    var response_message: String,
    var response_obj: ResponseObj
) {
    data class ResponseObj(
        var value: String
    )
}
