/*
 * Holds one balance history entry: id, avatar, amount, timestamp, proto spend type and content,
 * title and transaction id. toString reads every lateinit field, so it throws unless all of them
 * are assigned.
 */
package com.dalsator.kotlin.bean

import com.galmevik.bean.BaseBean
import com.galmevik.proto.SpendContent
import com.galmevik.proto.SpendType

class BalanceDetailInfoBean : BaseBean() {
    var id: Long = 0
    lateinit var avatar: String
    var amount: Long = 0
    var timestamp: Long = 0
    lateinit var tp: SpendType
    lateinit var content: SpendContent
    lateinit var title: String
    var transaction_id: Long = 0
    override fun toString(): String {
        return "BalanceDetailInfoBean(id=$id, avatar='$avatar', amount=$amount, timestamp=$timestamp, tp=$tp, content=$content, title='$title', transaction_id=$transaction_id)"
    }
}
