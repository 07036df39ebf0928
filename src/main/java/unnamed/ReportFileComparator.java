/*
 * Comparator whose selector picks both the element type and the comparison used. It offers two
 * orderings of Crashlytics report Files, one of Crashlytics custom attributes, and one of s7 items
 * delegated to r7.b. The delegate's return value is passed back unchanged, so its sign defines the
 * sort order. Each instance must only compare elements of the type its selector expects, or a sort
 * throws ClassCastException.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class ReportFileComparator implements Comparator {
    // Selects which comparison compare() uses.
    public final int switchingField;

    public ReportFileComparator(int i) {
        this.switchingField = i;
    }

    @Override
    public final int compare(Object continuationObj1, Object continuationObj2) {
        Object continuationObj1Cast;
        Object continuationObj2Cast;

        int switchingField = this.switchingField;

        switch (switchingField) {
            case 0: {
                continuationObj1Cast = (File) continuationObj1;
                continuationObj2Cast = (File) continuationObj2;

                // Selectors 0 and 1 both take Files and differ only in whether
                // CrashlyticsReportPersistence.d or c decides the order.
                return CrashlyticsReportPersistence.d((File) continuationObj1Cast, (File) continuationObj2Cast);
            }
            case 1: {
                continuationObj1Cast = (File) continuationObj1;
                continuationObj2Cast = (File) continuationObj2;

                return CrashlyticsReportPersistence.c((File) continuationObj1Cast, (File) continuationObj2Cast);
            }
            case 2: {
                CrashlyticsReport.CustomAttribute customAttribute1 = (CrashlyticsReport.CustomAttribute) continuationObj1;
                CrashlyticsReport.CustomAttribute customAttribute2 = (CrashlyticsReport.CustomAttribute) continuationObj2;

                return SessionReportingCoordinator.c(customAttribute1, customAttribute2);
            }
            // Every selector outside 0 to 2 compares s7 items.
            default: {
                com.applovin.impl.s7 first = (com.applovin.impl.s7) continuationObj1;
                com.applovin.impl.s7 second = (com.applovin.impl.s7) continuationObj2;

                return com.applovin.impl.r7.b(first, second);
            }
        }
    }
}
