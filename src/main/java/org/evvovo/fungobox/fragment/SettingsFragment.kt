/*
 * Builds a settings screen with six rows that grow when focused. Clicking a row opens another
 * screen, checks for an app update or clears the cache. initData starts a size count of the
 * internal and external cache dirs on the IO dispatcher and shows the total, formatted by
 * byte2FitSize. Clearing the cache disables its row and empties both dirs with deleteFolderFile.
 * Then, on the main thread, it shows a dialog, counts the size again and enables the row. Work
 * runs in the base class's scope, and UI changes are posted back with Dispatchers.Main.
 */
package org.evvovo.fungobox.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.evvovo.common.fragment.BaseFragment
import org.evvovo.fungobox.R
import org.evvovo.fungobox.activity.AboutUsActivity
import org.evvovo.fungobox.activity.FeedbackActivity
import org.evvovo.fungobox.activity.NetworkCheckerActivity
import org.evvovo.fungobox.activity.PrivacyAgreementActivity
import org.evvovo.fungobox.databinding.FragmentSettingsBinding
import org.evvovo.fungobox.dialog.AppLatestVersionTipsDialog
import org.evvovo.fungobox.dialog.CleanCacheFinishedTipsDialog
import org.evvovo.fungobox.utils.AppUpdateHelper
import org.evvovo.fungobox.utils.startScaleBigAni
import org.evvovo.fungobox.utils.startScaleSmallAni

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    private val BYTE = 1

    private val KB = 1024

    private val MB = 1024 * 1024

    private val GB = 1024 * 1024 * 1024

    /**
     * All six rows share this listener: gaining focus marks the row selected and scales it up, and
     * losing focus scales it down.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        view.isSelected = hasFocus
        if (hasFocus) view.startScaleBigAni() else view.startScaleSmallAni()
    }

    override fun getBinding(inflater: LayoutInflater): FragmentSettingsBinding {
       return FragmentSettingsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.clAppUpgrade.onFocusChangeListener = onFocusChangeListener
        binding.clNetworkChecker.onFocusChangeListener = onFocusChangeListener
        binding.clOpinionFeedback.onFocusChangeListener = onFocusChangeListener
        binding.clAboutUs.onFocusChangeListener = onFocusChangeListener
        binding.clPrivacyAgreement.onFocusChangeListener = onFocusChangeListener
        binding.clCleanCache.onFocusChangeListener = onFocusChangeListener
        binding.clAppUpgrade.setOnClickListener(onClickListener)
        binding.clNetworkChecker.setOnClickListener(onClickListener)
        binding.clOpinionFeedback.setOnClickListener(onClickListener)
        binding.clAboutUs.setOnClickListener(onClickListener)
        binding.clPrivacyAgreement.setOnClickListener(onClickListener)
        binding.clCleanCache.setOnClickListener(onClickListener)
    }

    override fun initData() {
        getCacheSize()
    }

    private val onClickListener = View.OnClickListener {
        when(it.id) {
            // The lambda passed to checkUpdate shows AppLatestVersionTipsDialog; when that lambda
            // runs is decided by AppUpdateHelper.
            R.id.clAppUpgrade -> AppUpdateHelper.getInstance().checkUpdate(false) {
                AppLatestVersionTipsDialog(requireActivity()).show()
            }
            R.id.clNetworkChecker -> startActivity(Intent(activity, NetworkCheckerActivity::class.java))
            R.id.clOpinionFeedback -> startActivity(Intent(activity, FeedbackActivity::class.java))
            R.id.clAboutUs -> startActivity(Intent(activity, AboutUsActivity::class.java))
            R.id.clPrivacyAgreement -> startActivity(Intent(activity, PrivacyAgreementActivity::class.java))
            R.id.clCleanCache -> {
                // Disabling the row stops a second clean from starting while one runs; it is
                // enabled again only in the main-thread block, after both deletes finish.
                binding.clCleanCache.isEnabled = false
                scope.launch(Dispatchers.IO) {
                    // Passing false keeps the cache directories themselves and removes only their
                    // contents; a null externalCacheDir path is skipped by the blank check in
                    // deleteFolderFile.
                    deleteFolderFile(requireActivity().cacheDir.absolutePath, false)
                    deleteFolderFile(requireActivity().externalCacheDir?.absolutePath, false)
                    launch(Dispatchers.Main) {
                        CleanCacheFinishedTipsDialog(requireActivity()).show()
                        getCacheSize()
                        binding.clCleanCache.isEnabled = true
                    }
                }
            }
        }
    }


    /**
     * The internal and external sums run as two concurrent async children. When externalCacheDir
     * is null, only the internal size is used.
     */
    fun getCacheSize() {
        scope.launch(Dispatchers.IO) {
            val cacheSize = async { getTotalSizeOfFilesInDir(requireActivity().cacheDir)  }
            val cacheLength = if (requireActivity().externalCacheDir == null) {
                cacheSize.await()
            } else {
                val externalCacheSize = async { getTotalSizeOfFilesInDir(requireActivity().externalCacheDir!!) }
                cacheSize.await() + externalCacheSize.await()
            }
            launch(Dispatchers.Main) {
                binding.tvCleanCacheDesc.text = byte2FitSize(cacheLength)
            }
        }
    }

    /**
     * Recursive sum of file lengths: a plain file returns its own length, a directory whose
     * listing is null counts as 0, and directory entries add nothing themselves.
     */
    fun getTotalSizeOfFilesInDir(file: File): Long {
        if (file.isFile) {
            return file.length()
        }
        val children = file.listFiles()
        var total: Long = 0
        if (children != null)
            for (child in file.listFiles())
                total += getTotalSizeOfFilesInDir(child)
        return total
    }

    /**
     * 单位转换
     */
    fun byte2FitSize(byteNum: Long): String {
        // Picks the largest unit the value reaches, using steps of 1024 and one decimal in the
        // default locale. For example, 1536 gives 1536 / 1024 = 1.5, so "1.5KB", and 500 gives
        // "500.0B". Zero or negative input gives "0B".
        return if (byteNum <= 0) {
            "0B"
        } else if (byteNum < KB) {
            String.format(Locale.getDefault(), "%.1fB", byteNum.toDouble())
        } else if (byteNum < MB) {
            String.format(Locale.getDefault(), "%.1fKB", byteNum.toDouble() / KB)
        } else if (byteNum < GB) {
            String.format(Locale.getDefault(), "%.1fMB", byteNum.toDouble() / MB)
        } else {
            String.format(Locale.getDefault(), "%.1fGB", byteNum.toDouble() / GB)
        }
    }

    /**
     * 删除文件夹和文件夹里面的文件
     * @param filePath     要删除的目录的文件路径
     * @param deleteThisPath   是否删除目录本身, true为删除, false为不删除(只删除目录下面的文件)
     */
    fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean) {
        if (!filePath.isNullOrBlank()) {
            // Any exception thrown by the file calls is caught and ignored, which ends work on
            // that path without reporting it.
            try {
                val file = File(filePath)
                // Children are deleted with deleteThisPath true, so nested folders are emptied
                // depth-first before their own deletion is tried.
                if (file.isDirectory) { //目录
                    // 如果下面还有文件
                    for (file1 in (file.listFiles() ?: emptyArray())) deleteFolderFile(file1.absolutePath, true)
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) { //文件
                        file.delete()
                    } else { //目录
                        // A directory is removed only if it ended up empty. If any child could not
                        // be deleted, the directory stays.
                        if (file.listFiles()?.isEmpty() == true) { //目录中不再存在文件,则删除该目录
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) { }
        }
    }

    override fun initViewModel() {}

}
