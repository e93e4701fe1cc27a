package app.coroutines

import app.coroutines.l0_2
import app.coroutines.n0_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import x.w0_2
import x.y0_2
import x.z0_2
import x0.e0_2
import x0.f0_2

// Kinds 0, 5 and 6 of SyncTask (app/coroutines/SyncTask.kt): copies of Compose's MutatorMutex.mutate
// over its private Mutator and fields, which no public class gives.
    constructor(priority: w0_2, mutex: n0_2, block: suspend () -> Any?) :
        this(0, null, null, null, null, mutex, priority, block)

    constructor(priority: w0_2, mutex: z0_2, block: suspend () -> Any?) :
        this(5, null, null, null, null, mutex, priority, block)

    constructor(priority: w0_2, mutex: f0_2, block: suspend () -> Any?) :
        this(6, null, null, null, null, mutex, priority, block)

            0 -> runZeroSection(result)
            5 -> runFiveSection(result)
            6 -> runSixSection(result)

    private suspend fun runZeroSection(result: Any?): Any? {
        val mutex = source as n0_2
        // The result must be a CoroutineScope whose context holds a Job, or this throws.
        val nextMutation = l0_2(target as w0_2, (result as CoroutineScope).coroutineContext[Job]!!)
        while (true) {
            val currentMutation = mutex.a.get() as l0_2?
            if (currentMutation != null && nextMutation.a < currentMutation.a) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // If another mutation swapped in after the read, the loop re-reads and checks priority
            // again.
            if (mutex.a.compareAndSet(currentMutation, nextMutation)) {
                // Cancel previous mutation
                currentMutation?.b?.cancel()
                break
            }
        }
        // The cancelled predecessor may still hold the lock while it unwinds, so this waits for
        // it.
        return mutex.b.withLock {
            // The finally clears the slot only if it still holds this mutation, so a newer
            // mutation that took over is left in place.
            try {
                val replaced = holder as suspend () -> Any?
                replaced()
            } finally {
                // Remove the latest lock
                mutex.a.compareAndSet(nextMutation, null)
            }
        }
    }

    private suspend fun runFiveSection(result: Any?): Any? {
        val mutex = source as z0_2
        // Requires a Job in the result's context, the same as kind 0.
        val nextMutation = y0_2(target as w0_2, (result as CoroutineScope).coroutineContext[Job]!!)
        // Claims the mutex for this mutation, failing or cancelling the current one by priority
        z0_2.a(mutex, nextMutation)
        return mutex.b.withLock {
            try {
                val replaced = holder as suspend () -> Any?
                replaced()
            } finally {
                // Remove the latest lock
                mutex.a.compareAndSet(nextMutation, null)
            }
        }
    }

    private suspend fun runSixSection(result: Any?): Any? {
        val mutex = source as f0_2
        val nextMutation = e0_2(target as w0_2, (result as CoroutineScope).coroutineContext[Job]!!)
        while (true) {
            val currentMutation = mutex.a.get() as e0_2?
            if (currentMutation != null && nextMutation.a < currentMutation.a) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (mutex.a.compareAndSet(currentMutation, nextMutation)) {
                // Cancel previous mutation
                currentMutation?.b?.cancel()
                break
            }
        }
        return mutex.b.withLock {
            try {
                val replaced = holder as suspend () -> Any?
                replaced()
            } finally {
                // Remove the latest lock
                mutex.a.compareAndSet(nextMutation, null)
            }
        }
    }

