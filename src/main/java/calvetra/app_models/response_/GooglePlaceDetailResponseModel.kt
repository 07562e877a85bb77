/*
 * Every nested object is created up front, so result.geometry.location can be read on a fresh
 * instance without null checks.
 */
package calvetra.app_models.response_

class GooglePlaceDetailResponseModel {
    var result: Result = Result()
    var status: String? = null

    class Result {
        var id: String = ""
        var geometry: Geometry = Geometry()
    }

    class Geometry {
        var location: Location = Location()
    }

    class Location {
        var lat: Double = 0.0
        var lng: Double = 0.0
    }
}
