/*
 * A main-looper Handler drains a FIFO queue one task per post; isTaskExecuting is true while a
 * post is pending, so addTask starts the chain only when idle.
 */
package com.dalsator.adapter

import android.os.Handler
import android.os.Looper
import java.util.LinkedList
import java.util.Queue

/**
 * Runs queued tasks one after another on the main thread, each after the given delay.
 */
class AdapterRefreshQueue() {

    private val taskQueue: Queue<TaskExecutor> = LinkedList()
    private var isTaskExecuting = false
    private val handler = Handler(Looper.getMainLooper())
    fun addTask(task: TaskExecutor ,delay:Long) {
        taskQueue.offer(task)
        if (!isTaskExecuting) {
            executeNextTask(delay)
        }
    }

    private fun executeNextTask(delay:Long) {
        if (taskQueue.isNotEmpty()) {
                isTaskExecuting = true
                handler.postDelayed({
                    taskQueue.poll().executeTask()
                    isTaskExecuting = false
                    // Reuses this chain's delay, so a delay passed to addTask while a post is
                    // pending goes unused.
                    executeNextTask(delay)
                }, delay)
        }
    }
}
