/*
 * Lets the user key in an enjoy card activation code on on-screen digit buttons and exchange it
 * through EnjoyCardViewModel. Digit clicks append to stvCode and the delete button drops the last
 * character. An exchange starts either from the confirm button or from the text watcher, in both
 * cases only at exactly CODE_LENGTH characters. codeExchange sends the code and opens a loading
 * dialog. The observer registered in initViewModel then stores the result, shows a success dialog,
 * posts refresh events and closes the loading dialog.
 */
package org.evvovo.fungobox.activity

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import com.jeremyliao.liveeventbus.LiveEventBus
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.event.EnjoyCardDueChangeEvent
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.Utils
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.EnjoyCardPriceBean
import org.evvovo.fungobox.databinding.ActivityEnjoyCardCodeBinding
import org.evvovo.fungobox.dialog.RechargeEnjoyCardSuccessDialog
import org.evvovo.fungobox.event.ExpChangeEvent
import org.evvovo.fungobox.event.RefreshEnjoyCardDueEvent
import org.evvovo.fungobox.utils.SelectedEnjoyCardPriceUtil
import org.evvovo.fungobox.viewmodel.EnjoyCardViewModel

class EnjoyCardActivationCodeActivity : BaseActivity<ActivityEnjoyCardCodeBinding>(){

    companion object {
        /**
         * Both the confirm check and the text watcher compare the code against this length
         * exactly.
         */
        const val CODE_LENGTH = 8
    }

    /**
     * Assigned by codeExchange and cancelled by the exchange observer; it is null until the first
     * exchange starts.
     */
    private var loadingDialog: Dialog? = null

    private val enjoyCardViewModel by lazy { vmp.get(EnjoyCardViewModel::class.java) }

    override fun getViewBinding(): ActivityEnjoyCardCodeBinding {
        return ActivityEnjoyCardCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initViewModel() {
        // A non-empty day field marks a successful exchange, and the loading dialog is cancelled
        // either way, so an empty result only dismisses it.
        enjoyCardViewModel.enjoyCardExchange.observe(this) {
            if (it.day.isNotEmpty()) {
                // A price bean titled with the granted day count is stored in
                // SelectedEnjoyCardPriceUtil before the success dialog opens.
                val bean = EnjoyCardPriceBean()
                bean.setTitle(it.day + "天")
                SelectedEnjoyCardPriceUtil.getInstance().selectedPriceBean = bean
                // The new due value is saved under the enjoyCardDue key, and then the refresh, exp
                // change and due change events are posted, the last one with false.
                MMKVUtils.getInstance().putString("enjoyCardDue", it.due)
                RechargeEnjoyCardSuccessDialog(this).show()
                LiveEventBus.get(RefreshEnjoyCardDueEvent::class.java).post(RefreshEnjoyCardDueEvent())
                LiveEventBus.get(ExpChangeEvent::class.java).post(ExpChangeEvent())
                LiveEventBus.get(EnjoyCardDueChangeEvent::class.java).post(EnjoyCardDueChangeEvent(false))
            }
            Utils.cancelLoaddingView(loadingDialog)
        }
    }

    override fun initData() {
        binding.stvOne.setOnClickListener {
            binding.stvCode.append("1")
        }
        binding.stvTwo.setOnClickListener {
            binding.stvCode.append("2")
        }
        binding.stvThree.setOnClickListener {
            binding.stvCode.append("3")
        }
        binding.stvFour.setOnClickListener {
            binding.stvCode.append("4")
        }
        binding.stvFive.setOnClickListener {
            binding.stvCode.append("5")
        }
        binding.stvSix.setOnClickListener {
            binding.stvCode.append("6")
        }
        binding.stvSeven.setOnClickListener {
            binding.stvCode.append("7")
        }
        binding.stvEight.setOnClickListener {
            binding.stvCode.append("8")
        }
        binding.stvNine.setOnClickListener {
            binding.stvCode.append("9")
        }
        binding.stvZero.setOnClickListener {
            binding.stvCode.append("0")
        }
        binding.imgDelete.setOnClickListener {
            // Rebuilds the text without its last character and does nothing on empty text; the
            // change also passes through the text watcher.
            val text = binding.stvCode.text
            if (text.isNotEmpty()) {
                binding.stvCode.text = text.subSequence(0, text.length - 1).toString()
            }
        }
        binding.stvConfirm.setOnClickListener {
            // Only input of exactly CODE_LENGTH characters is submitted; a shorter or longer code
            // shows the input-tips message instead.
            if (CODE_LENGTH == binding.stvCode.text.length) {
                codeExchange()
            } else {
                showMsg(R.string.enjoy_card_code_input_tips)
            }
        }

        // The watcher is a property set up when the activity is constructed, so it already exists
        // here even though it is declared further down; onDestroy removes it.
        binding.stvCode.addTextChangedListener(textWatcher)
        // Initial focus goes to the 1 key, so key navigation starts on the digit pad.
        binding.stvOne.requestFocus()

    }

    // Submits the code automatically once it reaches full length
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Runs on every change, so any append or delete that leaves exactly CODE_LENGTH characters
        // triggers codeExchange without a confirm press.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null && CODE_LENGTH == s.length) {
                codeExchange()
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.stvCode.removeTextChangedListener(textWatcher)
    }

    /**
     * Sends the current text as the code, and the returned loading dialog replaces loadingDialog
     * so the observer can cancel it.
     */
    private fun codeExchange() {
        enjoyCardViewModel.exchangeCode(binding.stvCode.text.toString())
        loadingDialog = Utils.showLoaddingView(this, getString(R.string.enjoy_card_code_exchanging_tips))
    }


}
