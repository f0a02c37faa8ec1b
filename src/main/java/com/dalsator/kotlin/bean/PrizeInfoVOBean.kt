/*
 * Holds a prize's id, proto type, min_prize to max_prize range, name, icon and position.
 */
package com.dalsator.kotlin.bean

import com.galmevik.proto.PrizeType

class PrizeInfoVOBean {
    var prizeId: Long = 0
    lateinit var type: PrizeType
    var min_prize: Long = 0
    var max_prize: Long = 0
    lateinit var name: String
    lateinit var icon: String
    var position = 0
}
