/*
 * Runs a three-stage network diagnosis: device connectivity, DNS reachability, then a request to
 * the app's server. Each stage shows a spinner and then a correct or incorrect icon. checkNetwork
 * resets the screen and chains checkRouter, checkDNS and checkServer through callbacks, so each
 * stage starts only after the previous one passed. The first failure ends the run and shows the
 * bottom buttons. The isChecking and isNetworkOk flags, shared with the click listener, decide
 * whether the buttons respond and what they do.
 */
package org.evvovo.fungobox.activity

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.provider.Settings.ACTION_SETTINGS
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.hjq.http.listener.OnHttpListener
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.fungobox.R
import org.evvovo.fungobox.api.NetworkTime
import org.evvovo.fungobox.databinding.ActivityNetworkCheckerBinding

class NetworkCheckerActivity : BaseActivity<ActivityNetworkCheckerBinding>() {
    /**
     * True from the start of checkNetwork until a stage fails or the server stage reports; while
     * true, both buttons ignore clicks so a run cannot be restarted or left midway through the
     * button handlers.
     */
    private var isChecking: Boolean = false
    /**
     * Set to true only when all three stages pass. It swaps the button roles: when true, Confirm
     * closes the screen and Cancel retries; when false, Confirm opens system settings and Cancel
     * closes.
     */
    private var isNetworkOk: Boolean = false
    /**
     * One listener serves both buttons and dispatches on the clicked view's id.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.tvConfirm -> {
                if (!isChecking) {
                    if (isNetworkOk) {
                        finish()
                    } else {
                        // Started from the application context rather than this activity, which is
                        // why FLAG_ACTIVITY_NEW_TASK is set on the intent.
                        Utils.getApp()
                            .startActivity(Intent(ACTION_SETTINGS).setFlags(FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            }

            R.id.tvCancel -> {
                if (!isChecking) {
                    if (isNetworkOk) {
                        // Retry reruns the whole chain from the connectivity stage, resetting
                        // every icon and spinner first.
                        checkNetwork()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    override fun getViewBinding(): ActivityNetworkCheckerBinding {
        return ActivityNetworkCheckerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Safe calls mean a button missing from the binding simply gets no listener.
        binding.tvConfirm?.setOnClickListener(onClickListener)
        binding.tvCancel?.setOnClickListener(onClickListener)
    }

    override fun initData() {
        // The diagnosis starts on its own as soon as data initialisation runs, without user input.
        checkNetwork()
    }

    private fun checkNetwork() {
        isChecking = true
        // Reset before each run: clear the message, hide the buttons and every status icon, and
        // show only the first spinner. Later spinners are shown only when their stage begins.
        binding.tvNetworkStatus?.setText("")
        binding.llBottom?.setVisibility(View.INVISIBLE)
        binding.imgStatusRouter?.setVisibility(View.INVISIBLE)
        binding.pbLoadingRouter?.setVisibility(View.VISIBLE)
        binding.imgStatusDns?.setVisibility(View.INVISIBLE)
        binding.pbLoadingDNS?.setVisibility(View.INVISIBLE)
        binding.imgStatusServer?.setVisibility(View.INVISIBLE)
        binding.pbLoadingServer?.setVisibility(View.INVISIBLE)

        checkRouter({ isRouterOk ->
            if (isFinishing()) return@checkRouter
            if (isRouterOk) {
                binding.pbLoadingDNS?.setVisibility(View.VISIBLE)
                checkDNS({ isDNSOk ->
                    if (isFinishing()) return@checkDNS
                    if (isDNSOk) {
                        binding.pbLoadingServer?.setVisibility(View.VISIBLE)
                        checkServer({ isServerOk ->
                            if (isFinishing()) return@checkServer
                            if (isServerOk) {
                                // Both flags are set before the buttons appear, so a click right
                                // after reveal sees the final state.
                                isChecking = false
                                isNetworkOk = true
                                binding.tvNetworkStatus?.setText("网络状态良好！")
                                binding.tvConfirm!!.setText(getString(R.string.network_checker_back))
                                binding.tvCancel!!.setText(getString(R.string.network_checker_retry))
                                binding.llBottom!!.setVisibility(View.VISIBLE)
                                // Focus moves to Confirm so key or remote navigation lands on the
                                // primary action.
                                binding.tvConfirm!!.requestFocus()
                            } else {
                                isChecking = false
                                isNetworkOk = false
                                binding.tvConfirm!!.setText(getString(R.string.network_checker_repair))
                                binding.tvCancel!!.setText(getString(R.string.network_checker_back))
                                binding.llBottom!!.setVisibility(View.VISIBLE)
                                binding.tvConfirm!!.requestFocus()
                            }
                        }
                        )
                    } else {
                        // Failure handling is the same at every stage. The failed stage has
                        // already written its own status message, so only the buttons are
                        // configured here.
                        isChecking = false
                        isNetworkOk = false
                        binding.tvConfirm!!.setText(getString(R.string.network_checker_repair))
                        binding.tvCancel!!.setText(getString(R.string.network_checker_back))
                        binding.llBottom!!.setVisibility(View.VISIBLE)
                        binding.tvConfirm!!.requestFocus()
                    }
                }
                )
            } else {
                isChecking = false
                isNetworkOk = false
                binding.tvConfirm!!.setText(getString(R.string.network_checker_repair))
                binding.tvCancel!!.setText(getString(R.string.network_checker_back))
                binding.llBottom!!.setVisibility(View.VISIBLE)
                binding.tvConfirm!!.requestFocus()
            }
        }
        )
    }

    /**
     * Connectivity is read synchronously with NetworkUtils.isConnected. The icon update and
     * callback are then posted on llTop after a fixed 2000 ms delay, so this stage always takes
     * two seconds.
     */
    private fun checkRouter(consumer: Utils.Consumer<Boolean>) {
        if (NetworkUtils.isConnected()) {
            binding.llTop!!.postDelayed({
                binding.imgStatusRouter!!.setImageResource(R.mipmap.icon_network_checker_status_correct)
                binding.imgStatusRouter!!.setVisibility(View.VISIBLE)
                binding.pbLoadingRouter!!.setVisibility(View.INVISIBLE)
                consumer.accept(true)
            }, 2000)
        } else {
            binding.llTop!!.postDelayed({
                binding.imgStatusRouter!!.setImageResource(R.mipmap.icon_network_checker_status_incorrect)
                binding.imgStatusRouter!!.setVisibility(View.VISIBLE)
                binding.pbLoadingRouter!!.setVisibility(View.INVISIBLE)
                binding.tvNetworkStatus!!.setText("未连接网络")
                consumer.accept(false)
            }, 2000)
        }
    }

