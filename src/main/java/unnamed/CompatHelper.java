/*
 * Static wrappers that each make a single platform or java.time call. They cover job constraints,
 * receiver registration, foreground services, notification channels, fonts, date formatting and
 * video audio focus. None of them keeps state, so they can be called in any order.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import com.unity3d.services.ads.video.VideoPlayerView;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class CompatHelper {

    public static void setStorageNotLow(JobInfo.Builder builder, boolean flag) {
        builder.setRequiresStorageNotLow(flag);
    }

    public static void enableAudioFocus(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(2);
    }

    public static NotificationChannel createBillingChannel(String name) {
        // The channel id is fixed, so repeated calls describe the same channel. Importance 4 is
        // the platform's high level.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static Intent registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 2 registers the receiver as exported. The returned Intent is the current sticky
        // broadcast that matches the filter, or null if there is none.
        return context.registerReceiver(receiver, filter, 2);
    }

    public static Typeface loadFont(TypedArray array) {
        return array.getFont(7);
    }

    public static String formatIsoDate(LocalDateTime time) {
        // ISO_LOCAL_DATE prints only year, month and day and drops the time of day.
        return time.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static OffsetDateTime toUtcDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean flag) {
        builder.setRequiresBatteryNotLow(flag);
    }

    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 4 registers the receiver as not exported, and any sticky result is discarded.
        context.registerReceiver(receiver, filter, 4);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void disableAudioFocus(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(0);
    }
}
