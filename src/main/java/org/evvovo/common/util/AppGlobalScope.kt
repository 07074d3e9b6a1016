package org.evvovo.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Lives as long as the process. A failing child does not cancel the others.
 */
val appGlobalScope: CoroutineScope = CoroutineScope(SupervisorJob())
