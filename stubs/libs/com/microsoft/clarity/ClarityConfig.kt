// Stand-in for Microsoft Clarity's ClarityConfig (the SDK is not served here): not the real SDK.
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig(val projectId: String) {
    var logLevel: LogLevel = LogLevel.None
}
