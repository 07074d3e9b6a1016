/*
 * Shows a success dialog after an enjoy card recharge, filling in a title, an expiry line, a
 * background image and a button label. The chosen price is read from the shared
 * SelectedEnjoyCardPriceUtil singleton and cleared in the same step. The expiry date comes from
 * MMKV storage, and the image and button text come from the server's enjoy_card_conf. initView
 * must run before initData, because initData writes through the lateinit view fields that initView
 * assigns. Clicking the confirm button dismisses the dialog.
 */
package org.evvovo.fungobox.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.drake.brv.R
import com.hjq.shape.view.ShapeTextView
import org.evvovo.common.CommonCache
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.loadBg
import org.evvovo.fungobox.databinding.DialogRechargeEnjoyCardSuccessBinding
import org.evvovo.fungobox.utils.SelectedEnjoyCardPriceUtil

class RechargeEnjoyCardSuccessDialog(
    activity: Activity,
) : BaseDialog<DialogRechargeEnjoyCardSuccessBinding>(activity, R.style.AlertDialog_AppCompat) {

    /**
     * Assigned from the binding in initView; reading any of these four fields before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imgRechargeSuccess: AppCompatImageView
    private lateinit var tvRechargeSuccessTitle: AppCompatTextView
    private lateinit var tvRechargeSuccessDue: AppCompatTextView
    private lateinit var tvConfirm: ShapeTextView

    override fun initViewModel() {

    }

    override fun getBinding(inflater: LayoutInflater): DialogRechargeEnjoyCardSuccessBinding {
        return DialogRechargeEnjoyCardSuccessBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        window?.let { window ->
            window.attributes.windowAnimations = org.evvovo.fungobox.R.style.app_upgrade_dialog_anim //设置窗口弹出动画
            // Uses the color_90000000 resource as the window background, which forms a full-screen
            // backdrop because the window is later sized to match the parent in both dimensions.
            window.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        getContext().applicationContext,
                        org.evvovo.fungobox.R.color.color_90000000
                    )
                )
            )
            // Zeroed decor padding and MATCH_PARENT let the content cover the whole screen;
            // assigning the attributes back to the window at the end applies the gravity and size
            // changes.
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
    }

    override fun initView() {
        imgRechargeSuccess = binding.imgRechargeSuccess
        tvRechargeSuccessTitle = binding.tvRechargeSuccessTitle
        tvRechargeSuccessDue = binding.tvRechargeSuccessDue
        tvConfirm = binding.tvConfirm
    }

    override fun initData() {
        // Reading and then clearing the shared selection means the value is consumed once; a later
        // call sees null, and the template then prints "null" after the greeting.
        val selectedPriceBean = SelectedEnjoyCardPriceUtil.getInstance().selectedPriceBean
        SelectedEnjoyCardPriceUtil.getInstance().selectedPriceBean = null

        tvRechargeSuccessTitle.text = "恭喜您获得${selectedPriceBean?.title}"
        // When the enjoyCardDue key is missing, the empty default leaves only the label prefix on
        // screen.
        val due = MMKVUtils.getInstance().getString("enjoyCardDue", "")
        // Only the prefix depends on CommonCache.isLingDongTv(): VIP wording when it is true,
        // enjoy card wording otherwise, followed by the same due date.
        if (CommonCache.isLingDongTv()) {
            tvRechargeSuccessDue.text = "VIP有效期至$due"
        } else {
            tvRechargeSuccessDue.text = "畅享卡有效期至$due"
        }

        // The background image and button text are looked up by key in the server config, with
        // 立即体验 passed as the button's default.
        val enjoyCardConf = CommonCache.serverConfig.enjoy_card_conf
        imgRechargeSuccess.loadBg(JSONUtils.getString(enjoyCardConf, "rechargeSuccessBg", ""))
        tvConfirm.text = JSONUtils.getString(enjoyCardConf, "rechargeSuccessBtn", "立即体验")

        tvConfirm.setOnClickListener { dismiss() }
    }

    override fun loadDataEveryTime() {
        // Moves focus to the confirm button each time this hook runs, so key input reaches the
        // button that dismisses the dialog.
        tvConfirm.requestFocus()
    }

}
