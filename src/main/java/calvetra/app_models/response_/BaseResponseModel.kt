/*
 * Only a status code and message; a plain class, so no data-class equality.
 */
package calvetra.app_models.response_

class BaseResponseModel(
    var response_code: Int,
    var response_message: String
)
