/*
 * Loads through the repository's source: loadSingle for cases 1 and 2, loadWorldDomByUrl
 * otherwise.
 */
package app.ui2

class SuspendAction(
    private val caseIndex: Int,
    private val repository: data.Repository,
) {
    suspend fun invoke() {
        when (caseIndex) {
            1, 2 -> repository.source.loadSingle()
            else -> repository.source.loadWorldDomByUrl()
        }
    }
}
