package com.zenrolio.foundation.advertising.admob.adapter.facebook;

public final class R {
    private R() {
    }
}
