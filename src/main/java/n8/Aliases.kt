package n8

typealias g_2 = com.reandroid.archive.ArchiveFile
