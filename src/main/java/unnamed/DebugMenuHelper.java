/*
 * Serves the debug menu and two library callbacks from one class whose kind field selects
 * behaviour, alongside static helpers for building strings and exception messages. As a change
 * listener, each kind passes a Boolean to one debug flag setter. As a click listener, kinds 11 and
 * 12 open a locale picker and raise the stored launch count, and other kinds open the events
 * history screen. As a Transformer it passes crash reports to
 * DataTransportCrashlyticsReportSender.a, and as a registrar processor it returns a registrar's
 * components; neither of these reads kind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.ZenrolioActivity;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.debug.DebugMenuFragment;
import com.zenrolio.foundation.android.debug.EventsHistoryFragment;
import com.zenrolio.foundation.android.platformmanagement.ApplicationSettings;
import com.zenrolio.foundation.android.platformmanagement.settings.UserExperienceSettings;
import com.google.android.datatransport.Transformer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.util.List;
import java.util.Locale;

import zenvetec.mobile.discount.calculator.R;

public final class DebugMenuHelper implements ComponentRegistrarProcessor, Transformer, DebugMenu.ClickListener, DebugMenu.ChangeListener {
    /**
     * Chooses the branch in onChanged and onClick; apply and processRegistrar ignore it.
     */
    public final int kind;
    public DebugMenuHelper(int kind) {
this.kind = kind;
}

    /** Returns (value - origin) * scale + offset. */
    public static float shiftScaleAdd(float value, float origin, float scale, float offset) {
        // Example: value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
        return (value - origin) * scale + offset;
    }

    /**
     * Appends what RecyclerView's package-private exceptionLabel() gives, built from its public
     * getters.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // The builder is changed in place, and the returned text includes anything it held before
        // the label.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter()
                + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Example: a builder holding "row " with 3 and " of 9" returns "row 3 of 9" and keeps that
     * text.
     */
    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String text, char character) {
        builder.append(text);
        builder.append(character);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String lowerCase(Locale checkedLocale, String text, Locale locale) {
        // getClass() null-checks only checkedLocale; the lowering uses the separate locale
        // argument, so the case rules follow that locale.
        checkedLocale.getClass();
        String lowered = text.toLowerCase(locale);
        lowered.getClass();
        return lowered;
    }

    public static StringBuilder buildWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
        // Returns the builder rather than a String, so callers can keep appending. Example: ("size
        // ", 3, "x", 4, "px") builds "size 3x4px".
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder buildFromFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void throwFailedWriting(int character, long index) {
        // The int is shown as a char, so 120 and 7 give "Failed writing x at index 7".
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) character + " at index " + index);
    }

    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        // The index is appended to the caller's builder before the throw, so the builder keeps it.
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * The message puts the prefix first, then first, then second, whatever the parameter order.
     */
    public static void throwIllegalArgumentPair(Object first, String prefix, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentTriple(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    /**
     * As above, the message reads prefix, first, second.
     */
    public static void throwIllegalStatePair(Object first, String prefix, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    @Override // com.zenrolio.foundation.android.debug.DebugMenu.ChangeListener
    public void onChanged(FragmentActivity fragmentActivity, Object newValue) {
        // In every branch a non-Boolean value, null included, is dropped silently and the setter
        // is not called.
        switch (this.kind) {
            case 13:
                if (newValue instanceof Boolean) {
                    Boolean booleanValue = (Boolean) newValue;
                    DebugMenu.setShowEventsEnabled(booleanValue);
                    return;
                }
                return;
            case 15:
                if (newValue instanceof Boolean) {
                    Boolean booleanValue2 = (Boolean) newValue;
                    DebugMenu.setUseTestAds(booleanValue2);
                    return;
                }
                return;
            case 16:
                if (newValue instanceof Boolean) {
                    Boolean booleanValue3 = (Boolean) newValue;
                    DebugMenu.setTestInterstitialAds(booleanValue3);
                    return;
                }
                return;
            case 17:
                if (newValue instanceof Boolean) {
                    Boolean booleanValue4 = (Boolean) newValue;
                    DebugMenu.setTestRewardedAds(booleanValue4);
                    return;
                }
                return;
            case 18:
                if (newValue instanceof Boolean) {
                    Boolean booleanValue5 = (Boolean) newValue;
                    DebugMenu.setTestNativeAds(booleanValue5);
                    return;
                }
                return;
            case 19:
                if (newValue instanceof Boolean) {
                    Boolean booleanValue6 = (Boolean) newValue;
                    DebugMenu.setTestAppOpenAds(booleanValue6);
                    return;
                }
                return;
            case 20:
                if (newValue instanceof Boolean) {
                    Boolean booleanValue7 = (Boolean) newValue;
                    DebugMenu.setTestCrossPromoBannerSetting(booleanValue7);
                    return;
                }
                return;
            case 21:
                if (newValue instanceof Boolean) {
                    Boolean booleanValue8 = (Boolean) newValue;
                    DebugMenu.setForceBlackFridayBanner(booleanValue8);
                    return;
                }
                return;
            case 22:
                if (newValue instanceof Boolean) {
                    Boolean booleanValue9 = (Boolean) newValue;
                    DebugMenu.setShowStartupTimeToast(booleanValue9);
                    return;
                }
                return;
            // Any kind not listed above sets the ads initialization toast flag.
            default:
                if (newValue instanceof Boolean) {
                    Boolean booleanValue10 = (Boolean) newValue;
                    DebugMenu.setShowAdsInitTimeToast(booleanValue10);
                    return;
                }
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
// The argument must be a CrashlyticsReport; any other type fails with ClassCastException.
return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
}

    @Override
    public void onClick(final FragmentActivity fragmentActivity, Preference preference) {
        ApplicationSettings applicationSettings;
        switch (this.kind) {
            case 11:
                // getClass() throws NullPointerException for a null preference before the dialog
                // is built.
                preference.getClass();
                // The layout is inflated with no parent so that setView can make it the dialog's
                // content.
                View inflate = LayoutInflater.from(fragmentActivity).inflate(R.layout.redist_locale_override_dialog, null);
                // show() builds and displays the dialog and returns it, so the same instance can
                // be handed to the item listener.
                final AlertDialog dialog = new AlertDialog.Builder(fragmentActivity).setTitle("Select locale to override").setView(inflate).show();
                ListView listView = (ListView) inflate.findViewById(R.id.list_view);
                // Each supported locale becomes one row in the platform's single-line list item
                // layout.
                listView.setAdapter(new ArrayAdapter(fragmentActivity, android.R.layout.simple_list_item_1, DebugMenuFragment.supportedLocales));
                // The listener receives the inflated view, the activity and the dialog, so the
                // chosen locale is handled outside this class.
                listView.setOnItemClickListener(new LocaleOverrideItemClickListener(inflate, fragmentActivity, dialog));
                return;
            case 12:
                preference.getClass();
                UserExperienceSettings userExperienceSettings = ApplicationDelegateBase.getInstance().userExperienceSettings;
                // With no settings object the write is skipped, and the summary below shows
                // "null".
                if (userExperienceSettings != null) {
                    // Example: a stored count of 4 is written back as 5.
                    int launchCount = userExperienceSettings.getLaunchCount() + 1;
                    applicationSettings = userExperienceSettings.settings;
                    // getClass() only null-checks keyProvider; the key itself is the literal
                    // below.
                    userExperienceSettings.keyProvider.getClass();
                    String value = "application.launchCount";
                    // putInt2 takes the value first and the key second.
                    applicationSettings.putInt2(launchCount, value);
                }
                // The summary reads the count again after the write rather than reusing
                // launchCount, so it shows what the settings now report.
                UserExperienceSettings userExperienceSettings2 = ApplicationDelegateBase.getInstance().userExperienceSettings;
                Integer valueOf = userExperienceSettings2 != null ? Integer.valueOf(userExperienceSettings2.getLaunchCount()) : null;
                preference.setSummary("Current session count: " + valueOf);
                return;
            default:
                preference.getClass();
                // Other activity types are ignored, because only ZenrolioActivity provides the
                // fragment manager used here.
                if (fragmentActivity instanceof ZenrolioActivity) {
                    FragmentManager fragmentManager = ((ZenrolioActivity) fragmentActivity).getSupportFragmentManager();
                    fragmentManager.getClass();
                    // replace removes any fragment in fragment_container and puts a new events
                    // history fragment there.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container, new EventsHistoryFragment());
                    // Adding the transaction to the back stack, unnamed, lets the back button undo
                    // the replacement and restore the previous fragment.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return;
                }
                return;
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
// The registrar's components are returned as given, with no filtering.
return componentRegistrar.getComponents();
}
}
