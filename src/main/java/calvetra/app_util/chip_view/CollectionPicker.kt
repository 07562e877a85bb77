/*
 * Shows a list of Items as checkable Material chips in a wrapping group. Each Item's isSelected is
 * kept in step with its chip, and every tap goes to one optional listener together with the item's
 * index in the list.
 */
package calvetra.app_util.chip_view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.belnonor.setup.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Wrapping rows of chips, one per Item. A tap toggles the item's isSelected and reports it.
 */
class CollectionPicker(context: Context, attrs: AttributeSet?) : ChipGroup(context, attrs) {
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Removes every chip first, so calling it again rebuilds the group from each item's current
     * isSelected.
     */
    fun setItems(items: List<Item>) {
        removeAllViews()
        items.forEachIndexed { position, item ->
            addView(Chip(context).apply {
                text = item.text
                isCheckable = true
                isChecked = item.isSelected
                // Each chip gets its own state lists: primary colour while checked and light grey
                // otherwise, with white or black text to match.
                chipBackgroundColor = checkedColors(ContextCompat.getColor(context, R.color.colorPrimary),
                    ContextCompat.getColor(context, R.color.colorLightGrey))
                setTextColor(checkedColors(Color.WHITE, Color.BLACK))
                // The chip has already toggled its checked state when the click arrives.
                setOnClickListener {
                    item.isSelected = isChecked
                    listener?.onClick(item, position)
                }
            })
        }
    }

    /**
     * The empty state set must come last, because the first matching set wins.
     */
    private fun checkedColors(checked: Int, unchecked: Int) =
        ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()), intArrayOf(checked, unchecked))
}
