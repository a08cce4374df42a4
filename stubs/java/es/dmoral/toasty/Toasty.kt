// Stand-in for the Toasty library (es.dmoral.toasty): a plain Toast with the message.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {
    const val LENGTH_SHORT = Toast.LENGTH_SHORT
    const val LENGTH_LONG = Toast.LENGTH_LONG

    /**
     * withIcon is ignored and the Toast is plain, while Toasty tints each kind and shows its icon.
     */
    @JvmStatic @JvmOverloads
    fun info(context: Context, message: CharSequence, duration: Int, withIcon: Boolean = true): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic @JvmOverloads
    fun success(context: Context, message: CharSequence, duration: Int, withIcon: Boolean = true): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic @JvmOverloads
    fun error(context: Context, message: CharSequence, duration: Int, withIcon: Boolean = true): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic @JvmOverloads
    fun warning(context: Context, message: CharSequence, duration: Int, withIcon: Boolean = true): Toast =
        Toast.makeText(context, message, duration)
}
