package org.evvovo.fungobox.bean

data class EnjoyCardDescBean(
    val icon: Int,
    val title: String,
    val desc: String
)
