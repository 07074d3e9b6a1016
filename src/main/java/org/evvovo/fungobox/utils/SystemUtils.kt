package org.evvovo.fungobox.utils

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Device figures for the device check and the speed test.
 */
object SystemUtils {

    fun getCpuCoreCount(): Int = Runtime.getRuntime().availableProcessors()

    /**
     * Highest cpuinfo_max_freq over all cores, in kHz; the read error text when none is readable.
     */
    fun getMaxCpuFreq(): String {
        val freqs = File("/sys/devices/system/cpu").listFiles { f -> f.name.matches(Regex("cpu\\d+")) }
            ?.mapNotNull { File(it, "cpufreq/cpuinfo_max_freq").takeIf { f -> f.canRead() }?.readText()?.trim()?.toLongOrNull() }
        return freqs?.maxOrNull()?.toString() ?: "N/A"
    }

    fun getTotalMem(): String = formatSize(readMemInfoKb("MemTotal") * 1024)

    fun getFreeMem(): String = formatSize(readMemInfoKb("MemAvailable") * 1024)

    /**
     * Bytes per second to [number, unit], e.g. 1572864 -> ["1.50", "MB/S"].
     */
    fun formatNetSpeed(speed: Long): Array<String> {
        return when {
            speed < 1024 -> arrayOf(speed.toString(), "B/S")
            speed < 1024 * 1024 -> arrayOf(divide(speed, 1024), "KB/S")
            else -> arrayOf(divide(speed, 1024 * 1024), "MB/S")
        }
    }

    private fun readMemInfoKb(key: String): Long {
        return try {
            File("/proc/meminfo").readLines().firstOrNull { it.startsWith("$key:") }
                ?.replace(Regex("[^0-9]"), "")?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    private fun formatSize(bytes: Long): String {
        return when {
            bytes >= 1024L * 1024 * 1024 -> divide(bytes, 1024L * 1024 * 1024) + "GB"
            else -> divide(bytes, 1024L * 1024) + "MB"
        }
    }

    private fun divide(value: Long, unit: Long): String =
        BigDecimal(value).divide(BigDecimal(unit), 2, RoundingMode.HALF_UP).toPlainString()
}
