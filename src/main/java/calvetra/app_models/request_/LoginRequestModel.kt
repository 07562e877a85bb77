/*
 * Holds the job and name strings sent as a login request.
 */
package calvetra.app_models.request_

data class LoginRequestModel(
    var job: String,
    var name: String
)
