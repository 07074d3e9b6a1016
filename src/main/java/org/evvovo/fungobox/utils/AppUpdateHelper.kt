/*
 * Checks the server for a newer build and decides how to offer it: either an AppUpgradeActivity
 * prompt with a force flag, or a direct download followed by an install. checkUpdate reads the
 * response field by field and sends each failed or no-update outcome to the optional callback.
 * Otherwise it maps conf.mode, and whether the check came from main, to showUpgradeDialog with
 * type 0 (optional) or 1 (forced). showUpgradeDialog either opens the prompt, filtered by a stored
 * ignored version code, or calls startDownload. startDownload saves the APK and passes it to
 * isSignedLikeInstalledApp before any install. Gating state lives in MMKV under app_update_showed,
 * app_update_show_time and ignoreVersionCode.
 */
package org.evvovo.fungobox.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils as BlankjAppUtils
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.model.HttpMethod
import com.jeremyliao.liveeventbus.LiveEventBus

import java.io.File
import java.util.Date

import org.evvovo.common.CommonCache
import org.evvovo.common.bean.AppUpdateEntity
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.MMKVUtils
import org.evvovo.fungobox.activity.AppUpgradeActivity
import org.evvovo.fungobox.api.CheckUpdate
import org.evvovo.fungobox.dialog.AppUpgradingTipsDialog
import org.evvovo.fungobox.event.ReportUpdateDownloadEvent
import org.evvovo.fungobox.utils.silentinstall.SilentInstallUtil

/**
 * <pre>
 *     desc   : app升级管理器
 * </pre>
 */
class AppUpdateHelper private constructor() {

