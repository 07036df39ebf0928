/*
 * Fills a Crashlytics KeyValueBuilder with device and app state: the two visibility flags given at
 * construction, the default locale, whether developer options and always-finish-activities are on,
 * the installer package name, and a fixed redist value. Each invoke reads the system settings and
 * package manager afresh, so the keys reflect the moment it runs rather than construction time.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.zenrolio.androidx.context.settings.model.UserSettingsInfo;
import com.zenrolio.foundation.analytics.firebase.FirebaseUsageLogger;
import com.google.firebase.crashlytics.KeyValueBuilder;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CrashlyticsKeyBuilder implements Function1 {
    public final boolean visible;
    public final boolean foreground;
    public final Context context;

    public CrashlyticsKeyBuilder(boolean visible, boolean foreground, Context context, FirebaseUsageLogger logger) {

        this.visible = visible;
        this.foreground = foreground;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyValueBuilder keyValueBuilder = (KeyValueBuilder) obj;
        keyValueBuilder.key("appVisible", String.valueOf(this.visible));
        keyValueBuilder.key("appForeground", String.valueOf(this.foreground));
        String locale = Locale.getDefault().toString();
        keyValueBuilder.key("locale", locale);
        UserSettingsInfo userSettingsInfo = new UserSettingsInfo(this.context);

        ContentResolver contentResolver = userSettingsInfo.getContext().getContentResolver();
        // Settings.Global is read with default 0, so a missing setting reports false, and only a
        // stored value of exactly 1 reports true.
        keyValueBuilder.key("developerMode", String.valueOf(Settings.Global.getInt(contentResolver, "development_settings_enabled", 0) == 1));

        ContentResolver contentResolver2 = userSettingsInfo.getContext().getContentResolver();
        keyValueBuilder.key("dontKeepActivities", String.valueOf(Settings.Global.getInt(contentResolver2, "always_finish_activities", 0) == 1));
        String installer = null;
        try {
            // getInstallSourceInfo exists only from API 30, so older versions fall back to
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= 30) {

                InstallSourceInfo installSourceInfo = this.context.getPackageManager().getInstallSourceInfo(this.context.getPackageName());
                installer = installSourceInfo.getInstallingPackageName();
            } else {
                PackageManager packageManager = this.context.getPackageManager();
                Context context = this.context;

                installer = packageManager.getInstallerPackageName(context.getPackageName());
            }
        } catch (Throwable error) {
            // Any failure, such as the package not being found, stores the exception message
            // instead. String.valueOf then writes the text "null" when either the installer or the
            // message is null.
            installer = error.getMessage();
        }
        keyValueBuilder.key("installerPackage", String.valueOf(installer));
        keyValueBuilder.key("redist", "29.2");
        return Unit.INSTANCE;
    }
}
