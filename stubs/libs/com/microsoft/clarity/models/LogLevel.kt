// Stand-in for Microsoft Clarity's LogLevel (the SDK is not served here): not the real SDK.
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
