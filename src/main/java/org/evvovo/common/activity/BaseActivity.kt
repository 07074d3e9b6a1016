/*
 * Base for screens built on a ViewBinding: onCreate sets the binding's root as content and keeps
 * the screen on, onPostCreate goes full screen and calls initView then initViewModel, and the
 * first onPostResume calls initData. Subclasses supply the binding and the three init steps, and
 * screen sizing is adapted against a 640 dp design size.
 */
package org.evvovo.common.activity

import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.statusbar.setFullscreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt
import org.evvovo.common.util.appGlobalScope

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), CustomAdapt {

    private lateinit var _binding: VB
    /**
     * Set after the first initData so later resumes skip it.
     */
    private var initEd: Boolean = false

    /**
     * Reading binding before onCreate has assigned the lateinit _binding throws.
     */
    val binding: VB get() = _binding

    protected val scope: LifecycleCoroutineScope by lazy { lifecycleScope }

    private val vmFactory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application)
    }

    /**
     * Creates ViewModels with the application's AndroidViewModel factory, scoped to this activity.
     */
    val vmp by lazy { ViewModelProvider(this, vmFactory) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = getViewBinding()

        setContentView(_binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //防止手机屏幕锁屏

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Subclasses can return false from isImmersionBar to skip going full screen.
        if (isImmersionBar()) initImmersionBar() // 初始化沉浸式
        initView() // 初始化视图
        initViewModel() // 初始化ViewModel
    }

    override fun onPostResume() {
        super.onPostResume()
        if (!initEd) {
            initData() //初始化数据
            initEd = true
        }
    }

    protected open fun isImmersionBar() = true

    protected open fun initImmersionBar() {
        setFullscreen(this,true)
    }

    fun showMsg(@StringRes content: Int) {
        ToastUtils.showShort(content)
    }

    protected fun showMsg(content: String) {
        ToastUtils.showShort(content)
    }

    /**
     * Landscape adapts sizes by width, portrait by height.
     */
    override fun isBaseOnWidth(): Boolean = ScreenUtils.isLandscape()

    override fun getSizeInDp(): Float = 640f

    override fun getResources(): Resources {
        // Each call queues a density conversion on the main thread and returns the resources at
        // once, before that conversion has run.
        appGlobalScope.launch(Dispatchers.Main) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }


    /**
     * ViewBinding
     */
    protected abstract fun getViewBinding(): VB

    /**
     * 初始化视图
     */
    protected abstract fun initView()

    /**
     * 初始化ViewModel
     */
    protected abstract fun initViewModel()

    /**
     * 初始化数据
     */
    protected abstract fun initData()

}
