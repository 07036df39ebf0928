/*
 * Holds the class used for user targeting information, set to AndroidUserTargetingInformation when
 * the class loads.
 */
package com.zenrolio.foundation.android.advertising.provider.mediation;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.platformmanagement.AndroidUserTargetingInformation;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import java.util.HashMap;
import java.util.HashSet;

public class AdMediator {

    private static final Log log = LogFactory.createLog("AdMediator");

    static {
        new HashMap<>();
        new HashSet<>();
    }

    /**
     * Public and non-final, so it can be reassigned from outside this class.
     */
    public static Class<? extends IUserTargetingInformation> targetingInformationClass;

    static {
        targetingInformationClass = AndroidUserTargetingInformation.class;
    }
}
