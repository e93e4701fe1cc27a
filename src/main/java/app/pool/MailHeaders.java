package app.pool;

import java.util.List;

/** A mail's headers in their order; the entry named ":" marks where headers not listed go. */
public final class MailHeaders {
    public List<MailHeader> entries;

    /** The value of the first set header named [name] (any case), or null. */
    public String find(String name) {
        for (MailHeader header : entries) {
            if (header.name.equalsIgnoreCase(name) && header.value != null) {
                return header.value;
            }
        }
        return null;
    }

    /** Sets the first header named [name] to [value] and clears the others; a new name goes before ":". */
    public void set(String name, String value) {
        boolean found = false;
        for (MailHeader header : entries) {
            if (header.name.equalsIgnoreCase(name)) {
                header.value = found ? null : value;
                found = true;
            }
        }
        if (!found) {
            int at = entries.size();
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).name.equals(":")) {
                    at = i;
                    break;
                }
            }
            entries.add(at, new MailHeader(name, value));
        }
    }

    /** Clears every header named [name]. */
    public void remove(String name) {
        for (MailHeader header : entries) {
            if (header.name.equalsIgnoreCase(name)) {
                header.value = null;
            }
        }
    }
}
