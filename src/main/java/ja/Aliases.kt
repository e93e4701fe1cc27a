package ja

// Package ja: ktor's HTTP content (io.ktor.http.content)
typealias d_2 = io.ktor.http.content.OutgoingContent
