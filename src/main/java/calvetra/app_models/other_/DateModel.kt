/*
 * Holds a date number, its string parts and a selection flag; reading any lateinit string before
 * assignment throws.
 */
package calvetra.app_models.other_

class DateModel {

    var date = 0
    lateinit var fullDate:String
    lateinit var day:String
    lateinit var month:String
    lateinit var year:String
    lateinit var monthYear:String
    lateinit var eventData:String
    var isSelected = false
}
