/*
 * Stand-in for Google's data transport library (Firebase) (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader), which no registry here serves: the uploader of stored events; its step inside the store lock. Nothing is sent in this build.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {

    public static Object c(Uploader uploader) {
        return null;
    }

    // Named by UploadTask and UploaderSection.
    public static Object a(Uploader uploader, com.google.android.datatransport.runtime.TransportContext context) {
        return null;
    }

    public static Object d(Uploader uploader, com.google.android.datatransport.runtime.TransportContext context) {
        return null;
    }

    public static void i(Uploader uploader, com.google.android.datatransport.runtime.TransportContext context, int attempt, Runnable callback) {
    }
}
