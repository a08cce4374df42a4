// Stand-in for Google Mobile Ads' nativead.MediaView: an empty view (inflatable from XML).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.MediaContent

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var content: MediaContent? = null
    private var scaleType: ImageView.ScaleType? = null

    /**
     * Only stores the content; the real MediaView would display it.
     */
    fun setMediaContent(mediaContent: MediaContent?) { content = mediaContent }

    fun setImageScaleType(scaleType: ImageView.ScaleType) { this.scaleType = scaleType }
}
