package calvetra.app_models.other_

/**
 * A device location; address is empty and city null when the geocoder had no answer.
 */
class ADLocation(
    var lat: Double,
    var longi: Double,
    var address: String,
    var city: String?
)
