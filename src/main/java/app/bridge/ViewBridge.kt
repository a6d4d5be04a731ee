/*
 * ViewBridge serves as a digest updater, as an open-helper factory and as a LayoutHook, and its
 * companion object holds static helpers. The digest update does nothing with its inputs, and the
 * factory builds a FrameworkSQLiteOpenHelper from a Configuration. The static helpers build
 * navigation back-stack entries, rebuild a SavedStateHandle from a bundle, look up navigator names
 * through a cache in NavigatorRegistry, reuse SQLite wrappers held in a ProductQueryBuilder, and
 * create verifiers. The tracking methods keep no state. setMaxElevation is the only instance
 * method that does real work: it syncs a card drawable with its CardView and then recomputes the
 * holder's shadow padding.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseIntArray
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import verification.SpecificationComputer
import app.dispatch.ProductQueryBuilder
import card.CardDrawable
import card.CardShadowHelper
import com.bumptech.glide.load.Option.CacheKeyUpdater as DigestUpdater
import layout.LayoutHook
import androidx.navigation.Navigator.Name
import androidx.navigation.NavViewModelStoreProvider as NavBackStackEntryListener
import navigator.NavigatorRegistry
import opendb.Configuration
import opendb.OpenHelper
import opendb.OpenHelperFactory
import androidx.savedstate.SavedStateRegistryOwner as Owner
import androidx.savedstate.SavedStateRegistryController as OwnerHelper
import util.lock.CardViewHolder
import verification.LogcatLogger
import verification.VerificationHolder
import java.security.MessageDigest
import java.util.UUID

class ViewBridge : DigestUpdater<Any>, OpenHelperFactory, LayoutHook {
    companion object {
        @JvmField
        var instance: ViewBridge? = null

        @JvmStatic
        fun createOwnerHelper(owner: Owner): OwnerHelper {
            return OwnerHelper.create(owner)
        }

        /**
         * Each call gets a new random UUID string as the entry id, so repeated calls for the same
         * destination and arguments still produce entries with different ids. The Context is
         * wrapped only when it is non-null, and the last argument is passed as null.
         */
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            navViewModelStore: NavBackStackEntryListener?,
        ): NavBackStackEntry {
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry.create(context?.let { androidx.navigation.internal.NavContext(it) }, destination, arguments, hostLifecycleState, navViewModelStore, id, null)
        }

        /**
         * With no saved state, the defaults are copied key by key into a HashMap, or an empty
         * handle is returned if the defaults are null too. Otherwise the defaults are ignored, and
         * the state comes from the parallel "keys" and "values" lists.
         */
        @JvmStatic
        fun restoredSavedState(savedState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            if (savedState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            // Setting this class loader lets parcelables inside the bundle be resolved. The !!
            // throws NullPointerException if SavedStateHandle has no class loader.
            val classLoader = SavedStateHandle::class.java.classLoader!!
            savedState.setClassLoader(classLoader)
            val keys = savedState.getParcelableArrayList<Parcelable>("keys")
            val values = savedState.getParcelableArrayList<Parcelable>("values")
            // Throws IllegalStateException if either list is absent or the lengths differ, for
            // example 3 keys against 2 values.
            check(!(keys == null || values == null || keys.size != values.size)) {
                "Invalid bundle passed as restored state"
            }
            // A LinkedHashMap keeps the list order. A repeated key keeps the value from its later
            // position.
            val state = LinkedHashMap<String, Any?>()
            val size = keys.size
            for (i in 0 until size) {
                // Each key is cast to String, so a non-String key entry throws ClassCastException.
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }

        @JvmStatic
        fun getNavigatorName(className: Class<out Any>): String {
            var name = NavigatorRegistry.annotationNames[className] as String?
            if (name == null) {
                name = className.getAnnotation(Name::class.java)?.value
                require(name != null && name.length > 0) {
                    "No @Navigator.Name annotation found for ${className.simpleName}"
                }
                NavigatorRegistry.annotationNames[className] = name
            }
            return name!!
        }

        /**
         * The wrapper stored in dbHolder.value is reused only while its delegate compares equal to
         * rawDb. Otherwise a new wrapper replaces it, so a later call with the same database gets
         * the cached one. A stored value of another type fails the cast.
         */
        @JvmStatic
        fun getOrCreateWrapper(
            dbHolder: ProductQueryBuilder,
            rawDb: SQLiteDatabase,
        ): FrameworkSQLiteDatabase {
            var wrapper = dbHolder.value as FrameworkSQLiteDatabase?
            if (wrapper == null || wrapper.delegate != rawDb) {
                wrapper = FrameworkSQLiteDatabase(rawDb)
                dbHolder.value = wrapper
            }
            return wrapper
        }

        @JvmStatic
        fun createVerifier(
            value: Any,
            verificationMode: SpecificationComputer.VerificationMode,
        ): VerificationHolder {
            val logger = LogcatLogger
            return VerificationHolder(value, verificationMode, logger)
        }
    }

    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {}

    /**
     * Passes the five Configuration fields unchanged, in this order, to the framework open helper.
     */
    override fun create(configuration: Configuration): OpenHelper {
        return FrameworkSQLiteOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery,
        )
    }

    /**
     * None of these tracking methods keep state. add, setTracking, setPaused and stop ignore their
     * arguments, isTracking reports false, and getMetrics, remove and reset return null instead of
     * arrays.
     */
    fun add(activity: Activity) {}

    fun getMetrics(): Array<SparseIntArray>? = null

    fun isTracking(): Boolean = false

    fun remove(activity: Activity): Array<SparseIntArray>? = null

    fun reset(): Array<SparseIntArray>? = null

    fun setTracking(tracking: Boolean) {}

    fun setPaused(paused: Boolean) {}

    /** Stores the new elevation on the card background and recomputes the card's shadow padding. */
    fun setMaxElevation(holder: CardViewHolder, maxElevation: Float) {
        // These casts throw ClassCastException if the holder's background is not a CardDrawable or
        // its view is not a CardView.
        val background = holder.cardBackground as CardDrawable
        val useCompatPadding = (holder.cardView as CardView).useCompatPadding
        val preventCornerOverlap = (holder.cardView as CardView).preventCornerOverlap
        // The drawable is touched only when the elevation or one of the two flags differs from
        // what it already stores. Calling again with unchanged values skips the bounds update and
        // the invalidate.
        if (maxElevation != background.padding ||
            background.insetForPadding != useCompatPadding ||
            background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = maxElevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            // Bounds are updated before invalidateSelf so the redraw uses the new inset flags and
            // padding.
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding the shadow padding is zeroed. With it, the padding is derived
        // from the drawable's stored elevation and radius, which the block above has just brought
        // up to date.
        if (!(holder.cardView as CardView).useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
        } else {
            val drawable = holder.cardBackground as CardDrawable
            val elevation = drawable.padding
            val radius = drawable.radius
            // Math.ceil rounds the fractional shadow size up to whole pixels, so 4.2 becomes 5
            // rather than 4.
            val horizontalPadding = Math.ceil(
                CardShadowHelper.calculateHorizontalPadding(
                    elevation,
                    radius,
                    (holder.cardView as CardView).preventCornerOverlap,
                ).toDouble(),
            ).toInt()
            val verticalPadding = Math.ceil(
                CardShadowHelper.calculateVerticalPadding(
                    elevation,
                    radius,
                    (holder.cardView as CardView).preventCornerOverlap,
                ).toDouble(),
            ).toInt()
            // The horizontal value goes to left and right, and the vertical value goes to top and
            // bottom.
            holder.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    fun stop() {}
}
