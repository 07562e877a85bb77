/*
 * A plain AppCompatTextView subclass whose one constructor is the layout-inflation form.
 */
package calvetra.app_util.views_

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomtextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
