/*
 * Base for bid helpers that add bid tags to a MoPub ad request and track whether the resulting ad
 * loaded. Subclasses supply getKeywords as key/value pairs, and getTags turns them into
 * "key:value" strings once and caches them. configure(Adapter) stores the adapter, which
 * setLocalExtra later reads, so it must run before setLocalExtra. It appends the tags to the
 * request's existing keywords and adds the helper to a collection kept in local extras under
 * "BidConfigurationHelpers". handleAdLoaded later walks that collection to mark each helper used.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.util.Pair;

import desugar.strings.outline.helper.StringConcat;

import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.android.advertising.provider.mediation.IBidConfigurationHelper;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class MoPubBidConfigurationHelper implements IBidConfigurationHelper {
    /**
     * Abstracts the keyword and local-extras accessors of a MoPub view or interstitial, so
     * configure works with either.
     */
    public interface Adapter {
        String getKeywords();

        Map<String, Object> getLocalExtras();

        void setKeywords(String str);

        void setLocalExtras(Map<String, Object> map);
    }

    public Adapter adapter;
    public boolean isUsed;
    public final Log log;
    /**
     * Cached result of formatTags; it stays null until the first getTags call and is not rebuilt
     * afterward.
     */
    public String[] tags;

    public void configure() {
    }

    public abstract Collection<Pair<String, String>> getKeywords();

    public MoPubBidConfigurationHelper(Log log) {
        this.log = log;
    }

    public boolean containsTag(String tag) {
        for (String x : getTags()) {
            if (x.equals(tag)) {
                return true;
            }
        }
        return false;
    }

    public void handleClicked() {
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void markUsed() {
        isUsed = true;
    }

    public String[] getTags() {
        if (tags == null) {
            tags = formatTags(getKeywords());
        }
        return tags;
    }

    public void configure(Adapter filler) {
        adapter = filler;
        // The no-argument hook runs after the adapter is stored, so overrides can already call
        // setLocalExtra.
        configure();
        String everything = adapter.getKeywords();
        log.debugWithArgs("MoPubBidConfigurationHelper user keywords: %s", everything);
        String params = formatKeywords(getTags());
        log.debugWithArgs("MoPubBidConfigurationHelper tags: %s", params);
        everything = AdHelper.appendKeywords(everything, params);
        adapter.setKeywords(everything);
        // Several helpers may configure one request. Each adds itself to the same collection, and
        // the first one to run creates it.
        Collection<MoPubBidConfigurationHelper> helpers = (Collection) adapter.getLocalExtras().get("BidConfigurationHelpers");
        if (helpers == null) {
            helpers = new ArrayList<>();
        }
        helpers.add(this);
        setLocalExtra("BidConfigurationHelpers", helpers);
    }

    public void setLocalExtra(String key, Object value) {
        Map<String, Object> extras = adapter.getLocalExtras();
        extras.put(key, value);
        adapter.setLocalExtras(extras);
    }

    /**
     * Example: pairs (a,"1") and (b,"") give ["a:1", "b"], because an empty or null value leaves
     * only the key. A null collection gives an empty array.
     */
    public static String[] formatTags(Collection<Pair<String, String>> keywords) {
        int i = 0;
        if (keywords == null) {
            return new String[0];
        }
        String[] output = new String[keywords.size()];
        for (Pair<String, String> entry : keywords) {
            String key = entry.first;
            String value = entry.second;
            String pair = key;
            if (!StringHelper.isNullOrEmpty(value)) {
                pair = StringConcat.concat(key, ":", value);
            }
            output[i] = pair;
            i++;
        }
        return output;
    }

    /**
     * Each comma-separated part must contain a colon; with none, indexOf returns -1 and
     * substring(0, -1) throws. Example: "a:1,b:2" yields (a,"1") and (b,"2"). Only the first colon
     * splits a part, so "a:1:2" gives (a,"1:2").
     */
    public static Collection<Pair<String, String>> parseKeywords(String everything) {
        String[] parts = everything.split(",");
        Collection<Pair<String, String>> keywords = new ArrayList<>();
        for (String part : parts) {
            int colon = part.indexOf(':');
            keywords.add(new Pair(part.substring(0, colon), part.substring(colon + 1)));
        }
        return keywords;
    }

    public static String formatKeywords(Collection<Pair<String, String>> keywords) {
        return formatKeywords(formatTags(keywords));
    }

    /**
     * Starts from null and folds each tag in with AdHelper.appendKeywords, so an empty array
     * returns null.
     */
    public static String formatKeywords(String[] tags) {
        String result = null;
        for (String tag : tags) {
            result = AdHelper.appendKeywords(result, tag);
        }
        return result;
    }

    /**
     * Takes the extras of a loaded ad and marks used each helper that configure registered there;
     * extras without the key are left alone.
     */
    public static void handleAdLoaded(Map<String, Object> localExtras) {
        Collection<MoPubBidConfigurationHelper> helpers = (Collection) localExtras.get("BidConfigurationHelpers");
        if (helpers != null) {
            for (MoPubBidConfigurationHelper helper : helpers) {
                helper.markUsed();
            }
        }
    }
}
