package model

import app.ui2.AppNavItem

/** A new, empty entry for the project's navigation bar, with every field at its default. */
fun createItem(): AppNavItem = AppNavItem()
