/** Stand-in for the MVVM library's event message; Kotlin for the named arguments its callers use. */
package com.wzq.mvvmsmart.event

class Message(
    val code: Int = 0,
    val msg: String = "",
    val arg1: Int = 0,
    val arg2: Int = 0,
    val obj: Any? = null
)
