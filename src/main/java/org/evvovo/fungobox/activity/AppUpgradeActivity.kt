/*
 * Shows an upgrade prompt from intent extras, turns an HTML release-notes string into plain text
 * lines, and downloads and installs the APK when the user confirms. initData relies on the text
 * views assigned in initView, so initView must run first. Confirm calls startDownload, which posts
 * a download event, saves the file into the app's external downloads directory, drives the
 * progress bar and installs once the install permission is checked. The downloading flag and
 * isCancelable together decide whether the confirm button and the back key still act.
 */
package org.evvovo.fungobox.activity

import android.os.Environment
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.AppUtils
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.util.regex.Pattern
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.util.AppCore
import org.evvovo.common.util.MMKVUtils
import org.evvovo.fungobox.R
import org.evvovo.fungobox.databinding.ActivityAppUpgradeBinding
import org.evvovo.fungobox.event.ReportUpdateDownloadEvent

class AppUpgradeActivity : BaseActivity<ActivityAppUpgradeBinding>() {
    private lateinit var tvVersion: AppCompatTextView
    private lateinit var tvUpgradeDesc: AppCompatTextView
    private lateinit var tvCancel: AppCompatTextView
    private lateinit var tvConfirm: AppCompatTextView
    private lateinit var tvIgnore: AppCompatTextView

    private var versionCode: Int = 0
    /**
     * Lazily captures text from an opening tag to the nearest closing tag, e.g.
     * "<p><span>b</span></p>" captures "<span>b", which replaceStartTag later reduces to "b".
     */
    private var HTML_TAG_PATTERN: Pattern = Pattern.compile("<[a-zA-Z]+.*?>([\\s\\S]*?)</[a-zA-Z]*?>")
    private var content: String = ""
    private var link: String = ""
    private var versionName: String = ""
    /**
     * A true value here makes initData hide cancel and ignore and clear isCancelable.
     */
    private var force = false
    private var isCancelable = true


    override fun getViewBinding(): ActivityAppUpgradeBinding {
        return ActivityAppUpgradeBinding.inflate(
            getLayoutInflater()
        )
    }

    override fun initView() {
        tvVersion = binding!!.tvVersion
        tvUpgradeDesc = binding!!.tvUpgradeDesc
        tvCancel = binding!!.tvCancel
        tvIgnore = binding!!.tvIgnore
        tvConfirm = binding!!.tvConfirm
        // Gives the confirm button initial focus so key navigation starts on it.
        binding!!.tvConfirm.requestFocus()
    }

    override fun initData() {
        content = getIntent().getStringExtra("content") ?: ""
        link = getIntent().getStringExtra("link") ?: ""
        force = getIntent().getBooleanExtra("force", false)
        versionName = getIntent().getStringExtra("versionName") ?: ""
        versionCode = getIntent().getIntExtra("versionCode", 0)
        // A forced update leaves only confirm visible, and onKeyDown also swallows back because
        // isCancelable is false.
        if (force) {
            tvCancel.setVisibility(View.GONE)
            tvIgnore.setVisibility(View.GONE)
            isCancelable = false
        } else {
            isCancelable = true
        }
        tvCancel.setOnClickListener(onClickListener)
        tvIgnore.setOnClickListener(onClickListener)
        tvConfirm.setOnClickListener(onClickListener)
        // Only <p> blocks on a single line are taken, since "." does not cross line breaks;
        // content with no such block leaves the description empty.
        val matches = Regex(
            "<p.*?>.+?</p>"
        ).findAll(
            content
        )
        val data: MutableList<String> = ArrayList<String>()
        matches.forEach {
            data.addAll(getResultsFromHtml(it.value))
        }
        val sb = StringBuilder()
        // Joins lines with CRLF and no trailing separator, e.g. ["a", "b"] becomes "a\r\nb".
        for (i in data.indices) {
            sb.append(data[i])
            if (i < data.size - 1) {
                sb.append("\r\n")
            }
        }
        tvUpgradeDesc.setText(sb)
        tvVersion.setText("V" + versionName)
    }

