/*
 * Type for application information handed to callers; it declares no members.
 */
package com.zenrolio.foundation.applicationmanagement;

public interface IApplicationInfo {

}
