package app.ui

typealias y8_2 = StateSetter
