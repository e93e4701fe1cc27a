package a1

typealias y8_2 = app.ui.StateSetter
