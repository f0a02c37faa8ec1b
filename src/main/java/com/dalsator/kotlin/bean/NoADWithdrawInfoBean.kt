/*
 * Holds a title and four Long counters, all starting at zero.
 */
package com.dalsator.kotlin.bean

class NoADWithdrawInfoBean {
    lateinit var title: String
    var give_limit: Long = 0
    var invite_count: Long = 0
    var has_give_count: Long = 0
    var give_watch_ad_count: Long = 0
}
