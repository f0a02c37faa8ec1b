/*
 * Holds one growth task: progress as complete_count out of count, reward points, experience, a
 * sort key and per-platform URIs. Each lateinit field throws if read before assignment.
 */
package com.dalsator.kotlin.bean

import com.galmevik.proto.GrowthTaskSource
import com.galmevik.proto.GrowthTaskType
import com.galmevik.proto.TaskType

class GrowthTaskBean {
    var task_id: Long = 0
    lateinit var task_type: TaskType
    lateinit var name: String
    lateinit var desc: String
    var status = 0
    lateinit var type: GrowthTaskType
    var count = 0
    var complete_count = 0
    lateinit var source: GrowthTaskSource
    var experience = 0
    var sort: Long = 0
    lateinit var iOS_uri: String
    lateinit var android_uri: String
    var reward_point = 0
    lateinit var icon: String
}
