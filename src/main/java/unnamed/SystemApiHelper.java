/*
 * Static single-call wrappers for platform APIs. They look up a notification channel by a fixed
 * id, create a fixed one-shot vibration and an in-memory dex class loader, set
 * Configuration.colorMode, call Canvas.clipOutRect, enable StrictMode unbuffered-IO detection and
 * call Files.createDirectories. Each forwards its arguments without checks.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;
import android.os.VibrationEffect;

import dalvik.system.InMemoryDexClassLoader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class SystemApiHelper {
    public static void doNothing() {
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // Returns null when no channel with this id is registered.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static VibrationEffect createOneShotVibration() {
        // The effect lasts 30 ms at amplitude 90, within the platform's 1 to 255 range.
        return VibrationEffect.createOneShot(30L, 90);
    }

    /**
     * Classes are loaded from the dex bytes in the buffer, with classLoader as parent.
     */
    public static InMemoryDexClassLoader createInMemoryDexLoader(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static void setColorMode(Configuration configuration, int i) {
        // Writes the public field directly, with no range check on i.
        configuration.colorMode = i;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void createDirectories(Path path, FileAttribute<?>[] fileAttributeArr) throws IOException {
        // Throws IOException when creation fails. An already existing directory is not an error.
        Files.createDirectories(path, fileAttributeArr);
    }
}
