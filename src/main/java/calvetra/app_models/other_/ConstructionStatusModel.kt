/*
 * Holds a request key, selection flag and name, with separate Int icons for selected and
 * unselected states.
 */
package calvetra.app_models.other_

class ConstructionStatusModel     (
    var requestKey:String,
    var isSelected:Boolean,
    var statusName:String,
    var statusIconSelected:Int,
    var statusIconUnSelected:Int
)
