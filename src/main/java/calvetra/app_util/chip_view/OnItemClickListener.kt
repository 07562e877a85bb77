/*
 * Told of each chip tap, with the item and its list index.
 */
package calvetra.app_util.chip_view

interface OnItemClickListener {
    fun onClick(item: Item?, position: Int)
}
