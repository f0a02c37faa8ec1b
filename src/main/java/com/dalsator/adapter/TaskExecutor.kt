/*
 * Callback run on the main thread when AdapterRefreshQueue reaches a queued task.
 */
package com.dalsator.adapter

 interface TaskExecutor {
     fun executeTask()
}
