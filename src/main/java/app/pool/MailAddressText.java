package app.pool;

import jakarta.mail.Address;
import jakarta.mail.internet.NewsAddress;
import mail.MailAddressBase;

/** A newsgroup a mail is posted to. */
public final class MailAddressText extends MailAddressBase {
    public String text;

    public MailAddressText(String text) {
        this.text = text;
    }

    @Override
    public String getAddress() {
        return text;
    }

    @Override
    public Address toJakarta() {
        return new NewsAddress(text);
    }
}
