/*
 * Holds one page's whole configuration as a flat, mutable, serializable set of settings, with a
 * default on every property so a page can be built or decoded from only the keys it sets. In Java,
 * plain Kotlin properties appear as getters and setters, while those marked @JvmField appear as
 * public fields, which is why three of them get hand-written setter methods near the end.
 * Equality, hashing and the text form are written out by hand, and each walks the same constructor
 * properties in declaration order, so a new property has to be added to all three to keep them in
 * step. The two getters at the end add no state: id returns name and markdownCacheKey returns
 * markDownText. The file annotation below makes kotlinx.serialization use AnySerializer for the
 * type it handles throughout this file, without naming it on each property.
 */
@file:UseSerializers(AnySerializer::class)

package app.ui2

import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * With the plugin-generated serializer, a key missing from the input keeps the default written
 * here; for example, an absent nextPage stays -1 and an absent color stays "surface". With Json's
 * default settings, values equal to their default are also left out when encoding. The class is
 * not a data class, so it has no copy(). The two getter-only properties at the end have no backing
 * field, so they are neither encoded nor expected in input.
 */
@Serializable()
class AppPage(
    var type: String = "",
    var studioShow: Boolean = true,
    var themeLock: Boolean = false,
    @JvmField
    var routes: List<Any> = ArrayList(),

    @JvmField
    var name: String = "",
    @JvmField
    var canLandScape: Boolean = false,
    @JvmField
    var canScreenShot: Boolean = true,
    @JvmField
    var fullScreen: Boolean = false,
    @JvmField
    var color: String = "surface",
    @JvmField
    var finish: Boolean = false,
    @JvmField
    var timeout: Int = 0,
    @JvmField
    var nextPage: Int = -1,

    @JvmField
    var dir: String = "",
    @JvmField
    var dirText: String = "",

    @JvmField
    var cover: String = "",
    @JvmField
    var titleText: String = "",
    @JvmField
    var titleColor: String = "surface",
    @JvmField
    var titleShow: Boolean = true,
    @JvmField
    var titleTextColor: String = "secondary",
    @JvmField
    var titleTextSize: Int = 16,
    @JvmField
    var titleTextStyle: String = "normal",
    @JvmField var titleMenu: String = "",
    @JvmField
    var titleMenuLogo: String = "",
    @JvmField
    var titleBackLogo: String = "",
    @JvmField
    var titleSearchLogo: String = "",
    @JvmField
    var titleSearchHint: String = "",
    @JvmField
    var titleSearchShow: Boolean = false,
    @JvmField
    var mainCenter: Boolean = false,
    @JvmField
    var appNavShow: Boolean = false,

    @JvmField
    var src: String = "",
    @JvmField
    var controlShow: Boolean = true,
    @JvmField
    var autoShow: Boolean = false,

    @JvmField
    var splashText: String = "",
    @JvmField
    var splashTextColor: String = "secondary",
    @JvmField
    var splashTextSize: Int = 30,
    @JvmField
    var splashTextStyle: String = "",
    @JvmField
    var splashLogo: String = "",
    @JvmField
    var splashLogoSize: Int = 128,
    @JvmField
    var splashProgressShow: Boolean = false,
    var splashProgressColor: String = "primary",

    @JvmField
    var emptyText: String = "",
    @JvmField
    var emptyTextColor: String = "secondary",
    @JvmField
    var emptyTextSize: Int = 20,
    @JvmField
    var emptyTextStyle: String = "",
    @JvmField
    var emptyLogo: String = "",
    @JvmField
    var emptyLogoSize: Int = 64,

    @JvmField
    var webErrorText: String = "",
    @JvmField
    var webErrorTextColor: String = "secondary",
    @JvmField
    var webErrorTextSize: Int = 20,
    @JvmField
    var webErrorTextStyle: String = "",
    @JvmField
    var webErrorLogo: String = "",
    @JvmField
    var webErrorLogoSize: Int = 64,
    @JvmField
    var webErrorProgressShow: Boolean = false,
    var webErrorProgressColor: String = "primary",
    @JvmField
    var webRoutes: List<Any> = ArrayList(),

    @JvmField
    var webHideByName: List<Any> = ArrayList(),
    @JvmField
    var webHideByID: List<Any> = ArrayList(),
    @JvmField
    var webHideByTag: List<Any> = ArrayList(),
    @JvmField
    var webURL: String = "",
    @JvmField
    var elements: List<Any> = ArrayList(),
    @JvmField var items: MutableList<Any> = ArrayList(),
    @JvmField
    var pages: List<Any> = ArrayList(),
    @JvmField
    var listingType: String = "",
    @JvmField
    var listingView: String = "static",

    @JvmField
    var termAcceptRadius: Int = 30,
    @JvmField
    var termAcceptMargin: Int = 30,
    @JvmField
    var termAcceptSize: Int = 80,
    @JvmField
    var termAcceptShow: Boolean = true,
    @JvmField
    var termAcceptMarginLine: Int = 30,
    @JvmField
    var termAcceptOnClick: List<Any> = ArrayList(),
    @JvmField
    var termAcceptBeforeColor: String = "primary",
    @JvmField
    var termAcceptBeforeText: String = "",
    @JvmField
    var termAcceptBeforeTextColor: String = "on-primary",
    @JvmField
    var termAcceptBeforeTextSize: Int = 16,
    @JvmField
    var termAcceptBeforeTextStyle: String = "",
    @JvmField
    var termAcceptAfterColor: String = "secondary",
    @JvmField
    var termAcceptAfterText: String = "",
    @JvmField
    var termAcceptAfterTextColor: String = "on-secondary",
    @JvmField
    var termAcceptAfterTextSize: Int = 16,
    @JvmField
    var termAcceptAfterTextStyle: String = "",

    var termText: String = "",
    var termTextColor: String = "secondary",
    var termTextSize: Int = 16,
    var termTextStyle: String = "",
    var termTitleColor: String = "secondary",
    var termTitleSize: Int = 23,
    var termTitleStyle: String = "",
    var termPhoto: String = "",

    var wizardNextShow: Boolean = true,
    @JvmField
    var wizardNextRadius: Int = 30,
    @JvmField
    var wizardNextMargin: Int = 30,
    @JvmField
    var wizardNextMarginLine: Int = 30,
    @JvmField
    var wizardNextColor: String = "primary",
    @JvmField
    var wizardNextOnClick: List<Any> = ArrayList(),
    @JvmField
    var wizardNextSize: Int = 80,
    @JvmField
    var wizardNextText: String = "",
    @JvmField
    var wizardNextTextFinish: String = "",
    @JvmField
    var wizardNextTextColor: String = "on-primary",
    @JvmField
    var wizardNextTextSize: Int = 16,
    @JvmField
    var wizardNextTextStyle: String = "",
    @JvmField
    var markDownText: String = "",

    @JvmField
    var chatKey: String = "",
    @JvmField
    var chatName: String = "",
    @JvmField
    var chatProfile: String = "",
    @JvmField
    var footerView: String = "",
    var footerColor: String = "surface",
    @JvmField
    var footerSize: Int = 100,
    @JvmField
    var footerRadius: Int = 0,
    @JvmField
    var footerMargin: Int = 0,
    var footerElevation: Int = 0,
    @JvmField
    var footerMarginLine: Int = 0,
    @JvmField var floatButtons: MutableList<FloatButton> = ArrayList(),
) {
    // Two pages are equal only when every constructor property matches, and the method stops at
    // the first mismatch. Every property is var, and items and floatButtons are mutable lists. An
    // AppPage used as a HashMap key or HashSet member must therefore not be changed while it is
    // stored, or lookups will miss it.
    override fun equals(other: Any?): Boolean {
        // A check on the same reference returns before any field is read, so comparing a page with
        // itself costs nothing, however long its lists are.
        if (this === other) return true
        // AppPage is final, as Kotlin classes are by default, so this is check cannot let a
        // subclass with extra state compare equal; null also fails here.
        if (other !is AppPage) return false
        // String properties compare by content with ==, so two distinct empty strings match. Case
        // matters, so "Surface" differs from "surface".
        if (type != other.type) return false
        if (studioShow != other.studioShow) return false
        if (themeLock != other.themeLock) return false
        // List properties use List.equals: same size and pairwise-equal elements in the same
        // order, whatever the list class. An ArrayList and a listOf with the same elements are
        // equal, but [a, b] and [b, a] are not; the Any elements compare by their own equals.
        if (routes != other.routes) return false
        // name also backs id, so two pages with different names are never equal, even when every
        // display setting matches.
        if (name != other.name) return false
        if (canLandScape != other.canLandScape) return false
        if (canScreenShot != other.canScreenShot) return false
        if (fullScreen != other.fullScreen) return false
        if (color != other.color) return false
        if (finish != other.finish) return false
        if (timeout != other.timeout) return false
        // Int properties compare by value; the default nextPage of -1 matches only another -1, so
        // a page decoded with nextPage 0 differs from a default one.
        if (nextPage != other.nextPage) return false
        if (dir != other.dir) return false
        if (dirText != other.dirText) return false
        if (cover != other.cover) return false
        if (titleText != other.titleText) return false
        if (titleColor != other.titleColor) return false
        if (titleShow != other.titleShow) return false
        if (titleTextColor != other.titleTextColor) return false
        if (titleTextSize != other.titleTextSize) return false
        if (titleTextStyle != other.titleTextStyle) return false
        if (titleMenu != other.titleMenu) return false
        if (titleMenuLogo != other.titleMenuLogo) return false
        if (titleBackLogo != other.titleBackLogo) return false
        if (titleSearchLogo != other.titleSearchLogo) return false
        if (titleSearchHint != other.titleSearchHint) return false
        if (titleSearchShow != other.titleSearchShow) return false
        if (mainCenter != other.mainCenter) return false
        if (appNavShow != other.appNavShow) return false
        if (src != other.src) return false
        if (controlShow != other.controlShow) return false
        if (autoShow != other.autoShow) return false
        if (splashText != other.splashText) return false
        if (splashTextColor != other.splashTextColor) return false
        if (splashTextSize != other.splashTextSize) return false
        if (splashTextStyle != other.splashTextStyle) return false
        if (splashLogo != other.splashLogo) return false
        if (splashLogoSize != other.splashLogoSize) return false
        if (splashProgressShow != other.splashProgressShow) return false
        if (splashProgressColor != other.splashProgressColor) return false
        if (emptyText != other.emptyText) return false
        if (emptyTextColor != other.emptyTextColor) return false
        if (emptyTextSize != other.emptyTextSize) return false
        if (emptyTextStyle != other.emptyTextStyle) return false
        if (emptyLogo != other.emptyLogo) return false
        if (emptyLogoSize != other.emptyLogoSize) return false
        if (webErrorText != other.webErrorText) return false
        if (webErrorTextColor != other.webErrorTextColor) return false
        if (webErrorTextSize != other.webErrorTextSize) return false
        if (webErrorTextStyle != other.webErrorTextStyle) return false
        if (webErrorLogo != other.webErrorLogo) return false
        if (webErrorLogoSize != other.webErrorLogoSize) return false
        if (webErrorProgressShow != other.webErrorProgressShow) return false
        if (webErrorProgressColor != other.webErrorProgressColor) return false
        if (webRoutes != other.webRoutes) return false
        if (webHideByName != other.webHideByName) return false
        if (webHideByID != other.webHideByID) return false
        if (webHideByTag != other.webHideByTag) return false
        if (webURL != other.webURL) return false
        if (elements != other.elements) return false
        // items is a MutableList, so adding to it in place changes the outcome of this check, and
        // of hashCode, for the same object.
        if (items != other.items) return false
        if (pages != other.pages) return false
        if (listingType != other.listingType) return false
        if (listingView != other.listingView) return false
        if (termAcceptRadius != other.termAcceptRadius) return false
        if (termAcceptMargin != other.termAcceptMargin) return false
        if (termAcceptSize != other.termAcceptSize) return false
        if (termAcceptShow != other.termAcceptShow) return false
        if (termAcceptMarginLine != other.termAcceptMarginLine) return false
        // termAcceptOnClick is a List<Any> like routes, so it compares by content and order;
        // wizardNextOnClick below is handled the same way.
        if (termAcceptOnClick != other.termAcceptOnClick) return false
        if (termAcceptBeforeColor != other.termAcceptBeforeColor) return false
        if (termAcceptBeforeText != other.termAcceptBeforeText) return false
        if (termAcceptBeforeTextColor != other.termAcceptBeforeTextColor) return false
        if (termAcceptBeforeTextSize != other.termAcceptBeforeTextSize) return false
        if (termAcceptBeforeTextStyle != other.termAcceptBeforeTextStyle) return false
        if (termAcceptAfterColor != other.termAcceptAfterColor) return false
        if (termAcceptAfterText != other.termAcceptAfterText) return false
        if (termAcceptAfterTextColor != other.termAcceptAfterTextColor) return false
        if (termAcceptAfterTextSize != other.termAcceptAfterTextSize) return false
        if (termAcceptAfterTextStyle != other.termAcceptAfterTextStyle) return false
        if (termText != other.termText) return false
        if (termTextColor != other.termTextColor) return false
        if (termTextSize != other.termTextSize) return false
        if (termTextStyle != other.termTextStyle) return false
        if (termTitleColor != other.termTitleColor) return false
        if (termTitleSize != other.termTitleSize) return false
        if (termTitleStyle != other.termTitleStyle) return false
        if (termPhoto != other.termPhoto) return false
        if (wizardNextShow != other.wizardNextShow) return false
        if (wizardNextRadius != other.wizardNextRadius) return false
        if (wizardNextMargin != other.wizardNextMargin) return false
        if (wizardNextMarginLine != other.wizardNextMarginLine) return false
        if (wizardNextColor != other.wizardNextColor) return false
        if (wizardNextOnClick != other.wizardNextOnClick) return false
        if (wizardNextSize != other.wizardNextSize) return false
        if (wizardNextText != other.wizardNextText) return false
        if (wizardNextTextFinish != other.wizardNextTextFinish) return false
        if (wizardNextTextColor != other.wizardNextTextColor) return false
        if (wizardNextTextSize != other.wizardNextTextSize) return false
        if (wizardNextTextStyle != other.wizardNextTextStyle) return false
        // markDownText also backs markdownCacheKey, which is why that getter needs no comparison
        // of its own.
        if (markDownText != other.markDownText) return false
        if (chatKey != other.chatKey) return false
        if (chatName != other.chatName) return false
        if (chatProfile != other.chatProfile) return false
        if (footerView != other.footerView) return false
        if (footerColor != other.footerColor) return false
        if (footerSize != other.footerSize) return false
        if (footerRadius != other.footerRadius) return false
        if (footerMargin != other.footerMargin) return false
        if (footerElevation != other.footerElevation) return false
        if (footerMarginLine != other.footerMarginLine) return false
        // This comparison rests on FloatButton's own equals, applied to each pair of elements in
        // list order.
        if (floatButtons != other.floatButtons) return false
        // Reaching this line means every constructor property matched.
        return true
    }
    // Folds the same properties as equals, in the same order, with the multiply-by-31 scheme,
    // which keeps the contract that equal pages give equal hashes. Int arithmetic wraps on
    // overflow without error, so large intermediate values are expected and harmless to the
    // result.
    override fun hashCode(): Int {
        // Seed: an empty type hashes to 0, since String.hashCode of "" is 0.
        var result = type.hashCode()
        // A Boolean hashes to 1231 when true and 1237 when false. With the defaults, type "" and
        // studioShow true, this step gives 31 * 0 + 1231 = 1231.
        result = 31 * result + studioShow.hashCode()
        // Continuing the default trace, themeLock false gives 31 * 1231 + 1237 = 39398.
        result = 31 * result + themeLock.hashCode()
        // An empty list hashes to 1 under the List contract. Element order counts, so [a, b] and
        // [b, a] usually hash differently.
        result = 31 * result + routes.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + canLandScape.hashCode()
        result = 31 * result + canScreenShot.hashCode()
        result = 31 * result + fullScreen.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + finish.hashCode()
        // Int properties are added as they are, since an Int's hash is its own value; the default
        // timeout of 0 adds nothing beyond the multiply.
        result = 31 * result + timeout
        // Negative values need no special case: with the default nextPage of -1 this step is 31 *
        // result - 1.
        result = 31 * result + nextPage
        result = 31 * result + dir.hashCode()
        result = 31 * result + dirText.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + titleText.hashCode()
        result = 31 * result + titleColor.hashCode()
        result = 31 * result + titleShow.hashCode()
        result = 31 * result + titleTextColor.hashCode()
        result = 31 * result + titleTextSize
        result = 31 * result + titleTextStyle.hashCode()
        result = 31 * result + titleMenu.hashCode()
        result = 31 * result + titleMenuLogo.hashCode()
        result = 31 * result + titleBackLogo.hashCode()
        result = 31 * result + titleSearchLogo.hashCode()
        result = 31 * result + titleSearchHint.hashCode()
        result = 31 * result + titleSearchShow.hashCode()
        result = 31 * result + mainCenter.hashCode()
        result = 31 * result + appNavShow.hashCode()
        result = 31 * result + src.hashCode()
        result = 31 * result + controlShow.hashCode()
        result = 31 * result + autoShow.hashCode()
        result = 31 * result + splashText.hashCode()
        result = 31 * result + splashTextColor.hashCode()
        result = 31 * result + splashTextSize
        result = 31 * result + splashTextStyle.hashCode()
        result = 31 * result + splashLogo.hashCode()
        result = 31 * result + splashLogoSize
        result = 31 * result + splashProgressShow.hashCode()
        result = 31 * result + splashProgressColor.hashCode()
        result = 31 * result + emptyText.hashCode()
        result = 31 * result + emptyTextColor.hashCode()
        result = 31 * result + emptyTextSize
        result = 31 * result + emptyTextStyle.hashCode()
        result = 31 * result + emptyLogo.hashCode()
        result = 31 * result + emptyLogoSize
        result = 31 * result + webErrorText.hashCode()
        result = 31 * result + webErrorTextColor.hashCode()
        result = 31 * result + webErrorTextSize
        result = 31 * result + webErrorTextStyle.hashCode()
        result = 31 * result + webErrorLogo.hashCode()
        result = 31 * result + webErrorLogoSize
        result = 31 * result + webErrorProgressShow.hashCode()
        result = 31 * result + webErrorProgressColor.hashCode()
        // webRoutes and the three webHide lists are hashed by content, so two pages holding equal
        // In different list instances still hash alike.
        result = 31 * result + webRoutes.hashCode()
        result = 31 * result + webHideByName.hashCode()
        result = 31 * result + webHideByID.hashCode()
        result = 31 * result + webHideByTag.hashCode()
        result = 31 * result + webURL.hashCode()
        result = 31 * result + elements.hashCode()
        // The hash of items is taken over its current contents. Changing that list after the page
        // has gone into a hash-based collection leaves the page in the wrong bucket.
        result = 31 * result + items.hashCode()
        result = 31 * result + pages.hashCode()
        result = 31 * result + listingType.hashCode()
        result = 31 * result + listingView.hashCode()
        // termAcceptRadius, termAcceptMargin and termAcceptSize default to 30, 30 and 80; as Ints
        // they feed the hash directly, like the other sizes and margins below.
        result = 31 * result + termAcceptRadius
        result = 31 * result + termAcceptMargin
        result = 31 * result + termAcceptSize
        result = 31 * result + termAcceptShow.hashCode()
        result = 31 * result + termAcceptMarginLine
        result = 31 * result + termAcceptOnClick.hashCode()
        result = 31 * result + termAcceptBeforeColor.hashCode()
        result = 31 * result + termAcceptBeforeText.hashCode()
        result = 31 * result + termAcceptBeforeTextColor.hashCode()
        result = 31 * result + termAcceptBeforeTextSize
        result = 31 * result + termAcceptBeforeTextStyle.hashCode()
        result = 31 * result + termAcceptAfterColor.hashCode()
        result = 31 * result + termAcceptAfterText.hashCode()
        result = 31 * result + termAcceptAfterTextColor.hashCode()
        result = 31 * result + termAcceptAfterTextSize
        result = 31 * result + termAcceptAfterTextStyle.hashCode()
        result = 31 * result + termText.hashCode()
        result = 31 * result + termTextColor.hashCode()
        result = 31 * result + termTextSize
        result = 31 * result + termTextStyle.hashCode()
        result = 31 * result + termTitleColor.hashCode()
        result = 31 * result + termTitleSize
        result = 31 * result + termTitleStyle.hashCode()
        result = 31 * result + termPhoto.hashCode()
        result = 31 * result + wizardNextShow.hashCode()
        result = 31 * result + wizardNextRadius
        result = 31 * result + wizardNextMargin
        result = 31 * result + wizardNextMarginLine
        result = 31 * result + wizardNextColor.hashCode()
        result = 31 * result + wizardNextOnClick.hashCode()
        result = 31 * result + wizardNextSize
        result = 31 * result + wizardNextText.hashCode()
        result = 31 * result + wizardNextTextFinish.hashCode()
        result = 31 * result + wizardNextTextColor.hashCode()
        result = 31 * result + wizardNextTextSize
        result = 31 * result + wizardNextTextStyle.hashCode()
        result = 31 * result + markDownText.hashCode()
        result = 31 * result + chatKey.hashCode()
        result = 31 * result + chatName.hashCode()
        result = 31 * result + chatProfile.hashCode()
        result = 31 * result + footerView.hashCode()
        result = 31 * result + footerColor.hashCode()
        result = 31 * result + footerSize
        result = 31 * result + footerRadius
        result = 31 * result + footerMargin
        result = 31 * result + footerElevation
        result = 31 * result + footerMarginLine
        // floatButtons contributes each element's FloatButton.hashCode, so whether it agrees with
        // the element equals used above depends on FloatButton.
        result = 31 * result + floatButtons.hashCode()
        // Any change to the set of properties compared in equals must be mirrored here, or two
        // equal pages could hash differently.
        return result
    }
    // Builds a one-line description that lists every constructor property as name=value in
    // declaration order, wrapped in AppPage( and ). It uses repeated += on a String, which makes a
    // new String at each of the more than two hundred appends.
    override fun toString(): String {
        var result = "AppPage(type="
        // Strings are appended raw, without quotes. An empty type therefore prints as
        // "AppPage(type=, studioShow=", and a value that contains ", " cannot be told apart from a
        // field separator.
        result += type
        result += ", studioShow="
        // Booleans and Ints go through String.plus(Any?), which calls toString on them, giving
        // true or false and plain decimals such as nextPage=-1.
        result += studioShow
        result += ", themeLock="
        result += themeLock
        result += ", routes="
        // Lists print through their own toString, so an empty routes shows as routes=[] and each
        // element shows its own toString inside the brackets.
        result += routes
        result += ", name="
        result += name
        result += ", canLandScape="
        result += canLandScape
        result += ", canScreenShot="
        result += canScreenShot
        result += ", fullScreen="
        result += fullScreen
        result += ", color="
        result += color
        result += ", finish="
        result += finish
        result += ", timeout="
        result += timeout
        result += ", nextPage="
        result += nextPage
        result += ", dir="
        result += dir
        result += ", dirText="
        result += dirText
        result += ", cover="
        result += cover
        result += ", titleText="
        result += titleText
        result += ", titleColor="
        result += titleColor
        result += ", titleShow="
        result += titleShow
        result += ", titleTextColor="
        result += titleTextColor
        result += ", titleTextSize="
        result += titleTextSize
        result += ", titleTextStyle="
        result += titleTextStyle
        result += ", titleMenu="
        result += titleMenu
        result += ", titleMenuLogo="
        result += titleMenuLogo
        result += ", titleBackLogo="
        result += titleBackLogo
        result += ", titleSearchLogo="
        result += titleSearchLogo
        result += ", titleSearchHint="
        result += titleSearchHint
        result += ", titleSearchShow="
        result += titleSearchShow
        result += ", mainCenter="
        result += mainCenter
        result += ", appNavShow="
        result += appNavShow
        result += ", src="
        result += src
        result += ", controlShow="
        result += controlShow
        result += ", autoShow="
        result += autoShow
        result += ", splashText="
        result += splashText
        result += ", splashTextColor="
        result += splashTextColor
        result += ", splashTextSize="
        result += splashTextSize
        result += ", splashTextStyle="
        result += splashTextStyle
        result += ", splashLogo="
        result += splashLogo
        result += ", splashLogoSize="
        result += splashLogoSize
        result += ", splashProgressShow="
        result += splashProgressShow
        result += ", splashProgressColor="
        result += splashProgressColor
        result += ", emptyText="
        result += emptyText
        result += ", emptyTextColor="
        result += emptyTextColor
        result += ", emptyTextSize="
        result += emptyTextSize
        result += ", emptyTextStyle="
        result += emptyTextStyle
        result += ", emptyLogo="
        result += emptyLogo
        result += ", emptyLogoSize="
        result += emptyLogoSize
        result += ", webErrorText="
        result += webErrorText
        result += ", webErrorTextColor="
        result += webErrorTextColor
        result += ", webErrorTextSize="
        result += webErrorTextSize
        result += ", webErrorTextStyle="
        result += webErrorTextStyle
        result += ", webErrorLogo="
        result += webErrorLogo
        result += ", webErrorLogoSize="
        result += webErrorLogoSize
        result += ", webErrorProgressShow="
        result += webErrorProgressShow
        result += ", webErrorProgressColor="
        result += webErrorProgressColor
        result += ", webRoutes="
        result += webRoutes
        result += ", webHideByName="
        result += webHideByName
        result += ", webHideByID="
        result += webHideByID
        result += ", webHideByTag="
        result += webHideByTag
        result += ", webURL="
        result += webURL
        result += ", elements="
        result += elements
        result += ", items="
        // items is printed with its contents at the moment toString runs, so a log line records
        // the list as it was then.
        result += items
        result += ", pages="
        result += pages
        result += ", listingType="
        result += listingType
        result += ", listingView="
        result += listingView
        result += ", termAcceptRadius="
        result += termAcceptRadius
        result += ", termAcceptMargin="
        result += termAcceptMargin
        result += ", termAcceptSize="
        result += termAcceptSize
        result += ", termAcceptShow="
        result += termAcceptShow
        result += ", termAcceptMarginLine="
        result += termAcceptMarginLine
        result += ", termAcceptOnClick="
        result += termAcceptOnClick
        result += ", termAcceptBeforeColor="
        result += termAcceptBeforeColor
        result += ", termAcceptBeforeText="
        result += termAcceptBeforeText
        result += ", termAcceptBeforeTextColor="
        result += termAcceptBeforeTextColor
        result += ", termAcceptBeforeTextSize="
        result += termAcceptBeforeTextSize
        result += ", termAcceptBeforeTextStyle="
        result += termAcceptBeforeTextStyle
        result += ", termAcceptAfterColor="
        result += termAcceptAfterColor
        result += ", termAcceptAfterText="
        result += termAcceptAfterText
        result += ", termAcceptAfterTextColor="
        result += termAcceptAfterTextColor
        result += ", termAcceptAfterTextSize="
        result += termAcceptAfterTextSize
        result += ", termAcceptAfterTextStyle="
        result += termAcceptAfterTextStyle
        result += ", termText="
        result += termText
        result += ", termTextColor="
        result += termTextColor
        result += ", termTextSize="
        result += termTextSize
        result += ", termTextStyle="
        result += termTextStyle
        result += ", termTitleColor="
        result += termTitleColor
        result += ", termTitleSize="
        result += termTitleSize
        result += ", termTitleStyle="
        result += termTitleStyle
        result += ", termPhoto="
        result += termPhoto
        result += ", wizardNextShow="
        result += wizardNextShow
        result += ", wizardNextRadius="
        result += wizardNextRadius
        result += ", wizardNextMargin="
        result += wizardNextMargin
        result += ", wizardNextMarginLine="
        result += wizardNextMarginLine
        result += ", wizardNextColor="
        result += wizardNextColor
        result += ", wizardNextOnClick="
        result += wizardNextOnClick
        result += ", wizardNextSize="
        result += wizardNextSize
        result += ", wizardNextText="
        result += wizardNextText
        result += ", wizardNextTextFinish="
        result += wizardNextTextFinish
        result += ", wizardNextTextColor="
        result += wizardNextTextColor
        result += ", wizardNextTextSize="
        result += wizardNextTextSize
        result += ", wizardNextTextStyle="
        result += wizardNextTextStyle
        result += ", markDownText="
        result += markDownText
        result += ", chatKey="
        result += chatKey
        result += ", chatName="
        result += chatName
        result += ", chatProfile="
        result += chatProfile
        result += ", footerView="
        result += footerView
        result += ", footerColor="
        result += footerColor
        result += ", footerSize="
        result += footerSize
        result += ", footerRadius="
        result += footerRadius
        result += ", footerMargin="
        result += footerMargin
        result += ", footerElevation="
        result += footerElevation
        result += ", footerMarginLine="
        result += footerMarginLine
        result += ", floatButtons="
        // Each FloatButton appears through its own toString.
        result += floatButtons
        // With all defaults the finished text begins AppPage(type=, studioShow=true,
        // themeLock=false, routes=[], name=, canLandScape=false and ends with floatButtons=[]).
        result += ")"
        return result
    }

    /** Sets the elements, for the Java callers that write them through a setter (AppConfigHolder). */
    fun setElements(value: List<Any>) {
        // elements, titleShow and mainCenter carry @JvmField, so Kotlin generates no getter or
        // setter for them, and a method named setElements has no accessor to clash with on the
        // JVM. It stores the given reference rather than a copy, so later changes made through a
        // mutable list passed in show up in this page, in its equals and in its hashCode.
        elements = value
    }

    /** Sets titleShow, for the Java callers that write it through a setter (AppConfigHolder). */
    fun setTitleShow(value: Boolean) {
        // A plain field assignment. Because titleShow takes part in equals and hashCode, setting a
        // different value makes this page unequal to a page it matched before, and changes its
        // hash.
        titleShow = value
    }

    /** Sets mainCenter, for the Java callers that write it through a setter (AppConfigHolder). */
    fun setMainCenter(value: Boolean) {
        // Same pattern as setTitleShow: a direct field write with no check and no notification, so
        // anything that already read or cached this page is not told of the change.
        mainCenter = value
    }

    // The studio's Markdown page editor (app/studio/AppScreens: MarkdownPageContent) reads this.

    /**
     * The text the Markdown editor opens a "MarkDown" page with: the page's own Markdown text
     * (the other page types keep theirs in the cache prefs, `cache:<key>:markdown:<page>`).
     */
    val markdownCacheKey: String get() = markDownText

    /** The page's id as a navigation item names its page ([AppNavItem.pageId]): its name. */
    val id: String get() = name
}
