package app.pool;

import mail.RecipientType;

/** The recipient types of a MIME mail: those of every mail and the newsgroups. */
public final class RecipientKind extends RecipientType {
    public static final RecipientKind NEWSGROUPS = new RecipientKind("Newsgroups");

    private RecipientKind(String header) {
        super(header);
    }
}
