/*
 * Abstract dialog base that inflates a view binding, runs subclass set-up hooks in a fixed order
 * and defers data loading until after the dialog appears. onCreate builds the binding and calls
 * initView, then initViewModel. Each show waits 500 ms on the owning activity's lifecycle scope,
 * then calls initData the first time and loadDataEveryTime every time. show is skipped for a
 * finishing or destroyed activity, and dismiss is moved onto the main thread. onStart reapplies
 * AutoSize density before the subclass styles the window.
 */
package org.evvovo.common.dialog

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

/**
 * 基础弹窗
 */

abstract class BaseDialog<VB : ViewBinding> : AppCompatDialog, CustomAdapt {

    private lateinit var _binding: VB

    val binding get() = _binding

    /**
     * Becomes true once onCreate has built the views, so callers can check it before touching
     * binding.
     */
    var isInitViewed = false

    /**
     * Lets initData run only on the first show, while loadDataEveryTime runs on each show.
     */
    private var isLoaded = false

    internal lateinit var activity : Activity

    /**
     * Casts the owning activity, so first use throws ClassCastException unless it is an
     * AppCompatActivity; work launched here is cancelled when that activity is destroyed.
     */
    protected val scope: LifecycleCoroutineScope by lazy {
        (activity as AppCompatActivity).lifecycleScope
    }

    constructor(activity: Activity) : super(activity) {
        this.activity = activity
    }

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        this.activity = activity
    }

    abstract fun initData()

    abstract fun initView()

    abstract fun getBinding(inflater: LayoutInflater): VB

    abstract fun setDialogStyle()

    abstract fun initViewModel()

    abstract fun loadDataEveryTime()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads binding, which otherwise throws for the unassigned
        // lateinit.
        _binding = getBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initViewModel()
        isInitViewed = true
        // A later setOnShowListener call would replace this listener and drop the deferred
        // loading.
        setOnShowListener {
            scope.launch(Dispatchers.Default) {
                // The delay runs on a background dispatcher, and the hooks then switch to Main
                // because they touch views.
                delay(500)
                launch(Dispatchers.Main) {
                    if(!isLoaded) {
                        isLoaded = true
                        initData()
                    }
                    loadDataEveryTime()
                }
            }
        }
    }

    override fun show() {
        // Showing for a finishing or destroyed activity is skipped silently instead of being
        // attempted.
        if (!isFinishingOrDestroyed(activity)) {
            super.show()
        }
    }

    override fun dismiss() {
        // Callers on other threads have the dismissal posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            realDismiss()
        } else {
            Handler(Looper.getMainLooper()).post {
                realDismiss()
            }
        }
    }

    private fun realDismiss() {
        // Does nothing when the dialog is not showing.
        if (isShowing) {
            super.dismiss()
        }
    }

    private fun isFinishingOrDestroyed(activity: Activity): Boolean {
        return activity.isFinishing || activity.isDestroyed
    }

    override fun onStart() {
        super.onStart()
        // Reapplies AutoSize's global density on every start so the dialog's resources use the
        // adapted density before styling.
        AutoSizeCompat.autoConvertDensityOfGlobal(context.resources)
        setDialogStyle()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only on API 28, reflection marks the view root's attach info as having window focus
        // before the key is dispatched; any reflection failure is printed and dispatch continues.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            try {
                val mDecor = window!!.decorView
                val mDecorParent = mDecor.parent
                val mAttachInfo = mDecorParent.javaClass.getDeclaredField("mAttachInfo")
                mAttachInfo.isAccessible = true
                val mAttachInfoInstance = mAttachInfo.get(mDecorParent)
                val mAttachInfoClass = mAttachInfoInstance.javaClass
                val mWindowFocusChanged = mAttachInfoClass.getDeclaredField("mHasWindowFocus")
                mWindowFocusChanged.isAccessible = true
                mWindowFocusChanged.set(mAttachInfoInstance, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Resolves through the dialog's context rather than the stored activity.
     */
    fun getString(stringId: Int):String{
        return context.getString(stringId)
    }

    protected fun startActivity(intent: Intent) {
        context.startActivity(intent)
    }

    protected fun showMsg(content: Int) {
        ToastUtils.showShort(content)
    }

    protected fun showMsg(content: String) {
        ToastUtils.showShort(content)
    }

    /**
     * AutoSize adapts against width in landscape and height in portrait, with 640 dp from
     * getSizeInDp as the design size.
     */
    override fun isBaseOnWidth():Boolean {
        return ScreenUtils.isLandscape()
    }

    override fun getSizeInDp(): Float {
        return 640f
    }
}
