/*
 * Empty interface with no declared members; it serves only as a type.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public interface IProductPurchaseStorage {
}
