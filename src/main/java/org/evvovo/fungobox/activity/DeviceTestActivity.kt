/*
 * Fills a device check screen with this device's CPU core count, top CPU frequency, total and free
 * memory and network type, each shown next to a fixed suggested value. All of the work happens in
 * initData. It reads SystemUtils and NetworkUtils once and writes labelled text into the bound
 * views. It then reports a device check result using the player details passed in the launching
 * intent.
 */
package org.evvovo.fungobox.activity

import com.blankj.utilcode.util.NetworkUtils
import java.math.BigDecimal
import java.math.RoundingMode
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.util.report.EventReportManager
import org.evvovo.fungobox.databinding.ActivityDeviceTestBinding
import org.evvovo.fungobox.utils.SystemUtils

class DeviceTestActivity : BaseActivity<ActivityDeviceTestBinding>() {
    override fun getViewBinding(): ActivityDeviceTestBinding {
        return ActivityDeviceTestBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initViewModel() {

    }

    override fun initData() {
        binding.tvCoreCountCurrent.text = "核心数: " + SystemUtils.getCpuCoreCount()
        val cpuFreq = SystemUtils.getMaxCpuFreq()
        // The frequency arrives as a string, and only a value that parses as a Long is converted,
        // so an empty or non-numeric reading shows the read-error label instead of throwing.
        if (cpuFreq.toLongOrNull() != null) {
            binding.tvCpuFrequencyCurrent.text = "频率: " + getCpuGhz(SystemUtils.getMaxCpuFreq().toLong())
        } else {
            binding.tvCpuFrequencyCurrent.text = "频率: 读取错误"
        }

        binding.tvCoreCountSuggest.text = "核心数: 4"
        binding.tvCpuFrequencySuggest.text = "频率: 2.0Ghz"

        binding.tvTotalMemCurrent.text = "内存总计: " + SystemUtils.getTotalMem()
        binding.tvTotalMemSuggest.text = "内存总计: 2GB"
        binding.tvFreeMemCurrent.text = "可用内存: " + SystemUtils.getFreeMem()
        binding.tvFreeMemSuggest.text = "可用内存: 1GB"

        // Disconnection is checked first; when connected, any network type not listed here falls
        // through to the unknown label.
        val networkType = if (NetworkUtils.isConnected()) {
            when (NetworkUtils.getNetworkType()) {
                NetworkUtils.NetworkType.NETWORK_ETHERNET -> "有线"
                NetworkUtils.NetworkType.NETWORK_WIFI -> "WIFI"
                NetworkUtils.NetworkType.NETWORK_5G -> "5G"
                NetworkUtils.NetworkType.NETWORK_4G -> "4G"
                NetworkUtils.NetworkType.NETWORK_3G -> "3G"
                NetworkUtils.NetworkType.NETWORK_2G -> "2G"
                else -> "未知"
            }
        } else {
            "未连接"
        }
        binding.tvNetworkTypeCurrent.text = "网络类型: " + networkType
        binding.tvNetworkTypeSuggest.text = "网络类型: 有线"

        // A missing string extra becomes null, and missing flag and index extras become false and
        // 0; all four are passed to the report unchanged.
        val tvId = intent.getStringExtra("tvId")
        val isLookBack = intent.getBooleanExtra("isLookBack", false)
        val source = intent.getStringExtra("source")
        val sourceIndex = intent.getIntExtra("sourceIndex", 0)
        EventReportManager.getInstance().reportPlayerCheck(
            tvId, isLookBack, source, sourceIndex,
            "device_check_result", true
        )
    }

    /**
     * Treats the input as kHz and divides by 1,000,000 to two decimals with HALF_UP, so 2016000
     * becomes 2.016 and then "2.02GHz".
     */
    private fun getCpuGhz(khz: Long): String {
        val decimal = BigDecimal(khz).divide(BigDecimal(1000000), 2, RoundingMode.HALF_UP).toPlainString() + "GHz"
        return decimal
    }
}
