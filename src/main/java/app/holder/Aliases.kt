package app.holder

typealias ImageCaptureHolder = androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>
