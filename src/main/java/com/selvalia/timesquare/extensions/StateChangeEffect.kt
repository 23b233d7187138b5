package com.selvalia.timesquare.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun StateChangeEffectIgnoringInitial(key: Any?, function: () -> Boolean = {true}, effect: () -> Unit) {
    // The flag is remembered without a key, so it survives key changes and records whether any
    // effect object has been created yet.
    val firstRender = remember { mutableStateOf(true) }
    val impl = remember(key) {
        // The first creation is marked as already past its first render, so the effect is skipped
        // only on the initial key.
        StateChangeEffectImpl({ firstRender.value = false }, function, effect, !firstRender.value)
    }
}

@Composable
fun StateChangeEffect(key: Any?, function: () -> Boolean = { true }, effect: () -> Unit) {
    val impl = remember(key) {
        StateChangeEffectImpl(null, function, effect, false)
    }
}

@Composable
fun StateChangeEffect(key1: Any?, key2: Any?, function: () -> Boolean = { true }, effect: () -> Unit) {
    val impl = remember(key1, key2) {
        StateChangeEffectImpl(null, function, effect, false)
    }
}
