/*
 * Holds integer event type codes as companion properties, readable anywhere but reassignable only
 * inside this class.
 */
package calvetra.app_models.other_.event

class EVENTS {

    companion object {

        var PERMISSION_GRANTED = 10002
            private set

        var START_TRIP = 100
            private set

        var TRIP_DESTINATIONS = 101
            private set

        var REQUEST_START_MOVING_VIEW = 102
            private set
    }
}
