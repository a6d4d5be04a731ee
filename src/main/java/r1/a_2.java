package r1;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;

/** The name the code gives ActionOnlyNavDirections; each member hands on to it. */
public final class a_2 implements q_2 {
    private final ActionOnlyNavDirections directions;

    public a_2(int actionId) {
        directions = new ActionOnlyNavDirections(actionId);
    }

    @Override
    public int b() {
        return directions.getActionId();
    }

    @Override
    public Bundle a() {
        return directions.getArguments();
    }
}
