package com.zenrolio.foundation.applicationmanagement.market;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product sold in the store, named by its store id: a one-time Purchase or a Subscription.
 * Two products are equal when they are of the same kind and have the same id.
 */
public abstract class Product implements InAppProduct, Parcelable {
    private final String productId;

    /**
     * Package-private, so outside this package only Purchase and Subscription can extend it.
     */
    Product(String productId) {
        this.productId = productId;
    }

    @Override
    public final String getProductId() {
        return productId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the id is written. The kind travels as the CREATOR that reads it back, so the
        // reader must know whether a Purchase or a Subscription was written.
        parcel.writeString(productId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes keeps Purchase("x") and Subscription("x") unequal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return productId.equals(((Product) obj).productId);
    }

    @Override
    public final int hashCode() {
        // The class is part of the hash, matching equals: the same id under both kinds hashes
        // apart.
        return getClass().hashCode() * 31 + productId.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{productId='" + productId + "'}";
    }

    /**
     * A one-time (in-app) product, such as the removal of ads.
     */
    public static final class Purchase extends Product {
        public static final Creator<Purchase> CREATOR = new Creator<Purchase>() {
            @Override
            public Purchase createFromParcel(Parcel parcel) {
                return new Purchase(parcel.readString());
            }

            @Override
            public Purchase[] newArray(int size) {
                return new Purchase[size];
            }
        };

        public Purchase(String productId) {
            super(productId);
        }
    }

    /**
     * A product that is paid for again each period.
     */
    public static final class Subscription extends Product {
        public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
            @Override
            public Subscription createFromParcel(Parcel parcel) {
                return new Subscription(parcel.readString());
            }

            @Override
            public Subscription[] newArray(int size) {
                return new Subscription[size];
            }
        };

        public Subscription(String productId) {
            super(productId);
        }
    }
}
