package com.bumptech.glide;

import com.bumptech.glide.util.Preconditions;

/**
 * The name the code gives Glide's com.bumptech.glide.util.Preconditions; each member hands on to it.
 */
public final class c_2 {
    private c_2() {
    }

    /** checkNotNull */
    public static Object d(Object object) {
        return Preconditions.checkNotNull(object);
    }
}
