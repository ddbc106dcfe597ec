/*
 * Holds no state; equals and hashCode both execute throw null, raising NullPointerException
 * whenever instances are compared or hashed.
 */
package com.google.ads.interactivemedia.v3.internal;

import androidx.annotation.Nullable;

public final class ValueKey {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
