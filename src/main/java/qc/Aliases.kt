package qc

typealias s_2 = kotlinx.serialization.json.Json
