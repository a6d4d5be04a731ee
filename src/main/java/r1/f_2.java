package r1;

import androidx.navigation.NavArgs;

/** The name the code gives NavArgs (a marker: no members). */
public interface f_2 extends NavArgs {
}
