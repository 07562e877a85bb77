/*
 * A plain AppCompatImageView subclass whose one constructor is the layout-inflation form.
 */
package calvetra.app_util.views_

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class TouchImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
