package calvetra.app_models.response_

/**
 * Place autocomplete answer. laat and lnng are not sent: the app fills them from the place's
 * details once a prediction is picked.
 */
class GooglePlaceResponseModel {
    var predictions: ArrayList<Prediction> = ArrayList()
    var status: String? = null

    class Prediction {
        var description: String = ""
        var place_id: String = ""
        var id: String = ""
        var laat: Double = 0.0
        var lnng: Double = 0.0
    }
}
