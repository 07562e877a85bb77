package calvetra.app_util.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.belnonor.setup.R

import kotlin.math.abs
import kotlin.math.roundToInt

fun interface OnRangeSeekbarChangeListener {
    fun valueChanged(minValue: Number, maxValue: Number)
}

fun interface OnRangeSeekbarFinalValueListener {
    fun finalValue(minValue: Number, maxValue: Number)
}

/**
 * A bar with two thumbs choosing a whole-number range from MIN to MAX (one step = 10 Lac on the
 * search screen). The range goes to the change listener while a thumb is dragged, and to the
 * final-value listener when it is let go.
 */
class CrystalRangeSeekbar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var selectedMin = MIN
    private var selectedMax = MAX
    private var draggingMin = true
    private val radius = 12 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = radius / 3 }
    private var changeListener: OnRangeSeekbarChangeListener? = null
    private var finalValueListener: OnRangeSeekbarFinalValueListener? = null

    // The new listener gets the current range at once, so its labels start filled.
    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener) {
        changeListener = listener
        listener.valueChanged(selectedMin, selectedMax)
    }

    fun setOnRangeSeekbarFinalValueListener(listener: OnRangeSeekbarFinalValueListener) {
        finalValueListener = listener
    }

    private fun xOf(value: Int) = radius + (value - MIN) * (width - 2 * radius) / (MAX - MIN)

    private fun valueAt(x: Float) =
        MIN + (((x - radius) / (width - 2 * radius)).coerceIn(0f, 1f) * (MAX - MIN)).roundToInt()

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.color = ContextCompat.getColor(context, R.color.colorLightGrey)
        canvas.drawLine(radius, y, width - radius, y, paint)
        paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        canvas.drawLine(xOf(selectedMin), y, xOf(selectedMax), y, paint)
        canvas.drawCircle(xOf(selectedMin), y, radius, paint)
        canvas.drawCircle(xOf(selectedMax), y, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb moves; on a tie the touch side decides.
                val toMin = abs(event.x - xOf(selectedMin))
                val toMax = abs(event.x - xOf(selectedMax))
                draggingMin = toMin < toMax || (toMin == toMax && event.x < xOf(selectedMin))
                parent?.requestDisallowInterceptTouchEvent(true)
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                finalValueListener?.finalValue(selectedMin, selectedMax)
            }
        }
        return true
    }

    private fun moveTo(x: Float) {
        val value = valueAt(x)
        if (draggingMin) selectedMin = minOf(value, selectedMax) else selectedMax = maxOf(value, selectedMin)
        invalidate()
        changeListener?.valueChanged(selectedMin, selectedMax)
    }

    companion object {
        const val MIN = 1
        const val MAX = 100
    }
}
