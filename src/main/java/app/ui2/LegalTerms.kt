package app.ui2

/**
 * The terms the studio shows (app/studio/AppScreens: the routes "terms" and "wallet.terms"), by
 * language: "<lang>" for the studio's terms of use, "webapp-<lang>" for those of the web app
 * (premium users), "wallet-<lang>" for those of the wallet. The English entries ("en",
 * "webapp-en", "wallet-en") are the fallback of every language without its own.
 */
object LegalTerms {
    private const val TERMS_EN = """Terms of use

1. The projects you build are yours. They are kept on this device; a release or a theme you publish is sent to the server with your public key.
2. You are responsible for the content of your apps, releases and themes, and for having the rights to every text, image and media file they use.
3. Apps that deceive users, collect their data without consent, or break the law of your country or of the stores they are published in may be removed, together with their releases.
4. Paid features, plans and themes are charged through the store you installed the app from; refunds follow that store's rules.
5. These terms may change with a new version of the app; the version you use shows the terms that apply to it."""

    private const val TERMS_FA = """شرایط استفاده

۱. پروژه‌هایی که می‌سازید متعلق به شماست. آن‌ها روی همین دستگاه نگه‌داری می‌شوند؛ نسخه یا پوسته‌ای که منتشر می‌کنید همراه کلید عمومی شما به سرور فرستاده می‌شود.
۲. مسئولیت محتوای برنامه‌ها، نسخه‌ها و پوسته‌های شما و داشتن حق استفاده از همه متن‌ها، تصویرها و رسانه‌های آن‌ها با خود شماست.
۳. برنامه‌هایی که کاربران را فریب دهند، بدون رضایت آن‌ها داده جمع کنند یا قانون کشور شما یا فروشگاه انتشار را زیر پا بگذارند، همراه نسخه‌هایشان حذف می‌شوند.
۴. امکانات، طرح‌ها و پوسته‌های پولی از راه فروشگاهی که برنامه را از آن نصب کرده‌اید پرداخت می‌شوند و بازگشت وجه طبق قوانین همان فروشگاه است.
۵. این شرایط ممکن است با نسخه تازه برنامه تغییر کند؛ هر نسخه شرایط مربوط به خود را نشان می‌دهد."""

    private const val WEBAPP_EN = """Web app terms

1. A web app shows the pages of a web site inside an app; the site's owner is responsible for its content and for the data it collects.
2. Build a web app only of a site you own or are allowed to publish.
3. Your premium plan covers the web apps you build while it is active; an app released before the plan ends keeps working.
4. The general terms of use apply to web apps as well."""

    private const val WEBAPP_FA = """شرایط وب‌اپ

۱. وب‌اپ صفحه‌های یک وب‌سایت را درون برنامه نشان می‌دهد؛ مسئولیت محتوای سایت و داده‌هایی که جمع می‌کند با صاحب سایت است.
۲. تنها از سایتی وب‌اپ بسازید که مالک آن هستید یا اجازه انتشارش را دارید.
۳. طرح ویژه شما وب‌اپ‌هایی را که در مدت فعال بودنش می‌سازید پوشش می‌دهد؛ برنامه‌ای که پیش از پایان طرح منتشر شده کار خود را ادامه می‌دهد.
۴. شرایط عمومی استفاده برای وب‌اپ‌ها هم برقرار است."""

    private const val WALLET_EN = """Wallet terms

1. The wallet holds the income of your sales (apps, themes and shop items) in each store you sell through.
2. A balance is shown per store; the share the store keeps is taken before it is added.
3. A withdrawal is paid to the account you give, after the store has settled the sale.
4. A sale that is refunded or found fraudulent is taken back from the balance."""

    private const val WALLET_FA = """شرایط کیف پول

۱. کیف پول درآمد فروش شما (برنامه‌ها، پوسته‌ها و کالاهای فروشگاه) را در هر فروشگاهی که از آن می‌فروشید نگه می‌دارد.
۲. موجودی هر فروشگاه جدا نشان داده می‌شود و سهم فروشگاه پیش از افزوده شدن کسر می‌شود.
۳. برداشت، پس از تسویه فروش از سوی فروشگاه، به حسابی که معرفی می‌کنید پرداخت می‌شود.
۴. فروشی که بازگشت داده شود یا تقلبی تشخیص داده شود از موجودی کسر می‌شود."""

    /** The terms by language key ("en", "webapp-fa", "wallet-en", ...). */
    @JvmField
    val termsByLanguage: Map<String, String> = mapOf(
        "en" to TERMS_EN,
        "fa" to TERMS_FA,
        "webapp-en" to WEBAPP_EN,
        "webapp-fa" to WEBAPP_FA,
        "wallet-en" to WALLET_EN,
        "wallet-fa" to WALLET_FA,
    )
}
