package app.studio

/**
 * The get-the-studio menu's links (HomeScreenBlocks kind 23): 9 opens the studio's page in the
 * store this copy is sold through, 10 its direct download page, 11 its Myket page and 12 its
 * CafeBazaar page.
 */
class MarketActions(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> openUrl(studioStoreUrl())
            10 -> openUrl("https://download.example/get")
            11 -> openUrl("https://myket.ir/app/ui.applin")
            else -> openUrl("https://cafebazaar.ir/app/ui.applin")
        }
    }
}
