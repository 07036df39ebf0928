/*
 * Holds the privacy URL, privacy e-mail and publisher id that reach the consent screen as an
 * Intent extra, and flattens them to and from a Parcel.
 */
package com.zenrolio.foundation.android.userconsent

import android.os.Parcelable

import android.os.Parcel

public data class ConsentAppInfo(val privacyUrl: String, val privacyEmail: String, val publisherId: String) : Parcelable {
    // Written by hand: what the parcelize plugin would generate (the three strings in order).
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(privacyUrl)
        dest.writeString(privacyEmail)
        dest.writeString(publisherId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsentAppInfo> {
            // Reads must match the write order exactly, and a null string read makes !! throw
            // NullPointerException.
            override fun createFromParcel(source: Parcel) =
                ConsentAppInfo(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ConsentAppInfo>(size)
        }
    }
}
