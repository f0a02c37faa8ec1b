/*
 * Pairs a nickname with a Long amount, and nick must be assigned first.
 */
package com.dalsator.kotlin.bean

class MarqueeBean{
    lateinit var nick: String
    var amount: Long = 0
}
