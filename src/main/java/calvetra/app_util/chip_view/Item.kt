package calvetra.app_util.chip_view

/**
 * One chip: key is what the caller collects, text what the chip shows.
 */
class Item(var id: String, var key: String, var text: String) {
    var isSelected = false
}
