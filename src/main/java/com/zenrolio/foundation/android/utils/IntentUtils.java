/*
 * Builds a mailto: URI with an encoded subject and body and starts a SENDTO activity for it
 * through IntentActivityUtils.
 */
package com.zenrolio.foundation.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.MiscUtils;

public class IntentUtils {

    public static void sendEmail(Context context, String to, String subject, String body) {
        // Only subject and body pass through Uri.encode, so a subject of "Hi there" becomes
        // "Hi%20there"; the recipient is inserted as given.
        String email = MiscUtils.buildThreeStrings("mailto:", to, "?subject=")
                .append(Uri.encode(subject))
                .append("&body=").append(Uri.encode(body))
                .toString();

        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setData(Uri.parse(email));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets a context that is not an activity start
        // the activity.
        emailIntent.addFlags(268435456);
        IntentActivityUtils.startActivity(context, emailIntent);
    }
}
