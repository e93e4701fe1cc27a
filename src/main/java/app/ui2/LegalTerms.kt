package app.ui2

/**
 * The terms texts that the "terms" and "wallet.terms" routes show, by language: the studio's
 * terms under the language code ("en"), the web-app builder's under "webapp-<code>" and the
 * wallet's under "wallet-<code>". They are the strings table's `terms`, `webapp_terms` and
 * `wallet_terms` texts of each language.
 */
object LegalTerms {
    @JvmStatic
    val termsByLanguage: Map<String, String> by lazy {
        val text = LegalTerms::class.java.getResourceAsStream("/strings.json")!!.use { it.readBytes().decodeToString() }
        val terms = LinkedHashMap<String, String>()
        for ((language, strings) in json.decodeFromString(LocaleSerializer, text).translations) {
            strings["terms"]?.let { terms[language] = it }
            strings["webapp_terms"]?.let { terms["webapp-$language"] = it }
            strings["wallet_terms"]?.let { terms["wallet-$language"] = it }
        }
        terms
    }
}
