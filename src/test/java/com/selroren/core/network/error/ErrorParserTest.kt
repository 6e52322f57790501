/*
 * Tests how ErrorParser turns HTTP error bodies and thrown exceptions into ApiError values.
 */
package com.selroren.core.network.error

import com.google.gson.Gson
import com.selroren.core.network.model.ApiError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.SocketTimeoutException

class ErrorParserTest {
    private val parser = ErrorParser(Gson())

    @Test
    fun errorsArrayGivesFirstEntryAndAllParsedErrors() {
        // With an errors array, the first entry supplies the type, the message and the subcode
        // (taken from reason); every entry is parsed, even one that has only a type.
        val error = parser.parseErrorBody(
            400,
            """{"errors":[{"type":"ValidationError","message":"firstName is required","reason":"missing"},{"type":"Other"}]}"""
        )
        assertEquals("ValidationError", error.errorType)
        assertEquals("firstName is required", error.serverMessage)
        assertEquals("missing", error.errorSubcode)
        assertEquals(2, error.parsedErrors.size)
        // A 400 response is not flagged as a server error.
        assertFalse(error.isServerError)
    }

    @Test
    fun emptyHtmlAndBrokenBodiesAndExceptions() {
        // A null body gives the type "unknown", and an empty body at 503 is flagged as a server
        // error.
        assertEquals("unknown", parser.parseErrorBody(503, null).errorType)
        assertTrue(parser.parseErrorBody(503, "").isServerError)
        // An HTML body is typed html_error and flagged as a server error even though its code is
        // 404.
        val html = parser.parseErrorBody(404, "<html><body>Not here</body></html>")
        assertEquals("html_error", html.errorType)
        assertTrue(html.isServerError)
        // Malformed JSON gives parse_error, and a socket timeout maps to TYPE_TIMEOUT.
        assertEquals("parse_error", parser.parseErrorBody(500, "{not json").errorType)
        assertEquals(ApiError.TYPE_TIMEOUT, parser.parseError(SocketTimeoutException()).errorType)
    }
}
