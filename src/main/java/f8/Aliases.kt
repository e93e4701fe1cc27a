package f8

typealias b_2 = archive.ApkModule
