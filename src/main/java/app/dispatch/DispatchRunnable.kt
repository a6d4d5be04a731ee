/*
 * DispatchRunnable is a single Runnable type that carries a task selector and two untyped inputs.
 * run() switches on the selector, casts target and payload to the types that branch expects, and
 * performs the task. An opcode paired with the wrong objects fails with ClassCastException at the
 * first cast. The tasks include chaining serial executors, finishing fragment transitions,
 * rethrowing strict-mode violations, chaining WorkManager futures, notifying constraint listeners,
 * placing the editor toolbar, setting thread priority, wiring providers, writing Firebase
 * Crashlytics session data, forcing a transport upload and setting up Firebase Performance
 * preferences. The longer branches are delegated to private helpers that read the same two fields,
 * and the object holds no other state.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.x_2
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.selronix.baptismcards.fragment.EditorFragment
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.r5_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import util.DensityUtils
import common.RetryResult
import components.LazySet
import components.OptionalProvider
import constraints.ConstraintController
import crash.EditPhotoExecutor
import database.MediaDatabase
import entity.AnchorEntity
import entity.anchorPoint
import entity.currentRotation
import entity.editorLayout
import entity.firstCorner
import entity.fourthCorner
import entity.layer
import entity.secondCorner
import entity.sourcePoints
import entity.thirdCorner
import executors.DelegatingScheduledFuture
import executors.ThreadPriority
import foreground.WorkForegroundRunnable
import forwarding.EventForwarder
import futuresupport.Cancellation
import inject.Provider
import keys.MetaDataStore
import keys.SystemConfigData
import com.google.common.util.concurrent.ListenableFuture
import logging.LogTags
import metadata.KeysHolder
import metrics.TraceMetric
import metrics.TraceMetricBuilder
import perfconfig.PerfPreferences
import session.SessionMetadata
import specialeffects.FragmentOperation
import specialeffects.FragmentTransition
import tasks.IndexedTask
import trackers.ConstraintTracker
import transport.ExtendedFallbackService
import transport.TransportRuntime
import typeface.TypefaceResult
import upload.PendingEvent
import upload.UploadChain
import workrunner.WorkerWrapper
import java.util.Arrays
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Runs one of several small tasks; [opcode] selects the task and
 * [target] and [payload] are its two inputs.
 */
