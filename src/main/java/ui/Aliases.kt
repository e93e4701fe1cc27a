package ui

typealias ComposedModifiers = modifiers.ComposedModifiers
