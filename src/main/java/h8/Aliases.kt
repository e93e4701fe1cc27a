package h8

typealias a_2 = archive.ArchiveReader
