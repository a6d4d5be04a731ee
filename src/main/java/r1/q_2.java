package r1;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** The name the code gives NavDirections: b() the action id, a() the arguments; each hands on. */
public interface q_2 extends NavDirections {
    int b();

    Bundle a();

    @Override
    default int getActionId() {
        return b();
    }

    @Override
    default Bundle getArguments() {
        return a();
    }
}
