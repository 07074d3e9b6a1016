/*
 * Shows a full-screen QR-code login dialog. Each time it is shown it asks the host activity's view
 * model for a login code, draws the returned URL as a QR bitmap off the main thread, then polls
 * that code's status every two seconds. One job field holds the polling coroutine; it is cancelled
 * when a new poll starts, when a result ends the flow and when the dialog is dismissed. On status
 * 2 the returned user entity is written to the preference stores, the HTTP public parameters are
 * refreshed, the listener is notified and the dialog closes.
 */
package org.evvovo.fungobox.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.common.network.bean.UserInfoEntity
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.util.DeviceUserSp
import org.evvovo.common.util.UserSp
import org.evvovo.common.util.getGson
import org.evvovo.fungobox.R
import org.evvovo.fungobox.activity.EnjoyCardActivity
import org.evvovo.fungobox.databinding.DialogLoginBinding
import org.evvovo.fungobox.utils.QrcodeUtils
import org.evvovo.fungobox.viewmodel.EnjoyCardViewModel

class LoginDialog(activity: EnjoyCardActivity ) : BaseDialog<DialogLoginBinding>(activity, com.drake.brv.R.style.AlertDialog_AppCompat) {

    /**
     * The one running status-polling coroutine, or null when no poll is active.
     */
    private var qrcodeCheckerJob: Job? = null
    lateinit var imgLoginQrcode: AppCompatImageView
    lateinit var enjoyCardViewModel: EnjoyCardViewModel
    private var loginResultListener: LoginResultListener? = null

    override fun getBinding(inflater: LayoutInflater): DialogLoginBinding {
        return DialogLoginBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        // The window can be null, in which case no styling is applied.
        window?.let {
            it.attributes.windowAnimations = R.style.app_upgrade_dialog_anim
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT//宽度占满屏幕
            lp.height = WindowManager.LayoutParams.MATCH_PARENT//高度占满屏幕
            it.attributes = lp
        }
    }

    override fun initViewModel() {
        // Observers are registered only for an EnjoyCardActivity host; otherwise
        // enjoyCardViewModel stays uninitialized and loadDataEveryTime requests nothing.
        if (activity is EnjoyCardActivity){
            enjoyCardViewModel = (activity as EnjoyCardActivity).enjoyCardViewModel
            enjoyCardViewModel.loginQrcode.observe(this) {
                if (it.qrCodeUrl.isNullOrBlank()) {
                    showMsg("加载二维码失败，请稍后再试")
                } else {
                    // A 150 dp square converted to pixels, so at a density of 3 the bitmap is 450
                    // by 450 px.
                    val imageSize = ConvertUtils.dp2px(150f)
                    scope.launch(Dispatchers.Default) {
                        val qrcodeBitmap = QrcodeUtils.getInstance().createQRCodeBitmap(
                            it.qrCodeUrl,
                            imageSize,
                            imageSize,
                            "UTF-8",
                            "L",
                            "1",
                            Color.BLACK,
                            Color.WHITE
                        )
                        // The bitmap is built on the Default dispatcher, but the image view and
                        // the poll start must be touched on the main thread.
                        this.launch(Dispatchers.Main) {
                            //设置二维码图片并开启登录验证流程
                            imgLoginQrcode.setImageBitmap(qrcodeBitmap)
                            startCheckQrcodeStatus(it.code)
                        }
                    }
                }
            }

            // Status 0 leaves polling running, 2 completes the login, and any other value stops
            // polling and shows a failure while keeping the dialog open.
            enjoyCardViewModel.loginQrcodeStatus.observe(this){
                when(it.status){
                    0 ->{
                        //未登录
                    }
                    2 ->{
                        //扫码成功
                        val entity: UserInfoEntity = it.ret

                        val userInfo = HashMap<String, String>()
                        userInfo["default_name"] = entity.default_name
                        UserSp.getInstance().putLoginType(UserSp.LoginType.SAOMA, userInfo)

                        DeviceUserSp.getInstance().putLocation(entity.location)
                        DeviceUserSp.getInstance().putAll(getGson().toJson(entity))
                        DeviceUserSp.getInstance().putDeviceSerialId(entity.serial_id)
                        DeviceUserSp.getInstance().putDeviceSessionId(entity._u)
                        UserSp.getInstance().putEntity(entity)

                        // Called only after the entity's location, serial id and session id have
                        // been stored.
                        HttpUtils.getInstance().setPublicParams()

                        if (loginResultListener != null){
                            loginResultListener?.loginSuccess()
                        }

                        // Polling is stopped before dismiss; the dismiss listener then finds the
                        // job already null.
                        qrcodeCheckerJob?.cancel()
                        qrcodeCheckerJob = null
                        showMsg("扫码登录成功")
                        dismiss()
                    }

                    else ->{
                        //其它
                        qrcodeCheckerJob?.cancel()
                        qrcodeCheckerJob = null
                        showMsg("扫码登录失败")
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {
        imgLoginQrcode = binding.imgLoginQrcode
        // Closing the dialog for any reason abandons the login flow, so no status checks keep
        // running in the background.
        setOnDismissListener { dialog ->
            //dialog销毁时，放弃登录流的完成
            qrcodeCheckerJob?.cancel()
            qrcodeCheckerJob = null
        }
    }

    override fun loadDataEveryTime() {
        // Guards against the view model never having been set by initViewModel.
        if (this::enjoyCardViewModel.isInitialized){
            enjoyCardViewModel.createLoginQrCode()
        }
    }

    /**
     * 开启协程定时检测当前扫码状态
     */
    fun startCheckQrcodeStatus(code: String) {
        // Cancels any earlier poll, so showing a new code never leaves a second loop checking an
        // old one.
        qrcodeCheckerJob?.cancel()
        qrcodeCheckerJob = null
        qrcodeCheckerJob = scope.launch(Dispatchers.Default) {
            val delayTime: Long = 2000
            //开启永久二维码登录状态检测
            for (i in 0 until Int.MAX_VALUE) {
                delay(delayTime)
                // Each check runs as a child of the polling job, so cancelling the job also drops
                // checks not yet started.
                this.launch(Dispatchers.Main) {
                    if (this@LoginDialog::enjoyCardViewModel.isInitialized){
                        enjoyCardViewModel.checkQrcodeStatus(code)
                    }
                }
            }
        }
    }

    fun setLoginResultListener(loginResultListener: LoginResultListener){
        this.loginResultListener = loginResultListener
    }

    /**
     * loginSuccess has an empty default body, so implementers need not override it.
     */
    interface LoginResultListener {
        /**
         * 登录成功后执行回调
         */
        fun loginSuccess() {}
    }
}
