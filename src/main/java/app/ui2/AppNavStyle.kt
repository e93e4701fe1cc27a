package app.ui2

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so fields missing from the input decode to these values.
 */
@Serializable(with = AppNavStyleSerializer::class)
data class AppNavStyle(
    var color: String = "surface",         // بک‌گراند
    var elevation: Int = 0,                // ارتفاع سایه
    var radius: Int = 0,                   // گردی گوشه‌ها
    var margin: Int = 0,
    var marginLine: Int = 10,              // فاصله خطوط
    var textColor: String = "secondary",   // رنگ نوشته ها
    var textSize: Int = 16,                // سایز نوشته ها
    var textStyle: String = "normal",      // ضخامت نوشته ها
    var logoSize: Int = 32                 // سایز لوگو
)
