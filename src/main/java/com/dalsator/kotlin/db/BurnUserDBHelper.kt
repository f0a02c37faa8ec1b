/*
 * Stores and reads a per-user, per-group burn flag in the greenDAO BurnUser table through the
 * application's shared DaoSession. isBurn only reads, while setBurn upserts the row found by the
 * same userId and groupId query.
 */
package com.dalsator.kotlin.db

import com.dalsator.BaseApplication
import com.dalsator.dbbean.BurnUser
import com.dalsator.dbbean.BurnUserDao

object BurnUserDBHelper {

    fun isBurn(userId: Long, groupId: Long): Boolean {
        val list = BaseApplication.getInstance().getDaoSession().getBurnUserDao().queryBuilder()
            .where(
                BurnUserDao.Properties.UserId.eq(userId),
                BurnUserDao.Properties.GroupId.eq(groupId)
            ).list()
        // If several rows match, only the first one counts; no row at all means false.
        return if (list.isNotEmpty()) {
            list[0].getIsBurn()
        } else {
            false
        }
    }

    fun setBurn(userId: Long, groupId: Long, isBurn: Boolean) {
        val list = BaseApplication.getInstance().getDaoSession().getBurnUserDao().queryBuilder()
            .where(
                BurnUserDao.Properties.UserId.eq(userId),
                BurnUserDao.Properties.GroupId.eq(groupId)
            ).list()
        // Reusing the matched row keeps its key, so insertOrReplace overwrites that row; a fresh
        // BurnUser is written as a new one.
        val conversation = if (list.isNotEmpty()) {
            list[0]
        } else {
            BurnUser()
        }
        conversation.setUserId(userId)
        conversation.setGroupId(groupId)
        conversation.setIsBurn(isBurn)
        BaseApplication.getInstance().getDaoSession().getBurnUserDao().insertOrReplace(conversation)
    }
}
