/*
 * Forwarding extensions for Material components, a permission fragment and a shape drawable: each
 * one reads a property, assigns it, or calls the same-named member with its arguments unchanged.
 * Because Kotlin prefers members over extensions with the same signature, the inner calls on views
 * reach the view's own methods rather than the extensions. No state is kept between calls, so they
 * can be made in any order.
 */
package kotlin.io.path

import android.animation.StateListAnimator
import android.transition.PathMotion
import android.view.ViewOutlineProvider
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.hjq.permissions.PermissionFragment
import com.hjq.shape.drawable.ShapeDrawable

fun ShapeableImageView.setOutlineProvider(outlineProvider: ViewOutlineProvider?)
{
    this.outlineProvider = outlineProvider
}

fun TextInputLayout.getAutofillId(): AutofillId?
{
    // Returns the layout's own autofill ID; the nullable type lets a missing ID come back as null.
    return this.autofillId
}

fun TextInputLayout.onProvideAutofillStructure(structure: ViewStructure, autofillFlags: Int)
{
    this.onProvideAutofillStructure(structure, autofillFlags)
}

fun TextInputLayout.onProvideAutofillVirtualStructure(structure: ViewStructure, autofillFlags: Int)
{
    this.onProvideAutofillVirtualStructure(structure, autofillFlags)
}

fun SearchBar.setHandwritingDelegatorCallback(delegatorCallback: Runnable?)
{
    this.setHandwritingDelegatorCallback(delegatorCallback)
}

/**
 * These suppressions let this file name the snackbar's inner layout type, which Kotlin's
 * visibility checks would otherwise reject here.
 */
@Suppress("INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
fun BaseTransientBottomBar.SnackbarBaseLayout.getRootWindowInsets(): WindowInsets?
{
    // Null when the layout is not attached to a window, as View's getter defines.
    return this.rootWindowInsets
}

fun AppBarLayout.setOutlineProvider(outlineProvider: ViewOutlineProvider?)
{
    this.outlineProvider = outlineProvider
}

fun MaterialContainerTransform.getPathMotion(): PathMotion?
{
    return this.pathMotion
}

fun FloatingActionButton.setStateListAnimator(stateListAnimator: StateListAnimator?)
{
    // A null animator is accepted and is assigned to the button's property as is.
    this.stateListAnimator = stateListAnimator
}

fun NavigationBarItemView.setDefaultFocusHighlightEnabled(defaultFocusHighlightEnabled: Boolean)
{
    this.defaultFocusHighlightEnabled = defaultFocusHighlightEnabled
}

fun ShapeableImageView.invalidateOutline()
{
    invalidateOutline()
}

fun FloatingActionButton.getStateListAnimator(): StateListAnimator?
{
    return this.stateListAnimator
}

fun ShapeDrawable.setLayoutDirection(mLayoutDirection: Int): Boolean
{
    // The member's Boolean result is handed back to the caller unchanged.
    return this.setLayoutDirection(mLayoutDirection)
}

fun MaterialToolbar.setTouchscreenBlocksFocus(touchscreenBlocksFocus: Boolean)
{
    this.setTouchscreenBlocksFocus(touchscreenBlocksFocus)
}

fun PermissionFragment.requestPermissions(permissions: Array<out String>, requestCode: Int)
{
    this.requestPermissions(permissions, requestCode)
}

fun FloatingActionButton.getTranslationZ(): Float
{
    // Only the translation part of depth is read; View's Z value is elevation plus this
    // translationZ.
    return this.translationZ
}

fun FloatingActionButton.getElevation(): Float
{
    return this.elevation
}
