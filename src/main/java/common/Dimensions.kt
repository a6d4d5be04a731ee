package common

/** The name the edit-bar placement (app.dispatch.DispatchRunnable kind 13) gives the app's dp helper. */
typealias Dimensions = util.DensityUtils