    private fun checkDNS(consumer: Utils.Consumer<Boolean>) {
        // The start time is taken before the asynchronous lookup so the delay below can subtract
        // the time the lookup itself took.
        val startTime: Long = System.currentTimeMillis()
        NetworkUtils.isAvailableByDnsAsync { isDnsOk: Boolean ->
            // Keep the step visible for at least two seconds
            var time: Long = 2000 - (System.currentTimeMillis() - startTime)
            // Example: the lookup answers after 500 ms, so time is 2000 − 500 = 1500 and the
            // result appears 1500 ms later. If it answers after 2600 ms, time is −600, clamped to
            // 0, and the result is shown at once.
            if (time < 0) time = 0
            if (isDnsOk) {
                binding.llTop!!.postDelayed({
                    binding.imgStatusDns!!.setImageResource(R.mipmap.icon_network_checker_status_correct)
                    binding.imgStatusDns!!.setVisibility(View.VISIBLE)
                    binding.pbLoadingDNS!!.setVisibility(View.INVISIBLE)
                    // The callback receives the lookup's own result, which in this branch is
                    // always true.
                    consumer.accept(isDnsOk)
                }, time)
            } else {
                binding.llTop!!.postDelayed({
                    binding.imgStatusDns!!.setImageResource(R.mipmap.icon_network_checker_status_incorrect)
                    binding.imgStatusDns!!.setVisibility(View.VISIBLE)
                    binding.pbLoadingDNS!!.setVisibility(View.INVISIBLE)
                    binding.tvNetworkStatus!!.setText("DNS状态异常")
                    consumer.accept(isDnsOk)
                }, time)
            }
        }
    }

    /**
     * Any successful response to the NetworkTime GET counts as a working server, and any failure
     * reported by the listener counts as a server error. Both paths use the same two-second
     * minimum as the DNS stage.
     */
    private fun checkServer(consumer: Utils.Consumer<Boolean>) {
        val startTime: Long = System.currentTimeMillis()
        HttpUtils.getInstance()
            .doGet(this, NetworkTime(), object : OnHttpListener<Int> {
                // The returned Int is not inspected; only reaching the success callback matters.
                override fun onHttpSuccess(result: Int) {
                    var time: Long = 2000 - (System.currentTimeMillis() - startTime)
                    if (time < 0) time = 0
                    binding.llTop!!.postDelayed({
                        binding.imgStatusServer!!.setImageResource(R.mipmap.icon_network_checker_status_correct)
                        binding.imgStatusServer!!.setVisibility(View.VISIBLE)
                        binding.pbLoadingServer!!.setVisibility(View.INVISIBLE)
                        consumer.accept(true)
                    }, time)
                }

                override fun onHttpFail(throwable: Throwable) {
                    var time: Long = 2000 - (System.currentTimeMillis() - startTime)
                    if (time < 0) time = 0
                    binding.llTop!!.postDelayed({
                        binding.imgStatusServer!!.setImageResource(R.mipmap.icon_network_checker_status_incorrect)
                        binding.imgStatusServer!!.setVisibility(View.VISIBLE)
                        binding.pbLoadingServer!!.setVisibility(View.INVISIBLE)
                        binding.tvNetworkStatus!!.setText("服务器异常")
                        consumer.accept(false)
                    }, time)
                }
            }
            )
    }

    /**
     * No view model is used by this screen, so this is left empty.
     */
    override fun initViewModel() {}
}
