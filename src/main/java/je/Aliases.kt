package je

import java.security.MessageDigest

/** The SHA-256 digest under the R8 name app/coroutines/StudioActions mode 19 gets it by. */
fun a_2(): MessageDigest = MessageDigest.getInstance("SHA-256")
