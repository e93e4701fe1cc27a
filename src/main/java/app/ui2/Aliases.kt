package app.ui2

typealias ListHolder = Command
