/*
 * Delivers to observers only the values set after they subscribe: setValue copies the new value
 * into every key's slot before dispatching, and each wrapped observer consumes its slot once, then
 * resets it to UNSET.
 */
package org.evvovo.fungobox.utils

import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 消息通知类型的LiveData
 */
class FleetingLiveData<T>: MutableLiveData<T> {
    companion object {
        private const val TAG = "FleetingLiveData"
        private val UNSET = Object()
    }

    /**
     * One slot per key, so observers sharing a key share it, and only the first to run on a
     * dispatch gets the value.
     */
    private val observerMap = ArrayMap<String, T>()

    constructor() : super()
    constructor(value: T) : super(value)

    override fun setValue(value: T) {
        observerMap.entries.forEach {
            it.setValue(value)//相当于当数据发生变化时，更新所有key，的观察数据
        }
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        //未指定key时，以owner的类名作为key
        observe(owner, owner::class.simpleName ?: "") { observer.onChanged(it) }
    }

    fun observe(owner: LifecycleOwner, key: String = owner::class.simpleName ?: "", observer: (t: T) -> Unit) {
        observerMap[key] = UNSET as T//设置初始值，将UNSET提升为T
        super.observe(owner, Observer {
            val lastValue = observerMap[key]//observerMap中对应key的值，
            // Null values are never delivered, and the value LiveData replays to a new observer is
            // skipped because its slot was just set to UNSET.
            if (lastValue != UNSET && it != null) {
                observer(lastValue as T)//执行该key的观察函数observer
                observerMap[key] = UNSET as T//重新设置初始值
            }
        })
    }
}
