/*
 * Adapts two static filename predicates of CrashlyticsReportPersistence to FilenameFilter: kind 0
 * uses a and any other kind uses b, each getting the directory and name unchanged.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashlyticsFileFilter implements FilenameFilter {
    public final int kind;

    public CrashlyticsFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch (kind) {
            case 0:
                return CrashlyticsReportPersistence.a(file, name);
            default:
                return CrashlyticsReportPersistence.b(file, name);
        }
    }
}
