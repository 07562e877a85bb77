/*
 * Holds a mutable request key, selection flag, display name and Int icon together.
 */
package calvetra.app_models.other_

class ConfigurationTypeModel(
    var requestKey: String,
    var isSelected: Boolean,
    var statusName: String,
    var statusIcon: Int
)
