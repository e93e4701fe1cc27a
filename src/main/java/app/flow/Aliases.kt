package app.flow

typealias Form = androidx.compose.foundation.ScrollState
