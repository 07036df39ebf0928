package com.zenrolio.foundation.analytics;

/**
 * Has no members, so implementing it requires nothing.
 */
public interface ApplicationLoggerFactory {

}