class DispatchRunnable(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    /**
     * Builds an opcode 7 task whose target is the executor and whose payload is the command.
     */
    constructor(executor: SerialExecutor, command: Runnable) : this(7, executor, command)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Values with no branch of their own, such as 3, 17 or anything above 27, all reach the
        // final else branch and are treated as an upload request.
        when (opcode) {
            0 -> {
                val executor = target as SerialExecutor
                val runnable = payload as Runnable
                // scheduleNext sits in finally, so the executor's next queued task starts even
                // when this one throws. The exception still propagates to the caller.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            1 -> {
                (target as TypefaceResult).onTypefaceLoaded(payload as Typeface)
            }
            2 -> {
                val transition = target as FragmentTransition
                val operation = payload as FragmentOperation
                // The transition is completed before the verbose log line, so logging cannot delay
                // it.
                transition.complete()
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            4 -> {
                val fragmentName = target as String
                val violation = payload as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // After logging, the violation is rethrown on the thread running this task, which
                // gives the death penalty its crashing effect.
                throw violation
            }
            5 -> {
                val context = payload as Context
                // On API 28 and later, an asynchronous main-thread handler is used, so its
                // messages are not held back by synchronization barriers.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) yields 0 to 999, so the task runs 5000 to 5999 ms later. For
                // example, a draw of 437 gives 5437 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextTask(context, 1), (delay + 5000).toLong())
            }
            6 -> {
                flushTableChanges()
            }
            // This is the branch the secondary constructor selects. As with opcode 0, the executor
            // moves on even if the command fails.
            7 -> {
                val runnable = payload as Runnable
                val executor = target as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            8 -> {
                val wrapper = target as x_2
                val newLayoutInfo = payload as WindowLayoutInfo
                wrapper.c.accept(newLayoutInfo)
            }
            9 -> {
                val workerWrapper = target as WorkerWrapper
                val future = payload as ListenableFuture<*>
                // The payload future is cancelled only if the worker's result future already holds
                // a Cancellation. Otherwise it is left alone.
                if (workerWrapper.resultFuture.value is Cancellation) {
                    future.cancel(true)
                }
            }
            10 -> {
                val listeners = target as List<ConstraintController>
                val tracker = payload as ConstraintTracker
                // currentState is read again for each listener, so each one gets the value current
                // at its turn. An empty list does nothing.
                for (listener in listeners) {
                    val state = tracker.currentState
                    listener.currentValue = state
                    listener.updateCallback(listener.callback, state)
                }
            }
            11 -> {
                val foregroundRunnable = target as WorkForegroundRunnable
                val foregroundFuture = payload as SettableFuture<ForegroundInfo>
                // If the runnable's future is not cancelled, the foreground future is chained to
                // the worker's foreground info. Otherwise it is cancelled so that its waiters are
                // released.
                if (foregroundRunnable.future.value !is Cancellation) {
                    foregroundFuture.setFuture(foregroundRunnable.worker.foregroundInfoAsync)
                } else {
                    foregroundFuture.cancel(true)
                }
            }
            12 -> {
                completeInnerFuture()
            }
            13 -> {
                val fragment = target as EditorFragment
                val anchor = payload as AnchorEntity
                // The matrix is refreshed before mapping so the corners reflect the current
                // transform. mappedPoints holds four x,y pairs, and each pair is copied into one
                // corner.
                anchor.updateMatrix()
                val mappedPoints = anchor.mappedPoints
                anchor.matrix.mapPoints(mappedPoints, anchor.sourcePoints)
                anchor.firstCorner.x = mappedPoints[0]
                anchor.firstCorner.y = mappedPoints[1]
                anchor.secondCorner.x = mappedPoints[2]
                anchor.secondCorner.y = mappedPoints[3]
                anchor.thirdCorner.x = mappedPoints[4]
                anchor.thirdCorner.y = mappedPoints[5]
                anchor.fourthCorner.x = mappedPoints[6]
                anchor.fourthCorner.y = mappedPoints[7]

                // Each binding!! throws NullPointerException if the fragment's binding is null
                // when this task runs.
                val barWidth = fragment.binding!!.barEditElementEditor.width
                val barHeight = fragment.binding!!.barEditElementEditor.height
                val minGapPx = DensityUtils.dpToPx(3.0f).toInt()
                val guardGapPx = DensityUtils.dpToPx(7.0f).toInt()
                var marginStart = DensityUtils.dpToPx(3.0f).toInt()
                // Tries to place the bar above the anchor. With an anchor y of 200, a bar height
                // of 48 and a 3 px gap, the top is 149. With an anchor y of 30 the result is
                // negative, and the bar moves below the fourth corner.
                val barTopAboveAnchor = anchor.anchorPoint().y.toInt() - barHeight - minGapPx
                val barRight = anchor.anchorPoint().x.toInt() + barWidth

                fragment.binding!!.barEditElementEditor.rotation = anchor.layer.currentRotation()
                val editorBar = fragment.binding!!.barEditElementEditor
                val layoutParams = editorBar.layoutParams as ConstraintLayout.LayoutParams
                // Without room above the anchor, the bar goes below the last mapped corner.
                layoutParams.topMargin = if (barTopAboveAnchor < 0) {
                    // The bar's top becomes the fourth mapped corner's y plus the 7 dp guard gap.
                    PointF(mappedPoints[6], mappedPoints[7]).y.toInt() + guardGapPx
                } else {
                    barTopAboveAnchor
                }
                // An anchor left of the 3 dp margin keeps that margin. Otherwise an overflowing
                // bar shifts left: with an editor width of 1000, an anchor x of 900, a bar width
                // of 200 and a 3 px margin, the start is 900 - 100 - 3 = 797. A bar that fits
                // starts at the anchor x.
                if (!(anchor.anchorPoint().x < marginStart)) {
                    marginStart = if (barRight > fragment.binding!!.editorLayout.width) {
                        anchor.anchorPoint().x.toInt() -
                            (barRight - fragment.binding!!.editorLayout.width) - marginStart
                    } else {
                        anchor.anchorPoint().x.toInt()
                    }
                }
                layoutParams.marginStart = marginStart
                editorBar.layoutParams = layoutParams

                // The bar is shown only after its rotation and margins are set.
                fragment.binding!!.barEditElementEditor.visibility = View.VISIBLE
            }
            14 -> {
                val service = target as JobInfoSchedulerService
                val params = payload as JobParameters
                // Passing false to jobFinished tells JobScheduler not to reschedule this job.
                service.jobFinished(params, false)
            }
            15 -> {
                setProvider()
            }
            16 -> {
                addProvider()
            }
            18 -> {
                val threadPriority = target as ThreadPriority
                val runnable = payload as Runnable
                // The priority and the optional StrictMode policy apply to the current thread
                // before the runnable runs, and they are not reset afterwards.
                android.os.Process.setThreadPriority(threadPriority.priority)
                val policy = threadPriority.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            19 -> {
                val callable = target as Callable<*>
                val completer = payload as r5_2
                // The callable's value goes through set, and any Exception goes through
                // setException. Errors are not caught.
                try {
                    val result = callable.call()
                    (completer.x as DelegatingScheduledFuture<Any?>).set(result)
                } catch (exception: Exception) {
                    (completer.x as DelegatingScheduledFuture<Any?>).setException(exception)
                }
            }
            20 -> {
                (target as com.google.firebase.crashlytics.internal.common.a_2).c(payload as String, false)
            }
            21 -> {
                val holder = target as EditPhotoExecutor
                val error = payload as Throwable
                val controller = holder.editPhotoExecutor
                val thread = Thread.currentThread()
                val timeMillis = System.currentTimeMillis()
                val exceptionHandler = controller.n
                // A non-fatal event is persisted only if there is no exception handler or the
                // handler is not already handling an exception.
                if (exceptionHandler == null || !exceptionHandler.isHandlingException.get()) {
                    // Converts milliseconds to whole seconds by integer division, so 12345678 ms
                    // becomes 12345.
                    val timestampSeconds = timeMillis / 1000L
                    val currentSessionId = controller.e()
                    // With no open session, the error is dropped after a warning.
                    if (currentSessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null,
                        )
                    } else {
                        val sessionMetadata = controller.m
                        val message = "Persisting non-fatal event for session $currentSessionId"
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        sessionMetadata.persistEvent(
                            error,
                            thread,
                            currentSessionId,
                            "error",
                            timestampSeconds,
                            false,
                        )
                    }
                }
            }
            22 -> {
                updateCustomKeys()
            }
            23 -> {
                val holder = target as EditPhotoExecutor
                val value = payload as String
                val sessionMetadata = holder.editPhotoExecutor.d
                val sanitized = SystemConfigData.minimumAppiumPause(value, 1024)
                val reference = sessionMetadata.userId as AtomicMarkableReference<String?>
                // The new user id is compared and stored under the reference's lock. An unchanged
                // value returns from run immediately, so no background task is queued. A changed
                // value is stored with its mark set to true, and then an IndexedTask is handed to
                // the background worker.
                synchronized(reference) {
                    val current = reference.reference
                    if (sanitized == current) {
                        return
                    }
                    reference.set(sanitized, true)
                }
                (sessionMetadata.backgroundWorker as com.google.firebase.crashlytics.internal.concurrency.a_2)
                    .b.a(IndexedTask(16, sessionMetadata))
            }
            24 -> {
                val sessionMetadata = target as SessionMetadata
                val rollouts = payload as List<*>
                (sessionMetadata.metaDataStore as MetaDataStore)
                    .writeRollouts(sessionMetadata.sessionIdentifier as String, rollouts)
            }
            25 -> {
                val sender = target as EventForwarder
                val latch = payload as CountDownLatch
                try {
                    val service = sender.forwarderService
                    val priority = Priority.HIGHEST
                    // A forced upload happens only when the service is an ExtendedFallbackService,
                    // using the HIGHEST priority. Any other service type only produces a warning,
                    // and only when WARN logging is enabled.
                    if (service is ExtendedFallbackService) {
                        val transportContext = service.forwarder.orderedKeys(priority)
                        TransportRuntime.getInstance().uploader.logAndUpdateState(transportContext, 1)
                    } else {
                        val tag = LogTags.tag("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", service))
                        }
                    }
                } catch (exception: Exception) {
                    // Failures are ignored; the latch is released either way.
                }
                latch.countDown()
            }
            26 -> {
                val preferences = target as PerfPreferences
                val context = payload as Context?
                if (preferences.sharedPreferences == null && context != null) {
                    preferences.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            27 -> {
                val trace = target as AppStartTrace
                val builder = payload as TraceMetricBuilder
                val metric = builder.h() as TraceMetric
                val state = ApplicationProcessState.FOREGROUND_BACKGROUND
                trace.x.c(metric, state)
            }
            else -> {
                // The pending event's event and app state are passed to the chain as the request.
                val chain = target as UploadChain
                val pending = payload as PendingEvent
                chain.processRequest(pending.event, pending.appState)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun flushTableChanges() {
        val database = target as MediaDatabase
        val affectedTables = payload as Array<String>
        val tracker = database.invalidationTracker
        val tableNames = Arrays.copyOf(affectedTables, affectedTables.size)
        synchronized(tracker.observerMap) {
            // Observers are walked under the map's lock; none of them is notified here.
            for ((observer, wrapper) in tracker.observerMap) {
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun completeInnerFuture() {
        val worker = target as ConstraintTrackingWorker
        val innerFuture = payload as ListenableFuture<ListenableWorker.Result>
        synchronized(worker.lock) {
            if (worker.areConstraintsUnmet) {
                val future = worker.future
                future.set(RetryResult())
            } else {
                worker.future.setFuture(innerFuture)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setProvider() {
        val optionalProvider = target as OptionalProvider<Any?>
        val provider = payload as Provider<Any?>
        if (optionalProvider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
            throw IllegalStateException("provide() can be called only once.")
        }
        val handler = synchronized(optionalProvider) {
            val current = optionalProvider.handler
            optionalProvider.handler = null
            optionalProvider.delegate = provider
            current
        }
        handler!!.handle(provider)
    }

    @Suppress("UNCHECKED_CAST")
    private fun addProvider() {
        val lazySet = target as LazySet<Any?>
        val provider = payload as Provider<Any?>
        synchronized(lazySet) {
            val actualSet = lazySet.actualSet
            if (actualSet == null) {
                lazySet.providers.add(provider)
            } else {
                actualSet.add(provider.get())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateCustomKeys() {
        val holder = target as EditPhotoExecutor
        val keysAndValues = payload as Map<String, String>
        val keysHolder = holder.editPhotoExecutor.d.customKeys as KeysHolder
        synchronized(keysHolder) {
            (keysHolder.map as AtomicMarkableReference<SystemConfigData>).reference.upsertAll(keysAndValues)
            val map = keysHolder.map as AtomicMarkableReference<SystemConfigData>
            map.set(map.reference, true)
        }
        keysHolder.scheduleSerialization()
    }
}
