package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The name the code gives ActionOnlyNavDirections: an action with no arguments; each member hands on to it. */
class ActionDirections(actionId: Int) : NavDirections by ActionOnlyNavDirections(actionId)
