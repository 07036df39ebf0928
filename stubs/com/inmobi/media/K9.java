/*
 * Stand-in for the InMobi SDK (com.inmobi.media.K9), which no registry here serves: an SDK part that handles a JSON payload later. The SDK's own work is not part of this build, so it does nothing.
 */
package com.inmobi.media;

import org.json.JSONObject;

public class K9 {

    public static void b(JSONObject payload) {
    }
}
