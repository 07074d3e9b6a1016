package org.evvovo.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs one task at a time in scope, off the main thread: a new task cancels the one still running,
 * so only the latest finishes.
 */
class LatestTaskRunner(private val scope: CoroutineScope) {

    private var job: Job? = null

    fun run(block: suspend CoroutineScope.() -> Unit) {
        job?.cancel()
        job = scope.launch(Dispatchers.Default, block = block)
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
