package com.selvalia.timesquare.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * EventBus используется для глобального событийного взаимодействия
 * между компонентами приложения. Позволяет отправлять и подписываться
 * на события определённого типа.
 *
 * Пример использования:
 * - Отправка события: EventBus.publish(event)
 * - Подписка на событие: EventBus.subscribe<T> { onEvent(it) }
 */
object EventBus {
    // MutableSharedFlow — внутренний поток для отправки событий всем подписчикам
    @PublishedApi internal val _events = MutableSharedFlow<Any>()

    // events — публичный SharedFlow, через который можно подписываться на события
    val events: SharedFlow<Any> = _events.asSharedFlow()

    /**
     * Публикует событие event во все подключённые обработчики.
     */
    fun publish(event: Any) {
        // Each publish runs in its own GlobalScope coroutine, so the caller never waits for
        // subscribers. Order between separate publish calls is not guaranteed, and an event sent
        // while no one is collecting is dropped, since the flow has no replay.
        GlobalScope.launch {
            _events.emit(event)
        }
    }

    /**
     * Подписка на события типа T. Вызывает onEvent при каждом поступлении события.
     */
    suspend inline fun <reified T : Any> subscribe(noinline onEvent: (T) -> Unit) {
        // This call never returns normally. The collection only ends when the calling coroutine is
        // cancelled.
        events
            .filterIsInstance<T>() // фильтруем только нужный тип событий
            .collectLatest {
                // collectLatest cancels the pending block when a newer event arrives. This check
                // skips the handler in that case.
                coroutineContext.ensureActive()
                onEvent(it) // вызываем обработчик
            }
    }

    /**
     * Подписка, привязанная к Lifecycle: получение событий автоматически
     * прекращается при уничтожении жизненного цикла.
     */
    inline fun <reified T : Any> subscribe(lifecycle: Lifecycle, noinline onEvent: (T) -> Unit) {
        // This scope is cancelled when the lifecycle is destroyed, which stops the collection.
        lifecycle.coroutineScope.launch {
            subscribe<T>(onEvent)
        }
    }
}
