// Stand-in for Remote Config interop's RolloutsState (not served), as util.lock.ObjectPair (a
// library part no screen reaches) uses it.
package shared;

import java.util.Set;

public final class RolloutSet {
    public final Set assignments;

    public RolloutSet(Set assignments) {
        this.assignments = assignments;
    }
}
