/*
 * Name, email and phone fields; projectId stays null unless a caller sets it.
 */
package calvetra.app_models.request_

class ContactDeveloperRequestModel {
    var name: String = ""
    var email: String = ""
    var contact: String = ""
    var country_code: String = ""
    var projectId: String? = null
}
