package n8

typealias g_2 = archive.ArchiveFile
