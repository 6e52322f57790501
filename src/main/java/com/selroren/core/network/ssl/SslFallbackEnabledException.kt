/*
 * An IOException that also carries the host it concerns.
 */
package com.selroren.core.network.ssl

import java.io.IOException

class SslFallbackEnabledException(
    val host: String,
    message: String,
    cause: Throwable,
) : IOException(message, cause)