    private fun startDownload() {
        // Set before the request starts so repeated confirm clicks and the back key are ignored at
        // once.
        downloading = true
        binding!!.clDownloadProgress.visibility = View.VISIBLE
        // Posted before the download begins, whatever its outcome.
        LiveEventBus.get(
            ReportUpdateDownloadEvent::class.java
        ).post(ReportUpdateDownloadEvent(versionCode))
        // Bound to the application-wide lifecycle rather than to this activity.
        EasyHttp.download(ApplicationLifecycle.getInstance())
            .method(HttpMethod.GET)
            .file(
                File(
                    getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    File("tvbox_$versionName.apk").name
                )
            )
            .url(link).listener(object : OnDownloadListener {
                // Resets the bar to a 0..100 range, which onDownloadProgressChange then fills with
                // the reported percentage.
                override fun onDownloadStart(file: File?) {
                    super.onDownloadStart(file)
                    binding!!.clDownloadProgress.visibility = View.VISIBLE
                    binding!!.pbDownLoading.max = 100
                    binding!!.pbDownLoading.progress = 0
                }

                override fun onDownloadProgressChange(file: File?, progress: Int) {
                    binding!!.pbDownLoading.progress = progress
                }

                // Clears the flag and hides progress, then installs directly if the install
                // permission is held, otherwise requests it and calls installApp from the request
                // callback.
                override fun onDownloadSuccess(file: File) {
                    downloading = false
                    binding!!.clDownloadProgress.visibility = View.GONE
                    if (XXPermissions.isGranted(
                            AppCore.getApplicationContext(),
                            "android.permission.REQUEST_INSTALL_PACKAGES"
                        )
                    ) {
                        AppUtils.installApp(file)
                    } else {
                        XXPermissions.with(this@AppUpgradeActivity)
                            .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                            .request { permissions: MutableList<String?>?, allGranted: Boolean ->
                                AppUtils.installApp(
                                    file
                                )
                            }
                    }
                }

                // Clearing the flag lets confirm start a new attempt.
                override fun onDownloadFail(file: File?, throwable: Throwable?) {
                    downloading = false
                    binding!!.clDownloadProgress.visibility = View.GONE
                    showMsg(R.string.app_upgrade_download_fail_tips)
                }
            }).start()
    }

    private fun replaceStyle(content: String): String {
        if (content.isEmpty()) {
            return content
        }
        // Removes every ` style="..."` attribute; the find check only skips replaceAll when
        // nothing matches.
        val m = Pattern.compile(" style=\"(.*?)\"").matcher(content)
        var replaceStyle = content
        if (m.find()) {
            replaceStyle = m.replaceAll("")
        }
        return replaceStyle
    }

    /**
     * 删除<br/>字段
     */
    private fun removeBrTag(src: String): String {
        // Removes only the exact "<br/>" form; "<br>" or "<br />" stay in the text.
        return if (src.length > 0) {
            val brTag = "<br/>"
            src.replace(brTag.toRegex(), "")
        } else {
            src
        }
    }


    private fun replaceStartTag(content: String): String {
        if (content.isEmpty()) {
            return content
        }
        // The lazy group matches nothing, so this removes only bare opening tags such as "<b>"; a
        // tag with attributes like "<span class=x>" is kept.
        val m = Pattern.compile("<[a-zA-Z]*?>([\\s\\S]*?)").matcher(content)
        var replaceStartTag = content
        if (m.find()) {
            replaceStartTag = m.replaceAll("")
        }
        return replaceStartTag
    }

    /**
     * 提取 HTML 标签内的文本，去掉 <br/>、style 属性和残留的开始标签
     */
    private fun getResultsFromHtml(htmlString: String): MutableList<String> {
        val data: MutableList<String> = ArrayList<String>()
        // Order matters: <br/> and style attributes go first so HTML_TAG_PATTERN sees plain tags.
        val htmlBrRemoveString = removeBrTag(htmlString)
        val finalString = replaceStyle(htmlBrRemoveString)
        val matcher = HTML_TAG_PATTERN.matcher(finalString)
        if (finalString.length > 0) {
            while (matcher.find()) {
                val temp = matcher.group(1)
                // Trims every character up to and including the space, so captures of only
                // whitespace or control characters are dropped.
                val stringResult = temp?.trim { it <= ' ' }
                if (stringResult != null && stringResult.length > 0) {
                    val realString = replaceStartTag(stringResult)
                    data.add(realString)
                }
            }
        }
        return data
    }

    override fun initViewModel() {
    }

    /**
     * True from startDownload until success or failure is reported.
     */
    private var downloading = false

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 如果当前不允许取消，或者正在下载，屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed while the prompt is forced or a download is running; otherwise the
            // default handling runs.
            return if (isCancelable && !downloading) {
                // 触发默认行为的 KeyDown 操作
                super.onKeyDown(keyCode, event)
            } else {
                // 禁用 Back 键的默认行为
                true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private val onClickListener: View.OnClickListener = View.OnClickListener { view: View? ->
        when (view!!.getId()) {
            R.id.tvCancel -> {
                finish()
            }

            R.id.tvIgnore -> {
                // Stores this versionCode under "ignoreVersionCode"; if no instance is returned
                // nothing is saved, but the screen still closes.
                MMKVUtils.Companion.getInstance()
                    ?.putInt("ignoreVersionCode", versionCode)
                finish()
            }

            R.id.tvConfirm -> {
                // A click during a running download does nothing.
                if (!downloading) {
                    startDownload()
                }
            }
        }
    }
}
