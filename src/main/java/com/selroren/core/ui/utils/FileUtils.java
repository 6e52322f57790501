/*
 * Groups small static helpers around java.nio.file and java.time: exception constructors, a
 * millisecond duration, a locale date formatter, a one-level tree walk that rethrows any failure
 * unchecked, and path and duration checks.
 */
package com.selroren.core.ui.utils;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.time.Duration;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Set;

public abstract class FileUtils {
    public static FileSystemException createFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static InvalidPathException createInvalidPathException(String input, String reason) {
        return new InvalidPathException(input, reason);
    }

    public static Duration getMillisDuration() {
        return ChronoUnit.MILLIS.getDuration();
    }

    public static DateTimeFormatter createDateFormatter(Locale locale) {
        // Day without padding, full month name, four-digit year and full weekday name, all in the
        // given locale's language.
        return DateTimeFormatter.ofPattern("d MMMM yyyy EEEE", locale);
    }

    public static void doNothing() {
    }

    public static void walkTree(Path path, Set set, FileVisitor fileVisitor) {
        try {
            // Depth 1 visits the start path and its direct entries only; an IOException from
            // walkFileTree leaves through sneakyThrow without being wrapped.
            Files.walkFileTree(path, set, 1, fileVisitor);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isOutsideDirectory(Path path) {
        // Path.startsWith compares whole name elements, so ../a matches, but ..a and a/.. do not.
        return path.startsWith("..");
    }

    public static int compareToZero(Duration duration) {
        // Negative, zero or positive for a negative, zero or positive duration.
        return duration.compareTo(Duration.ZERO);
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type only lets callers write throw sneakyThrow(e)
        // so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
