/*
 * Static wrappers that create Privacy Sandbox request builders for web source registration, web
 * trigger registration, web trigger params and topics requests. Two setters stamp a fixed ads SDK
 * name on a GetTopicsRequest.Builder. The empty methods do nothing, and the others forward their
 * arguments unchanged.
 */
package unnamed;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;

import java.util.ArrayList;

public final class TopicsApiHelper {
    public static void doNothing() {
    }

    public static void doNothingAgain() {
    }

    public static void doNothingElse() {
    }

    /**
     * The list and the URI go straight to the platform builder, which applies its own argument
     * checks.
     */
    public static WebSourceRegistrationRequest.Builder createWebSourceRegistrationBuilder(ArrayList arrayList, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(arrayList, uri);
    }

    public static WebTriggerParams.Builder createWebTriggerParamsBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    public static WebTriggerRegistrationRequest.Builder createWebTriggerRegistrationBuilder(ArrayList arrayList, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(arrayList, uri);
    }

    public static GetTopicsRequest.Builder createTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder setAdsSdkNameToAppLovin(GetTopicsRequest.Builder builder) {
        // Returns the builder from setAdsSdkName, so the call can be chained. The method below
        // discards that return value.
        return builder.setAdsSdkName("AppLovin");
    }

    public static void setFyberAdsSdkName(GetTopicsRequest.Builder builder) {
        // Mutates the given builder in place with a different fixed name.
        builder.setAdsSdkName("com.fyber.inneractive.sdk");
    }
}
