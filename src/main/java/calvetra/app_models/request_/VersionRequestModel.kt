/*
 * Device and app version fields, each starting as an empty string.
 */
package calvetra.app_models.request_

class VersionRequestModel {
    var appVersion: String = ""
    var deviceOs: String = ""
    var osVersion: String = ""
}
