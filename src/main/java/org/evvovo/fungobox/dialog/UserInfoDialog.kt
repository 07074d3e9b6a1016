/*
 * Displays a small centered panel that lists the current user's account fields as plain text.
 * initView reads the stored user entity from UserSp, along with the app channel and stored
 * location, and writes them into tvContent as one key = value pair per line. Clicking the whole
 * panel, flParent, dismisses the dialog, and the panel takes focus whenever loadDataEveryTime
 * runs.
 */
package org.evvovo.fungobox.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.drake.brv.R
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.UserSp
import org.evvovo.fungobox.databinding.DialogUserInfoBinding

class UserInfoDialog(
    activity: Activity,
) : BaseDialog<DialogUserInfoBinding>(activity, R.style.AlertDialog_AppCompat) {

    override fun initViewModel() {

    }

    override fun getBinding(inflater: LayoutInflater): DialogUserInfoBinding {
        return DialogUserInfoBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        window?.let { window ->
            window.attributes.windowAnimations = org.evvovo.fungobox.R.style.app_upgrade_dialog_anim //设置窗口弹出动画
            // A fully transparent background and WRAP_CONTENT size show only the layout's own
            // content, centered, with no full-screen backdrop.
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
    }

    override fun initView() {
        val userEntity = UserSp.getInstance().entity
        // Every append ends with a newline, including the last one, so the text ends in a line
        // break; a null field shows as the word null.
        val userInfo = StringBuilder()
        userInfo.append("sessionId = ${userEntity.serial_id}").append("\n")
        userInfo.append("exp = ${userEntity.exp}").append("\n")
        // market comes from the app channel in AppUtils rather than from the user entity, and area
        // comes from UserSp's stored location.
        userInfo.append("market = ${AppUtils.getChannel()}").append("\n")
        userInfo.append("total_money = ${userEntity.points}").append("\n")
        userInfo.append("blockStatus = ${userEntity.userBlockStatus}").append("\n")
        userInfo.append("phone_num = ${userEntity.bindPhoneNumber}").append("\n")
        userInfo.append("isNewUser = ${userEntity.isNewUser}").append("\n")
        userInfo.append("area = ${UserSp.getInstance().location}").append("\n")
        binding.tvContent.text = userInfo.toString()

        binding.flParent.setOnClickListener { dismiss() }
    }

    override fun initData() {

    }

    override fun loadDataEveryTime() {
        // Keeps focus on the view that carries the dismiss listener each time this hook runs.
        binding.flParent.requestFocus()
    }

}
