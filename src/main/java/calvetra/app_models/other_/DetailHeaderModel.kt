/*
 * Pairs a mutable name with a flag that records whether it is selected.
 */
package calvetra.app_models.other_

class DetailHeaderModel  (
    var name:String,
    var isSelected:Boolean
)
