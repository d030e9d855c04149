/** Stand-in for the MVVM library's (com.wzq.mvvmsmart, not served here) event message; Kotlin for the named arguments its callers use. */
package com.wzq.mvvmsmart.event

class Message @JvmOverloads constructor(
    var code: Int = 0,
    var msg: String = "",
    var arg1: Int = 0,
    var arg2: Int = 0,
    var obj: Any? = null
)
