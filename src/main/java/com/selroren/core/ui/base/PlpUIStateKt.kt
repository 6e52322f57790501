/*
 * Safe-casts a listing state to Success, returning null for every other state.
 */
@file:JvmName("PlpUIStateKt")

package com.selroren.core.ui.base

fun <T> PlpUIState<T>.getLiveSuccess(): PlpUIState.Success<T>? {
    return this as? PlpUIState.Success
}
