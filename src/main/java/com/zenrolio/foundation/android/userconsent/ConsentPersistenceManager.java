/*
 * Stores and reads the user's consent choice in application settings, under keys built from one
 * shared prefix. Saving writes three values: the current policy version, the status code and a
 * timestamp. Reading returns a stored status only when the saved policy version matches the
 * current one. Raising the version string therefore makes every earlier choice read as UNKNOWN.
 */
package com.zenrolio.foundation.android.userconsent;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.platformmanagement.ApplicationSettings;

import java.util.Date;

public class ConsentPersistenceManager
{
    public final ApplicationSettings settings;
    public final String keyPrefix = "consent";
    public final String policyVersion;

    public ConsentPersistenceManager()
    {
        policyVersion = "1.0";
        settings = ApplicationDelegateBase.getApplicationSettings();
    }

    public final ConsentStatus getConsentStatus()
    {
        ConsentStatus status = ConsentStatus.UNKNOWN;
        if (settings.contains(keyPrefix + "_status"))
        {
            // The comparison ignores case. A missing or different saved version leaves the result
            // UNKNOWN.
            if (policyVersion.equalsIgnoreCase(settings.getString2(keyPrefix + "_policy")))
            {
                // The codes match ConsentStatus.value. Zero or any code outside 1 to 3 leaves the
                // result UNKNOWN.
                int i = settings.getInt2(0, keyPrefix + "_status");
                switch (i)
                {
                case 1:
                    status = ConsentStatus.GRANTED;
                    break;
                case 2:
                    status = ConsentStatus.DENIED;
                    break;
                case 3:
                    status = ConsentStatus.IMPLICIT;
                    break;
                }
            }
        }

        return status;
    }

    public final void saveConsentStatus(ConsentStatus consentStatus)
    {
        settings.putString2(keyPrefix + "_policy", policyVersion);
        settings.putInt2(consentStatus.value, keyPrefix + "_status");
        // Records the save time as milliseconds since the epoch.
        settings.putLong2(keyPrefix + "_updated", new Date().getTime());
    }
}
