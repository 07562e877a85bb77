package calvetra.app_models.request_

/**
 * What the app tells the server about the device it runs on.
 */
class CaptureInfoModel {
    var deviceId: String = ""
    var pushToken: String = ""
    var deviceOs: String = ""
    var osVersion: String = ""
    var appVersion: String = ""
    var model: String = ""
}
