package calvetra.app_models.request_

/**
 * type names the page to fetch: policy or term.
 */
class ContentRequestModel {
    var type: String? = null
}
