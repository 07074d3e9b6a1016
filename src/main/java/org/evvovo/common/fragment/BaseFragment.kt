/*
 * Base fragment that inflates its view binding once in onCreate and returns its root as the view.
 * It then calls subclass hooks in a fixed order: initView, then initViewModel once the view
 * exists, and initData on the first resume while the fragment is not hidden. A flag tied to the
 * view lifecycle lets initData run once per view. ViewModels come from a provider scoped to this
 * fragment with an application-level factory. AutoSize sizing switches between width and height
 * with orientation.
 */
package org.evvovo.common.fragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseFragment<VB : ViewBinding> : Fragment(), CustomAdapt {
    private lateinit var _binding: VB

    val binding: VB
        get() = _binding

    protected val scope: LifecycleCoroutineScope by lazy {
        lifecycleScope
    }

    private var isLoaded = false

    private val vmFactory: ViewModelProvider.AndroidViewModelFactory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(context?.applicationContext as Application)
    }

    val vmp: ViewModelProvider by lazy { ViewModelProvider(this, vmFactory) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built from the fragment's own layoutInflater here, so onCreateView
        // depends on onCreate having run and returns this same root each time.
        _binding = getBinding(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Example: a fragment added hidden skips initData on resume. It runs on a later resume
        // when isHidden is false, and not again until onDestroyView clears the flag.
        if (!isLoaded && !isHidden) {
            initData()
            isLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    protected fun showMsg(content: Int) {
        ToastUtils.showShort(content)
    }

    protected fun showMsg(content: String) {
        ToastUtils.showShort(content)
    }


    protected abstract fun getBinding(inflater: LayoutInflater): VB

    override fun isBaseOnWidth() = ScreenUtils.isLandscape()
    override fun getSizeInDp() = 640f

    protected abstract fun initView()
    protected abstract fun initData()
    protected abstract fun initViewModel()
}
