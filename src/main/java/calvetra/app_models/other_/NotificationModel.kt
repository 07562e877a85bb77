/*
 * Holds seven mutable string fields; being a data class, equality, hashing, copy and toString
 * cover all seven.
 */
package calvetra.app_models.other_

data class NotificationModel (
    var data:String,
    var action_code:String,
    var appointment_id:String,
    var mText:String,
    var body:String,
    var sound:String,
    var title:String
)
