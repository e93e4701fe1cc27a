package app.pool;

import jakarta.mail.Address;
import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;
import java.io.UnsupportedEncodingException;
import mail.MailAddressBase;

/** An e-mail address with its personal name (as written and as encoded for a header). */
public final class MailAddress extends MailAddressBase {
    public String address;
    public String personal;
    public String encodedPersonal;

    /**
     * The addresses of a header value such as "A <a@b.c>, d@e.f". [strict] refuses what RFC 822
     * refuses; [parseHeader] reads the value as a header line (more lenient).
     */
    public static MailAddress[] parse(String text, boolean strict, boolean parseHeader) throws AddressException {
        InternetAddress[] parsed = parseHeader ? InternetAddress.parseHeader(text, strict) : InternetAddress.parse(text, strict);
        MailAddress[] out = new MailAddress[parsed.length];
        for (int i = 0; i < parsed.length; i++) {
            MailAddress address = new MailAddress();
            address.address = parsed[i].getAddress();
            address.personal = parsed[i].getPersonal();
            address.encodedPersonal = address.personal == null ? null : toJakarta(address).toString().replaceFirst("\\s*<[^<>]*>$", "");
            out[i] = address;
        }
        return out;
    }

    private static InternetAddress toJakarta(MailAddress address) {
        try {
            return address.personal == null ? new InternetAddress(address.address, false) : new InternetAddress(address.address, address.personal, "UTF-8");
        } catch (AddressException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public Address toJakarta() {
        return toJakarta(this);
    }

    /** The address as it stands in a header: the encoded personal name, then the address in angle brackets. */
    @Override
    public String toString() {
        if (encodedPersonal == null && personal == null) {
            return address;
        }
        return (encodedPersonal != null ? encodedPersonal : personal) + " <" + address + ">";
    }
}
