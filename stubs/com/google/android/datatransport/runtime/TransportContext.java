/*
 * Stand-in for the Google data transport SDK internals (com.google.android.datatransport.runtime.TransportContext), which no registry here serves: a class of the SDK
 * whose steps UploadTask and UploaderSection names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.google.android.datatransport.runtime;

public class TransportContext {
}
