/*
 * Carries a single string id naming the project whose details are requested.
 */
package calvetra.app_models.request_

data class RequestProjectDetailModel(
    var id: String
)
