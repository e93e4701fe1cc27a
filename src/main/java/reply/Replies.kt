package reply

import org.apache.commons.net.ftp.FTPReply

/** Whether this FTP reply code is a positive completion (2xx), as after a finished transfer (226). */
fun Int.isSuccessCode(): Boolean = FTPReply.isPositiveCompletion(this)
