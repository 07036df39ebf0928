/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package com.zenrolio.foundation.networkmanagement;

public interface INetworkStatus {
}
