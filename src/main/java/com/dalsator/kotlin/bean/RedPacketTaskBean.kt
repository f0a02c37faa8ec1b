/*
 * Holds a task type with a status code and progress counted as complete_count of count.
 */
package com.dalsator.kotlin.bean

import com.galmevik.proto.TaskType

class RedPacketTaskBean {
    lateinit var task_type: TaskType
    var count = 0
    var complete_count = 0
    var status = 0
}
