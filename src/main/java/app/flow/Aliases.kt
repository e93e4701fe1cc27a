package app.flow

typealias Form = androidx.compose.foundation.ScrollState
typealias v_2 = androidx.compose.foundation.pager.PagerState
