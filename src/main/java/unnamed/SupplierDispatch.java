/*
 * Supplies one of ten values on demand, chosen by kind. These are the result of
 * ApplicationDelegateBase.e(), the results of three CrashlyticsWorkers.Companion methods, a Device
 * record for the current phone, the JSON serializer for primitives, null, objects or arrays, or
 * Unit after cancelling FluidContentResizer.a and clearing its update listeners.
 */
package unnamed;

import android.os.Build;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.blacklist.DeviceBlackList;
import com.zenrolio.foundation.android.analytics.LoggingUtils;
import com.zenrolio.foundation.android.settings.CachedApplicationSetting;
import com.zenrolio.foundation.android.widget.core.FluidContentResizer;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class SupplierDispatch implements Function0 {
    // Selects which value this supplier produces.
    public final int kind;

    public SupplierDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:

                CachedApplicationSetting.Companion companion = CachedApplicationSetting.d;
                return ApplicationDelegateBase.e();
            case 1:

                return CrashlyticsWorkers.Companion.c();
            case 2:

                return CrashlyticsWorkers.Companion.a();
            case 3:

                return CrashlyticsWorkers.Companion.b();
            case 4:

                Lazy deviceBlackList = DeviceBlackList.a;
                String manufacturer = Build.BRAND;
                // A missing brand or device name is only logged through LoggingUtils.c, and the
                // code carries on with the same value.
                if (manufacturer == null || manufacturer.length() == 0) {
                    LoggingUtils.c("BrandNotSet");
                }
                String model = Build.DEVICE;
                if (model == null || model.length() == 0) {
                    LoggingUtils.c("DeviceNotSet");
                }
                DeviceBlackList.Device.Companion companion2 = DeviceBlackList.Device.c;
                companion2.getClass();
                return new DeviceBlackList.Device(DebugMenuHelper.lowerCase(Locale.ROOT, StringsKt.J(manufacturer).toString(), Locale.ROOT), StringsKt.J(model).toString().toLowerCase(Locale.ROOT), null);
            case 5:


                FluidContentResizer.a.cancel();
                FluidContentResizer.a.removeAllUpdateListeners();

                return Unit.INSTANCE;
            case 6: {
                JsonElementSerializer elementSerializer = JsonElementSerializer.a;
                return JsonPrimitiveSerializer.b;
            }
            case 7: {
                JsonElementSerializer elementSerializer = JsonElementSerializer.a;
                return JsonNullSerializer.b;
            }
            case 8: {
                JsonElementSerializer elementSerializer = JsonElementSerializer.a;
                return JsonObjectSerializer.b;
            }
            // Kind 9 and any other unmatched value return the array serializer.
            default: {
                JsonElementSerializer elementSerializer = JsonElementSerializer.a;
                return JsonArraySerializer.b;
            }
        }
    }
}
