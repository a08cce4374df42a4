// Stand-in for android-maps-utils' IconGenerator (see GeoJsonLayer.kt for why it is not the served
// one): makes a marker bitmap with the text drawn on the style's colour.
package com.google.maps.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

class IconGenerator(private val context: Context) {
    private var color = Color.WHITE
    private var textColor = Color.BLACK
    val anchorU = 0.5f
    val anchorV = 1f

    fun setColor(color: Int) { this.color = color }

    /**
     * Only STYLE_GREEN is told apart; any other style gives white with black text, whereas the
     * library also colours its other styles.
     */
    fun setStyle(style: Int) {
        color = if (style == STYLE_GREEN) 0xff99cc00.toInt() else Color.WHITE
        textColor = if (style == STYLE_GREEN) Color.WHITE else Color.BLACK
    }

    fun makeIcon(text: CharSequence?): Bitmap {
        val density = context.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * density; color = textColor }
        val label = text?.toString() ?: ""
        val pad = 8 * density
        val bitmap = Bitmap.createBitmap(
            maxOf(1, (paint.measureText(label) + 2 * pad).toInt()), maxOf(1, (paint.fontSpacing + 2 * pad).toInt()),
            Bitmap.Config.ARGB_8888
        )
        Canvas(bitmap).apply { drawColor(color); drawText(label, pad, pad - paint.ascent(), paint) }
        return bitmap
    }

    companion object {
        const val STYLE_GREEN = 5
    }
}
