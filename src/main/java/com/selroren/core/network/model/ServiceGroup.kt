package com.selroren.core.network.model

/**
 * Backend a request belongs to. Each group has its own base URL (see ServiceGroupConfig), and the
 * name is part of every cache key.
 */
enum class ServiceGroup {
    SELROREN,
    PERSONA,
    SIGNAL_SIGHT
}
