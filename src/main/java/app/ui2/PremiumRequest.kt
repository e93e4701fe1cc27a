/*
 * Sends a premium request for a plan through AppComponents.requestPayment, passing the endpoint,
 * the scale and a query that names the plan; it runs as a suspend function object.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import app.ui2.AppComponents.requestPayment as submitRequest

class PremiumRequest(private val plan: Int,
                     private val endpoint: String,
                     private val scale: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val query = mapOf(Pair("@name", "@premium"),
            Pair("@plan", "$plan"))
        submitRequest(endpoint, scale, query)
    }
}
