/*
 * Fetches a feed display URL and exposes it as LiveData. Success and failure both post a string,
 * using an empty one when the data is absent, blank or the request failed, so each call yields
 * exactly one value.
 */
package org.evvovo.fungobox.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hjq.http.listener.OnHttpListener

import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.viewmodel.BaseViewModel
import org.evvovo.fungobox.api.FeedShowUrl
import org.evvovo.fungobox.bean.FeedShowUrlBean

class ContactUsViewModel(application: Application) : BaseViewModel(application) {
    val feedShowUrl = MutableLiveData<String>()

    fun getFeedShowUrl(url: String) {
        HttpUtils.getInstance().doGet(this, FeedShowUrl(url), object : OnHttpListener<FeedShowUrlBean> {
            override fun onHttpSuccess(result: FeedShowUrlBean) {
                // Whitespace-only data is also normalized to empty, so observers only need an
                // emptiness check.
                if (result.data.isNullOrBlank()) {
                    feedShowUrl.postValue("")
                } else {
                    feedShowUrl.postValue(result.data)
                }
            }

            override fun onHttpFail(throwable: Throwable) {
                feedShowUrl.postValue("")
            }
        })
    }

}
