package com.bumptech.glide;

import v2.j_2;

public final class a_2 implements Cloneable {
    public j_2 e;

    @Override
    public final a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
