/*
 * Thin extensions that each read, set or call one member of a dialog, layer, configuration or
 * image button, passing values straight through with no shared state.
 */
package androidx.activity

import android.content.res.Configuration
import android.view.ViewOutlineProvider
import android.window.OnBackInvokedDispatcher
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.utils.widget.ImageFilterButton

fun ComponentDialog.getOnBackInvokedDispatcher(): OnBackInvokedDispatcher
{
    return this.onBackInvokedDispatcher
}

fun Layer.getElevation(): Float
{
    return this.elevation
}

fun Configuration.setColorMode(colorMode: Int)
{
    this.colorMode = colorMode
}

fun ImageFilterButton.invalidateOutline()
{
    // A member wins over a same-signature extension, so this calls the view's own method, not
    // itself.
    this.invalidateOutline()
}

fun ImageFilterButton.setOutlineProvider(outlineProvider: ViewOutlineProvider?)
{
    this.outlineProvider = outlineProvider
}

fun ImageFilterButton.setClipToOutline(clipToOutline: Boolean)
{
    this.clipToOutline = clipToOutline
}
