/*
 * Moves a data load onto the IO dispatcher: the constructor captures the refresh flag, four shared
 * references and two int states, and run hands all of them unchanged to ConnectionState inside
 * withContext.
 */
package app.studio

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class DataLoadCoroutine(
    private val forceRefresh: Boolean,
    private val userRef: Ref.ObjectRef<*>,
    private val tokenRef: Ref.ObjectRef<*>,
    private val emailRef: Ref.ObjectRef<*>,
    private val nameRef: Ref.ObjectRef<*>,
    private val itemsState: MutableIntState,
    private val loadingState: MutableIntState
) {
    suspend fun run() {
        // The actual loading runs off the main thread.
        withContext(Dispatchers.IO) {
            // withContext returns only after this call returns, so the caller of run resumes once
            // it has finished.
            ConnectionState(forceRefresh, userRef, tokenRef, emailRef, nameRef, itemsState, loadingState).run()
        }
    }
}