    /**
     * The JVM initialises the companion once, so concurrent first calls still get only one instance.
     */
    companion object {
        private val instance = AppUpdateHelper()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * 检查更新
     */
    fun checkUpdate(fromMain: Boolean, showMsgCallBack: (() -> Unit)? = null) {
        // The request carries this build's channel, version name and version code, with the code
        // sent as text.
        HttpUtils.instance.doGet(
            apiService = CheckUpdate(
                AppUtils.getChannel(),
                AppUtils.getVersionName(),
                AppUtils.getVersionCode().toString()
            ),
            httpListenerAdapter = object : OnHttpListener<AppUpdateEntity> {

                override fun onHttpSuccess(appUpdateEntity: AppUpdateEntity) {
                    // Each missing or not-needed step below returns after the callback, so only a
                    // fully populated conf with a pack reaches the mode handling.
                    val result = appUpdateEntity.data

                    // 服务端请求结果异常
                    if (result == null) {
                        showMsgCallBack?.invoke()
                        return
                    }
                    // 无需升级
                    if (1 != result.result) {
                        showMsgCallBack?.invoke()
                        return
                    }
                    // 升级信息异常
                    val conf = result.conf
                    if (conf == null) {
                        showMsgCallBack?.invoke()
                        return
                    }
                    // 无需升级，存在无需更新的情况，见 AppUpdateEntity
                    if (null == conf.pack) {
                        showMsgCallBack?.invoke()
                        return
                    }

                    // 强制更新不屏蔽任何情况
                    if (!fromMain) {
                        when (conf.mode) {
                            0,
                            2,
                            3,
                            -> {
                                showUpgradeDialog(
                                    0,
                                    conf.versionDesc,
                                    conf.pack.url,
                                    conf.version,
                                    conf.versionCode
                                )
                            }

                            1 -> {
                                showUpgradeDialog(
                                    1,
                                    conf.versionDesc,
                                    conf.pack.url,
                                    conf.version,
                                    conf.versionCode
                                )
                            }

                            else -> {
                                showMsgCallBack?.invoke()
                            }
                        }
                        return
                    }

                    // From main, mode 1 always prompts as forced and mode 2 always prompts as
                    // optional, while modes 0 and 3 depend on stored state.
                    when (conf.mode) {
                        0 -> {
                            // 只执行一次
                            if (!MMKVUtils.instance.getBoolean("app_update_showed", false)) {
                                showUpgradeDialog(
                                    0,
                                    conf.versionDesc,
                                    conf.pack.url,
                                    conf.version,
                                    conf.versionCode
                                )
                                MMKVUtils.instance.putBoolean("app_update_showed", true)
                            }
                        }

                        1 -> {
                            showUpgradeDialog(
                                1,
                                conf.versionDesc,
                                conf.pack.url,
                                conf.version,
                                conf.versionCode
                            )
                        }

                        2 -> {
                            showUpgradeDialog(
                                0,
                                conf.versionDesc,
                                conf.pack.url,
                                conf.version,
                                conf.versionCode
                            )
                        }

                        3 -> {
                            // The stored time defaults to 0 when mode 3 has never prompted, so the
                            // first check shows the dialog. After each showing, the stored time
                            // moves to now and the dialog appears again once the clock is past
                            // that value.
                            val showDate =
                                Date(MMKVUtils.instance.getLong("app_update_show_time", 0))
                            val now = System.currentTimeMillis()
                            val date = Date(now)
                            if (date.after(showDate)) {
                                showUpgradeDialog(
                                    0,
                                    conf.versionDesc,
                                    conf.pack.url,
                                    conf.version,
                                    conf.versionCode
                                )
                                MMKVUtils.instance.putLong("app_update_show_time", now)
                            }
                        }

                        else -> {
                            showMsgCallBack?.invoke()
                        }
                    }
                }

                // A network or parse failure is reported the same way as no update.
                override fun onHttpFail(throwable: Throwable) {
                    showMsgCallBack?.invoke()
                }

            }
        )
    }

    /**
     * 显示升级对话框
     */
    fun showUpgradeDialog(
        type: Int,
        content: String,
        link: String,
        versionName: String,
        versionCode: Int,
    ) {
        // The prompt or download is attached to whatever activity is on top at the moment the
        // response arrives.
        val topActivity = ActivityUtils.getTopActivity()
        // A forced update with CommonCache.isMK() true skips the prompt and its ignore check and
        // starts downloading straight away.
        if (CommonCache.isMK() && 1 == type) {
            startDownload(topActivity!!, link, versionName, versionCode)
        } else {
            val ignoreVersionId = MMKVUtils.instance.getInt("ignoreVersionCode", -1)
            // -1 means no version has been ignored. For example, a stored 105 still prompts for
            // versionCode 106 but not for 105 or lower.
            if (-1 == ignoreVersionId || ignoreVersionId < versionCode) {
                topActivity.startActivity(
                    Intent(topActivity, AppUpgradeActivity::class.java).apply {
                        // Only type 1 marks the prompt as forced.
                        putExtra("force", 1 == type)
                        putExtra("content", content)
                        putExtra("link", link)
                        putExtra("versionName", versionName)
                        putExtra("versionCode", versionCode)
                    }
                )
            }
        }
    }

    /**
     * 开始准备进行下载
     */
    private fun startDownload(activity: Activity, link: String, versionName: String, versionCode: Int) {
        // The report event is posted before the download starts, so it fires even if the download
        // later fails.
        LiveEventBus.get(ReportUpdateDownloadEvent::class.java)
            .post(ReportUpdateDownloadEvent(versionCode))
        // The download is bound to ApplicationLifecycle rather than the activity. The file goes
        // into the app's external Downloads folder as tvbox_<versionName>.apk.
        EasyHttp.download(ApplicationLifecycle.getInstance() as LifecycleOwner?)
            .method(HttpMethod.GET)
            .file(File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tvbox_${versionName}.apk"))
            .url(link)
            .listener(object : OnDownloadListener {

                override fun onDownloadSuccess(file: File) {
                    // A file whose package name or signatures differ from this app is dropped
                    // without installing or showing anything.
                    if (!isSignedLikeInstalledApp(activity, file)) {
                        return
                    }
                    val dialog = AppUpgradingTipsDialog(activity)
                    // The tips dialog is shown only if the silent install reports success;
                    // otherwise the file is handed to the system installer.
                    if (SilentInstallUtil.instance.silentInstall(activity.packageManager, file)) {
                        dialog.show()
                    } else {
                        BlankjAppUtils.installApp(file)
                    }
                }

                override fun onDownloadFail(file: File, throwable: Throwable) {

                }

                override fun onDownloadProgressChange(file: File, progress: Int) {

                }

            }).start()
    }

    /**
     * 校验安装包与当前应用的包名和签名一致
     */
    @Suppress("DEPRECATION")
    private fun isSignedLikeInstalledApp(activity: Activity, file: File): Boolean {
        val pm = activity.packageManager
        // An archive the package manager cannot parse yields null and is rejected.
        val archive = pm.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES)
            ?: return false
        if (archive.packageName != activity.packageName) {
            return false
        }
        // Signatures of the running app are read from its installed package so they can be
        // compared with the archive's.
        val installed = pm.getPackageInfo(activity.packageName, PackageManager.GET_SIGNATURES)
        val archiveSignatures = archive.signatures
        val installedSignatures = installed.signatures
        // An empty or missing signature list on either side is a rejection, not a match.
        if (archiveSignatures.isNullOrEmpty() || installedSignatures.isNullOrEmpty()) {
            return false
        }
        // Comparing as sets ignores order but needs identical members: installed {A} against
        // archive {A} passes, but {A, B} against {A} fails.
        return archiveSignatures.toSet() == installedSignatures.toSet()
    }


}
