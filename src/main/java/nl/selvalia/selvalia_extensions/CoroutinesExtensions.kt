/*
 * Wraps the calling coroutine's context in a scope so callers can check isActive.
 */
package nl.selvalia.selvalia_extensions

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

suspend fun currentCoroutineScope(): CoroutineScope = CoroutineScope(coroutineContext)
