/*
 * Raw variant details resolved from the container; declares no members.
 */
package com.zenrolio.foundation.applicationmanagement.internal;

public interface IRawVariantInfo {

}
