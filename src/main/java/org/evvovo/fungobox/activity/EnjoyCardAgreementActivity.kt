/*
 * Shows an enjoy card agreement page in a WebView that is created in code and added to
 * llContainer, with a progress bar visible while a page loads. initData loads the page into the
 * webView created in initView, so initView has to run first. Which of two pages loads depends on
 * CommonCache.isLingDongTv(). The up and down keys page through the content, and onDestroy
 * detaches and destroys the WebView.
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
import org.evvovo.common.CommonCache
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.util.AppCore
import org.evvovo.fungobox.databinding.ActivityEnjoyCardAgreementBinding

class EnjoyCardAgreementActivity : BaseActivity<ActivityEnjoyCardAgreementBinding>() {
    private lateinit var webView: WebView
    private lateinit var pbLoading: ProgressBar
    override fun getViewBinding(): ActivityEnjoyCardAgreementBinding {
        return ActivityEnjoyCardAgreementBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
    }

    override fun initView() {
        webView = WebView(AppCore.getApplicationContext())
        // A size of -1 for both width and height is MATCH_PARENT, so the WebView fills the
        // container.
        binding.llContainer.addView(webView, ViewGroup.LayoutParams(-1, -1))
        pbLoading = binding.pbLoading
        // Colour 0 is fully transparent, so the container's background shows behind the page.
        webView.setBackgroundColor(0)
        webView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                webResourceRequest: WebResourceRequest?
            ): Boolean {
                // Returns the default result, so links keep loading inside this WebView.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest)
            }

            // The progress bar is shown at every page start and hidden at every finish, including
            // pages reached through links.
            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                pbLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                pbLoading.visibility = View.GONE
            }
        })
    }


    override fun initData() {
        if (CommonCache.isLingDongTv()) {
            webView.loadUrl("https://static.example/tv/privacy_ld.html")
        } else {
            webView.loadUrl("https://agreement.example/tv/privacy_card.html")
        }
    }

    // D-pad up/down scroll the agreement page
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys 19 and 20 return what pageUp or pageDown returns, which is false when there is
        // nothing left to scroll that way; every other key gets the default handling.
        return when (keyCode) {
            19 -> {
                pageUp()
            }
            20 -> {
                pageDown()
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    private fun pageUp(): Boolean {
        return webView.pageUp(false)
    }

    private fun pageDown(): Boolean {
        return webView.pageDown(false)
    }

    override fun onDestroy() {
        // The lateinit check covers destruction before initView has run; the WebView is taken out
        // of its container before destroy() is called.
        if (::webView.isInitialized) {
            binding.llContainer.removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }
}
