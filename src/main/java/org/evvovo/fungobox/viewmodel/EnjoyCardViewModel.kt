/*
 * Backs the membership card screens: the remaining term, the price list, a payment QR code for a
 * chosen price, redemption of an exchange code, and creation and status checks of a login QR code.
 * Each method issues one GET through HttpUtils bound to this ViewModel and posts the outcome to
 * its own LiveData. Most failures post a placeholder bean with empty strings instead of nothing,
 * so observers still receive an answer. checkQrcodeStatus is the exception and posts only on a
 * success code.
 */
package org.evvovo.fungobox.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.listener.OnHttpListener

import org.evvovo.common.bean.MuiltBaseResponse
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.viewmodel.BaseViewModel
import org.evvovo.fungobox.api.CheckQrcodeStatus
import org.evvovo.fungobox.api.EnjoyCardDue
import org.evvovo.fungobox.api.EnjoyCardPayQrcode
import org.evvovo.fungobox.api.EnjoyCardPrices
import org.evvovo.fungobox.api.ExchangeCode
import org.evvovo.fungobox.api.LoginQrCode
import org.evvovo.fungobox.bean.EnjoyCardDueBean
import org.evvovo.fungobox.bean.EnjoyCardExchangeBean
import org.evvovo.fungobox.bean.EnjoyCardPriceBean
import org.evvovo.fungobox.bean.EnjoyCardQrcodeBean
import org.evvovo.fungobox.bean.LoginQrcodeBean
import org.evvovo.fungobox.bean.QrcodeStatusBean
import org.evvovo.fungobox.utils.FleetingLiveData

class EnjoyCardViewModel(application: Application) : BaseViewModel(application) {
    val enjoyCardDue = MutableLiveData<EnjoyCardDueBean.DataBean>()

    val enjoyCardPrices = MutableLiveData<List<EnjoyCardPriceBean>>()

    val enjoyCardQrcode = MutableLiveData<EnjoyCardQrcodeBean.DataBean>()

    val enjoyCardExchange = MutableLiveData<EnjoyCardExchangeBean.DataBean>()

    val loginQrcode = FleetingLiveData<LoginQrcodeBean.DataBean>()

    val loginQrcodeStatus = FleetingLiveData<QrcodeStatusBean.DataBean>()

    /**
     * needShowDialog is copied onto the posted bean so the observer knows whether this refresh
     * should open a dialog; on failure it is forced to false whatever the argument was.
     */
    fun getEnjoyCardDue(needShowDialog: Boolean = false) {
        HttpUtils.getInstance().doGet(this, EnjoyCardDue(), object : OnHttpListener<EnjoyCardDueBean> {
            override fun onHttpSuccess(result: EnjoyCardDueBean) {
                // A null due becomes an empty string so observers can read it without a null
                // check.
                result.data.due = result.data.due ?: ""
                result.data.needShowDialog = needShowDialog
                enjoyCardDue.postValue(result.data)
            }

            override fun onHttpFail(throwable: Throwable) {
                var bean = EnjoyCardDueBean.DataBean().apply {
                    due = ""
                    this.needShowDialog = false
                }
                enjoyCardDue.postValue(bean)
            }
        })
    }

    fun getPrices() {
        HttpUtils.getInstance().doGet(this, EnjoyCardPrices(), object : OnHttpListener<MuiltBaseResponse<List<EnjoyCardPriceBean>>> {
            override fun onHttpSuccess(result: MuiltBaseResponse<List<EnjoyCardPriceBean>>) {
                enjoyCardPrices.postValue(result.data)
            }

            override fun onHttpFail(throwable: Throwable) {
                // Failure posts an empty list rather than null, so observers can render "no
                // prices" the same way as an empty response.
                enjoyCardPrices.postValue(ArrayList())
            }
        })
    }

    fun getQrcode(priceId: String) {
        // Pending requests registered under this tag are cancelled before the new request is
        // issued.
        HttpUtils.getInstance()
            .cancel("EnjoyCardQrcodeBean")
        HttpUtils.getInstance().doGet(this, EnjoyCardPayQrcode(priceId), object : OnHttpListener<EnjoyCardQrcodeBean> {
            override fun onHttpSuccess(result: EnjoyCardQrcodeBean) {
                result.data.qrcode = result.data.qrcode ?: ""
                result.data.support = result.data.support ?: ""
                // The requested priceId is stamped onto the bean, even on failure. For example,
                // after getQrcode("A") and then getQrcode("B"), each posted result still carries
                // the price it was requested for.
                result.data.priceId = priceId
                enjoyCardQrcode.postValue(result.data)
            }

            override fun onHttpFail(throwable: Throwable) {
                var bean = EnjoyCardQrcodeBean.DataBean().apply {
                    qrcode = ""
                    support = ""
                    this.priceId = priceId
                }
                enjoyCardQrcode.postValue(bean)
            }

        })
    }

    fun exchangeCode(exchangeCode: String) {
        HttpUtils.getInstance().doGet(this, ExchangeCode(exchangeCode), object : OnHttpListener<EnjoyCardExchangeBean> {
            override fun onHttpSuccess(result: EnjoyCardExchangeBean) {
                // Only error_code 1 counts as success. With null or any other value, for example
                // 0, the server message is shown as a toast and a bean with day "" is posted, so
                // an empty day marks failure.
                if (result.error_code == null || 1 != result.error_code) {
                    ToastUtils.showShort(result.msg)
                    var exchange = EnjoyCardExchangeBean.DataBean().apply {
                        day = ""
                    }
                    enjoyCardExchange.postValue(exchange)
                } else {
                    enjoyCardExchange.postValue(result.data)
                }
            }

            override fun onHttpFail(throwable: Throwable) {
                // Network failure uses the same empty-day bean as a rejected code, with a fixed
                // toast asking the user to contact support.
                ToastUtils.showShort("网络错误兑换失败，请联系客服")
                var exchange = EnjoyCardExchangeBean.DataBean().apply {
                    day = ""
                }
                enjoyCardExchange.postValue(exchange)
            }

        })
    }

    fun createLoginQrCode() {
        HttpUtils.getInstance().doGet(this, LoginQrCode("login"), object : OnHttpListener<LoginQrcodeBean> {
            override fun onHttpSuccess(result: LoginQrcodeBean) {
                // A null or non-1 code, and a network failure alike, post a default DataBean
                // rather than nothing.
                if (result.error_code == null || 1 != result.error_code) {
                    loginQrcode.postValue(LoginQrcodeBean.DataBean())
                } else {
                    loginQrcode.postValue(result.data)
                }
            }

            override fun onHttpFail(throwable: Throwable) {
                loginQrcode.postValue(LoginQrcodeBean.DataBean())
            }

        })
    }

    fun checkQrcodeStatus(code: String) {
        HttpUtils.getInstance().doGet(this, CheckQrcodeStatus(code), object : OnHttpListener<QrcodeStatusBean> {
            override fun onHttpSuccess(result: QrcodeStatusBean) {
                // Only code 1 posts. Other codes and failures post nothing, so the observer sees
                // no change and the caller may check the same code again.
                if (result.error_code != null && 1 == result.error_code) {
                    loginQrcodeStatus.postValue(result.data)
                }
            }

            override fun onHttpFail(throwable: Throwable) {
            }
        })
    }

}
