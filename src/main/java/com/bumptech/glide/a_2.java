/*
 * Holds one public TransitionFactory field and copies the holder through Object.clone, rethrowing
 * the checked clone exception as unchecked.
 */
package com.bumptech.glide;

import com.bumptech.glide.request.transition.TransitionFactory;

public final class a_2 implements Cloneable {
    public TransitionFactory e;

    @Override
    public final a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
