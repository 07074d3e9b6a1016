/*
 * One-line extensions on constraint helpers and image views, each forwarding to the matching
 * member; nothing is stored between calls.
 */
package androidx.core.graphics

import android.view.ViewOutlineProvider
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.VirtualLayout

fun ConstraintHelper.getElevation(): Float
{
    return this.elevation
}

fun ImageFilterView.setOutlineProvider(provider: ViewOutlineProvider?)
{
    // Resolves to View's member setter, since members take priority over extensions, so this does
    // not recurse.
    this.setOutlineProvider(provider)
}

fun ImageFilterView.invalidateOutline()
{
    this.invalidateOutline()
}

fun VirtualLayout.getElevation(): Float
{
    return this.elevation
}

fun ImageFilterView.setClipToOutline(clipToOutline: Boolean)
{
    this.clipToOutline = clipToOutline
}
