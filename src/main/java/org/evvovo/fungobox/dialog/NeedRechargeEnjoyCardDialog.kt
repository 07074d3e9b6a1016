/*
 * Warns that the enjoy card is close to expiring, shows the remaining days in a styled sentence
 * and offers to open EnjoyCardActivity. The texts and the background image are read from the
 * enjoy_card_conf server config, and literal defaults are passed alongside each key. The default
 * title prefix and confirm wording depend on CommonCache.isLingDongTv(). setDayBetween must be
 * called before initData, because the count is read only there and otherwise stays 0. initData and
 * loadDataEveryTime use the views cached in initView.
 */
package org.evvovo.fungobox.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.drake.brv.R
import com.hjq.shape.view.ShapeTextView
import org.evvovo.common.CommonCache
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.loadBg
import org.evvovo.fungobox.activity.EnjoyCardActivity
import org.evvovo.fungobox.databinding.DialogNeedRechargeEnjoyCardBinding

class NeedRechargeEnjoyCardDialog constructor(activity: Activity) :
    BaseDialog<DialogNeedRechargeEnjoyCardBinding>(activity, R.style.AlertDialog_AppCompat) {

    override fun getBinding(inflater: LayoutInflater): DialogNeedRechargeEnjoyCardBinding {
        return DialogNeedRechargeEnjoyCardBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        val window = window
        if (window != null) {
            window.attributes.windowAnimations = org.evvovo.fungobox.R.style.app_upgrade_dialog_anim
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // Unlike the full-window tips dialog, this one wraps its content and stays centred on
            // screen.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    /**
     * Days until expiry. Only setDayBetween writes it, and it is read once, when initData builds
     * the title.
     */
    private var dayBetween: Int = 0
    private lateinit var imgRemainingDay: AppCompatImageView
    private lateinit var tvRemainingDayTitle: AppCompatTextView
    private lateinit var tvRemainingDayDesc: AppCompatTextView
    private lateinit var tvCancel: ShapeTextView
    private lateinit var tvConfirm: ShapeTextView
    override fun initView() {
        imgRemainingDay = binding.imgRemainingDay
        tvRemainingDayTitle = binding.tvRemainingDayTitle
        tvRemainingDayDesc = binding.tvRemainingDayDesc
        tvCancel = binding.tvCancel
        tvConfirm = binding.tvConfirm
    }

    override fun initViewModel() {

    }

    override fun initData() {
        val cardConfigObj = CommonCache.serverConfig.enjoy_card_conf
        var span1: String
        // The same isLingDongTv check picks the default title prefix here and the default confirm
        // label further down.
        if (CommonCache.isLingDongTv()) {
            span1 = JSONUtils.getString(cardConfigObj, "remainingDayTitleSpan1", "灵动VIP仅剩")
        } else {
            span1 = JSONUtils.getString(cardConfigObj, "remainingDayTitleSpan1", "畅享卡剩余")
        }
        val span2 = JSONUtils.getString(cardConfigObj, "remainingDayTitleSpan2", "天到期")
        // The title is prefix, then the day count, then the suffix, and the span ranges are
        // measured on the count's decimal text. With the prefix 畅享卡剩余 (5 chars) and 12 days, the
        // text is 畅享卡剩余12天到期: [0,5) gets 16dp in the first colour, [5,7) gets 26dp bold in the
        // second colour, and [7,10) returns to 16dp in the first colour. A negative count keeps
        // its minus sign inside the highlighted range.
        val builder = SpannableString(span1 + dayBetween + span2)
        builder.setSpan(AbsoluteSizeSpan(16, true), 0, span1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#ffe6cc")), 0, span1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(26, true), span1.length, span1.length + dayBetween.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.BOLD), span1.length, span1.length + dayBetween.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#ff8443")), span1.length, span1.length + dayBetween.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(16, true), span1.length + dayBetween.toString().length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#ffe6cc")), span1.length + dayBetween.toString().length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvRemainingDayTitle.text = builder
        // Turning off font padding stops the mixed 16dp and 26dp text from picking up extra space
        // above and below the line.
        tvRemainingDayTitle.setIncludeFontPadding(false)

        tvRemainingDayDesc.text = JSONUtils.getString(
            cardConfigObj,
            "remainingDayDesc",
            "不能续享权益真的很遗憾呐~"
        )
        imgRemainingDay.loadBg(JSONUtils.getString(cardConfigObj, "rechargeSuccessBg", ""))
        tvConfirm.text = JSONUtils.getString(cardConfigObj, "rechargeSuccessBtn", "立即体验")
        tvCancel.text = JSONUtils.getString(cardConfigObj, "remainingDayCancel", "以后再说")
        if (CommonCache.isLingDongTv()) {
            tvConfirm.text = JSONUtils.getString(cardConfigObj, "remainingDayConfirm", "续享权益")
        } else {
            tvConfirm.text = JSONUtils.getString(cardConfigObj, "remainingDayConfirm", "续费畅享卡")
        }

        tvCancel.setOnClickListener { dismiss() }
        // Starts EnjoyCardActivity first and then closes the dialog, while cancel only closes it.
        tvConfirm.setOnClickListener {
            startActivity(Intent(context, EnjoyCardActivity::class.java))
            dismiss()
        }
    }

    override fun loadDataEveryTime() {
        // The confirm button takes focus, so key navigation starts on it each time this hook runs.
        tvConfirm.requestFocus()
    }

    fun setDayBetween(dayBetween: Int) {
        this.dayBetween = dayBetween
    }

}
