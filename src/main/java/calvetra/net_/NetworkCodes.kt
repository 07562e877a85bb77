/*
 * Status codes pairing each outcome name with its numeric code.
 */
package calvetra.net_

enum class NetworkCodes(val nCodes: Int) {
    SUCCEES(1),
    FAIL(0),
    NETWORK_ERROR(502),
    SESSION(401),
}
