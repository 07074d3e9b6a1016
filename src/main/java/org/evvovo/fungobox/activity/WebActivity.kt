/*
 * Hosts a WebView that loads the URL passed in the "url" extra, shows a progress bar while a page
 * loads, and maps D-pad up and down to paging. initView creates the WebView in code and adds it to
 * llContainer, so initData's loadUrl depends on initView running first. onDestroy detaches the
 * view and releases it.
 */
package org.evvovo.fungobox.activity

import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.util.AppCore
import org.evvovo.fungobox.databinding.ActivityWebBinding

class WebActivity : BaseActivity<ActivityWebBinding>(){

    private lateinit var webView: WebView
    private lateinit var pbLoading: ProgressBar


    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {

    }

    override fun initView() {
        // The view is built from the application context, not from the activity.
        webView = WebView(AppCore.getApplicationContext())
        binding.llContainer.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        pbLoading = binding.pbLoading
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The default result is false, so the WebView loads links itself instead of
                // handing them to another app.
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
        // A missing or blank extra loads nothing, which leaves the page empty.
        if (!intent?.getStringExtra("url").isNullOrBlank()) {
            webView.loadUrl(intent?.getStringExtra("url")!!)
        }
    }

    // D-pad up/down scrolls the page
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                pageDown()
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                pageUp()
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    private fun pageUp(): Boolean {
        // Passing false scrolls by about half a page instead of jumping to the top; the result is
        // false when the page did not scroll, so the key counts as not handled.
        return webView.pageUp(false)
    }

    private fun pageDown(): Boolean {
        return webView.pageDown(false)
    }

    override fun onDestroy() {
        // The guard covers a destroy that happens before initView has assigned the view.
        if (::webView.isInitialized) {
            binding.llContainer.removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }

}
