/*
 * Stand-in for the AppLovin SDK internals (com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters), which no registry here serves: a type of the SDK
 * that MediationResponseTask only passes on; it has no members here.
 */
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
