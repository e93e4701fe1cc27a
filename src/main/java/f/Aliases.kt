package f

// androidx.activity.result under its R8 name, as the decompiled lambdas name it: the launchers of
// the media-source picker (app.ui2.AppSidebarContent switchId 0: camera, gallery, file, music).

typealias h_2 = androidx.activity.compose.ManagedActivityResultLauncher<*, *>
