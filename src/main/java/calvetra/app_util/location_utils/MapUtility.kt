package calvetra.app_util.location_utils

// Extra keys of an address-picker result.
object MapUtility {
    const val ADDRESS = "address"
    const val LATITUDE = "lat"
    const val LONGITUDE = "long"
}
