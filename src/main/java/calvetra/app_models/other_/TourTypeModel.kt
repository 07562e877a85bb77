/*
 * Pairs a type string and an Int icon with a mutable selection flag.
 */
package calvetra.app_models.other_

class TourTypeModel(
    var type: String,
    var icon: Int,
    var isSelected: Boolean
)
