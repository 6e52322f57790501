/*
 * Static one-line wrappers over platform calls. They set font variation settings on a Paint,
 * create a Typeface.Builder from a file, descriptor or asset path, and create a FontVariationAxis.
 * They also set a launch display on ActivityOptions, set justification on a StaticLayout.Builder
 * and return the binder of a job service engine. D and q have empty bodies and do nothing.
 */
package androidx.compose.ui.graphics;

import android.app.ActivityOptions;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.IBinder;
import android.text.StaticLayout;

import androidx.core.app.JobIntentService;

import java.io.File;
import java.io.FileDescriptor;

public abstract class e {
    public static void s(android.graphics.Paint paint) {
        // Null means no variation settings, so any earlier setting on this paint is dropped.
        paint.setFontVariationSettings((String) null);
    }

    public static IBinder o(JobIntentService.JobServiceEngineImpl jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

    public static void D() {
    }

    public static void q() {
    }

    public static FontVariationAxis m(float f) {
        // "wght" is the OpenType weight axis tag, so f is a weight such as 400 for regular or 700
        // for bold.
        return new FontVariationAxis("wght", f);
    }

    public static Typeface.Builder i(File file) {
        return new Typeface.Builder(file);
    }

    public static void r(ActivityOptions activityOptions, int i) {
        activityOptions.setLaunchDisplayId(i);
    }

    public static Typeface.Builder j(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    public static void t(android.graphics.Paint paint, String str) {
        paint.setFontVariationSettings(str);
    }

    public static void u(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }

    public static Typeface.Builder g(AssetManager assetManager, String str) {
        return new Typeface.Builder(assetManager, str);
    }

    public static FontVariationAxis n(String str, float f) {
        return new FontVariationAxis(str, f);
    }
}
