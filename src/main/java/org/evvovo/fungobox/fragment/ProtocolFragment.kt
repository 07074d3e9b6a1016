/*
 * Shows a web page inside a fragment, choosing one of three fixed pages from the integer stored
 * under the "data" argument. initView builds the WebView in code and gives it a client that shows
 * the progress bar while a page loads and hides it when loading ends. initData then loads the
 * chosen page, so it relies on initView having set webView first. pageUp and pageDown let a host
 * scroll the page by key, and onDestroy detaches and tears down the WebView.
 */
package org.evvovo.fungobox.fragment

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import org.evvovo.common.fragment.BaseFragment
import org.evvovo.common.util.AppCore
import org.evvovo.fungobox.databinding.FragmentProtocolBinding

class ProtocolFragment : BaseFragment<FragmentProtocolBinding>() {


    private lateinit var webView: WebView
    private lateinit var pbLoading: ProgressBar
    private var type: Int = 0


    override fun initViewModel() {

    }

    override fun getBinding(inflater: LayoutInflater): FragmentProtocolBinding {
        return FragmentProtocolBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The WebView is built from the application context rather than inflated, then added to
        // llContainer so it fills it (-1 is match parent for both width and height).
        webView = WebView(AppCore.getApplicationContext())
        binding.llContainer.addView(webView, ViewGroup.LayoutParams(-1, -1))
        pbLoading = binding.pbLoading
        // 0 is a fully transparent color, so the layout behind the page shows through while it
        // loads.
        webView.setBackgroundColor(0)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning the default result lets the WebView follow links itself.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pbLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pbLoading.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        // Missing arguments or a missing key give 0, which loads the first page; values other than
        // 0, 1 and 2 load nothing.
        type = arguments?.getInt("data", 0) ?: 0

        if (type == 0) {
            webView.loadUrl("https://docs.example/tv/app/privacy.html")
        } else if (type == 1) {
            webView.loadUrl("https://docs.example/tv/app/user_agreement.html")
        } else if (type == 2) {
            webView.loadUrl("https://docs.example/tv/app/privacy_alt.html")
        }
    }


    fun pageUp(): Boolean {
        // Passing false scrolls by half the visible height instead of jumping to the top; the
        // result is true when the page actually moved.
        return webView.pageUp(false)
    }

    fun pageDown(): Boolean {
        return webView.pageDown(false)
    }

    override fun onDestroy() {
        // The WebView is taken out of the layout and stopped before it is destroyed, and all of
        // this runs before the fragment's own teardown.
        binding.llContainer.removeAllViews()
        webView.stopLoading()
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }
}
