/*
 * Runs one of eleven unrelated background jobs, picked by the state number given at construction.
 * The jobs are: checking a channel read result, rendering PDF pages into bitmaps, mailing an HTML
 * verification code, swapping a launched job into a shared holder, clearing a chat pin, showing a
 * hashed display name, deleting a directory, forwarding an exception, uploading a file over FTP
 * with progress, reading a URI's first path segment, and running a blocking function tied to job
 * cancellation. A caller invokes it with a scope and continuation. invoke calls create, which
 * copies the captured data and arg into a fresh instance with the same state, then runs
 * invokeSuspend on that copy with Unit. None of the branches suspend, and any Throwable leaves
 * through rethrow unchanged.
 */
package app.tasks;

import app.chat.ChatHelper;
import app.chat.Friend;
import app.chat.SecretChatUtils;
import kotlin.collections.CollectionsKt;
import app.manifest.CommonUtils;
import kotlin.text.StringsKt;
import app.pool.MailAddress;
import app.pool.MailAddressText;
import app.pool.MailEncoder;
import app.pool.MailHeader;
import app.pool.MailHeaders;
import app.pool.MailMessage;
import app.pool.MailMessageUtil;
import app.pool.RecipientKind;
import app.ui.LaunchBlock;
import app.ui2.AppComponents;
import app.ui2.AppState;
import app.ui2.CoreDownloadCallback;
import net.compress.FtpClient;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import content.MailBodyPart;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.snapshot.HashUtils;

import io.ktor.utils.io.ByteReadChannel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobKt;
import jobs.JobState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import mail.EncodingException;
import mail.MailAddressBase;
import mail.MailSession;
import mail.NoRecipientsException;
import mail.RecipientType;

import refs.ReferenceHolder;

import kotlin.io.CloseableKt;

import kotlin.ResultKt;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import streams.FtpOutputStream;

import util.CollectionUtils;

/**
 * Arity 2 passed to SuspendLambda matches the Function2 shape (receiver, continuation) that
 * coroutine builders use to start a block.
 */
public final class BackgroundTaskContinuation extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Second captured value; its runtime type depends on state, e.g. ByteReadChannel for 0,
     * MutableState for 1, 2, 5 and 9, Function0 for 6 and 10.
     */
    public final Object arg;
    /**
     * Not final because create fills it with the builder's receiver value for states 0, 3 and 10;
     * for every other state it holds the first captured value.
     */
    public Object data;
    /**
     * Chooses the branch in create, invoke and invokeSuspend; the casts in each branch must agree
     * with the types stored for that state, or a ClassCastException is thrown.
     */
    public final int state;

    /**
     * Used for the states that capture two values: 1, 2 and 4 to 9.
     */
    public BackgroundTaskContinuation(Object data, Object arg, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.data = data;
        this.arg = arg;
    }

    /**
     * Used for states 0, 3 and 10, where data stays null until create stores the receiver into the
     * copy.
     */
    public BackgroundTaskContinuation(Object arg, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.arg = arg;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        // Each call returns a new instance, so a body never runs on the template that the caller
        // holds. Only states 0, 3 and 10 keep value; the rest ignore it and copy data and arg.
        switch (this.state) {
            case 0:
                BackgroundTaskContinuation backgroundTaskContinuation = new BackgroundTaskContinuation((ByteReadChannel) this.arg, continuation, 0);
                backgroundTaskContinuation.data = value;
                return backgroundTaskContinuation;
            case 1:
                return new BackgroundTaskContinuation((File) this.data, (MutableState) this.arg, continuation, 1);
            case 2:
                return new BackgroundTaskContinuation((MutableState) this.data, (MutableState) this.arg, continuation, 2);
            case 3:
                BackgroundTaskContinuation backgroundTaskContinuation2 = new BackgroundTaskContinuation((ReferenceHolder) this.arg, continuation, 3);
                backgroundTaskContinuation2.data = value;
                return backgroundTaskContinuation2;
            case 4:
                return new BackgroundTaskContinuation((Friend) this.data, (String) this.arg, continuation, 4);
            case 5:
                return new BackgroundTaskContinuation((Friend) this.data, (MutableState) this.arg, continuation, 5);
            case 6:
                return new BackgroundTaskContinuation((File) this.data, (Function0) this.arg, continuation, 6);
            case 7:
                return new BackgroundTaskContinuation((Function1) this.data, (Exception) this.arg, continuation, 7);
            case 8:
                return new BackgroundTaskContinuation((File) this.data, (Function1) this.arg, continuation, 8);
            case 9:
                return new BackgroundTaskContinuation((Uri) this.data, (MutableState) this.arg, continuation, 9);
            default:
                // Any state other than 0 to 9 ends up as state 10 in the copy.
                BackgroundTaskContinuation backgroundTaskContinuation3 = new BackgroundTaskContinuation((Function0) this.arg, continuation, 10);
                backgroundTaskContinuation3.data = value;
                return backgroundTaskContinuation3;
        }
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        // States 1, 2, 4, 5, 6, 7 and 9 drop the body's result and return Unit. States 0, 3, 8 and
        // 10 return what the body produced: a Boolean, or the function's own value for 10.
        switch (this.state) {
            case 0:
                return ((BackgroundTaskContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                BackgroundTaskContinuation backgroundTaskContinuation = (BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                backgroundTaskContinuation.invokeSuspend(unit);
                return unit;
            case 2:
                BackgroundTaskContinuation backgroundTaskContinuation2 = (BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                backgroundTaskContinuation2.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                BackgroundTaskContinuation backgroundTaskContinuation3 = (BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                backgroundTaskContinuation3.invokeSuspend(unit3);
                return unit3;
            case 5:
                BackgroundTaskContinuation backgroundTaskContinuation4 = (BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit4 = Unit.INSTANCE;
                backgroundTaskContinuation4.invokeSuspend(unit4);
                return unit4;
            case 6:
                BackgroundTaskContinuation backgroundTaskContinuation5 = (BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit5 = Unit.INSTANCE;
                backgroundTaskContinuation5.invokeSuspend(unit5);
                return unit5;
            case 7:
                BackgroundTaskContinuation backgroundTaskContinuation6 = (BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit6 = Unit.INSTANCE;
                backgroundTaskContinuation6.invokeSuspend(unit6);
                return unit6;
            case 8:
                return ((BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                BackgroundTaskContinuation backgroundTaskContinuation7 = (BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit7 = Unit.INSTANCE;
                backgroundTaskContinuation7.invokeSuspend(unit7);
                return unit7;
            default:
                return ((BackgroundTaskContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        String str;
        boolean stored;
        int count;
        try {
        switch (this.state) {
            case 0:
                // data is read before the failure check. The result is true when the stored value
                // is non-null; a null value gives true only once the channel is closed for
                // reading, so null with an open channel gives false.
                Object value = this.data;
                ResultKt.throwOnFailure(result);
                return value != null || ((ByteReadChannel) this.arg).isClosedForRead();
            case 1:
                ResultKt.throwOnFailure(result);
                MutableState mutableState = (MutableState) this.arg;
                ArrayList arrayList = new ArrayList();
                // The nested try/finally blocks close the page, then the renderer, then the
                // descriptor, in reverse order of opening, even when opening or rendering throws.
                ParcelFileDescriptor open = ParcelFileDescriptor.open((File) this.data, 268435456);
                try {
                    PdfRenderer pdfRenderer = new PdfRenderer(open);
                    try {
                        count = pdfRenderer.getPageCount();
                        for (int i = 0; i < count; i++) {
                            PdfRenderer.Page openPage = pdfRenderer.openPage(i);
                            try {
                                openPage.getClass();
                                // One ARGB_8888 bitmap is made per page at the page's reported
                                // width and height, so the list's memory grows with page count
                                // times page area.
                                Bitmap createBitmap = Bitmap.createBitmap(openPage.getWidth(), openPage.getHeight(), Bitmap.Config.ARGB_8888);
                                openPage.render(createBitmap, null, null, 1);
                                arrayList.add(createBitmap);
                            } finally {
                                openPage.close();
                            }
                        }
                    } finally {
                        pdfRenderer.close();
                    }
                } finally {
                    open.close();
                }
                // The state changes only after every page has rendered; if any page throws, it
                // keeps its previous value.
                mutableState.setValue(arrayList);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                String recipient = (String) ((MutableState) this.data).getValue();
                String code = (String) ((MutableState) this.arg).getValue();
                // These calls throw NullPointerException when either state holds null, before any
                // mail object is built.
                recipient.getClass();
                code.getClass();
                // Session settings for SMTP over implicit SSL on port 465 with authentication
                // turned on.
                Properties properties = new Properties();
                properties.put("mail.smtp.host", "demoapp.example");
                properties.put("mail.smtp.port", "465");
                properties.put("mail.smtp.auth", "true");
                properties.put("mail.smtp.ssl.enable", "true");
                properties.put("mail.smtp.socketFactory.port", "465");
                properties.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
                MailSession mailSession = new MailSession(properties, new CoreDownloadCallback());
                MailMessage mailMessage = new MailMessage();
                mailMessage.session = mailSession;
                // These two defaults are overwritten a few lines below from the session
                // properties.
                mailMessage.strict = true;
                mailMessage.allowUtf8 = false;
                MailHeaders mailHeaders = new MailHeaders();
                ArrayList headerList = new ArrayList(40);
                mailHeaders.entries = headerList;
                headerList.add(new MailHeader("Return-Path", null));
                headerList.add(new MailHeader("Received", null));
                headerList.add(new MailHeader("Resent-Date", null));
                headerList.add(new MailHeader("Resent-From", null));
                headerList.add(new MailHeader("Resent-Sender", null));
                headerList.add(new MailHeader("Resent-To", null));
                headerList.add(new MailHeader("Resent-Cc", null));
                headerList.add(new MailHeader("Resent-Bcc", null));
                headerList.add(new MailHeader("Resent-Message-Id", null));
                headerList.add(new MailHeader("Date", null));
                headerList.add(new MailHeader("From", null));
                headerList.add(new MailHeader("Sender", null));
                headerList.add(new MailHeader("Reply-To", null));
                headerList.add(new MailHeader("To", null));
                headerList.add(new MailHeader("Cc", null));
                headerList.add(new MailHeader("Bcc", null));
                headerList.add(new MailHeader("Message-Id", null));
                headerList.add(new MailHeader("In-Reply-To", null));
                headerList.add(new MailHeader("References", null));
                headerList.add(new MailHeader("Subject", null));
                headerList.add(new MailHeader("Comments", null));
                headerList.add(new MailHeader("Keywords", null));
                headerList.add(new MailHeader("Errors-To", null));
                headerList.add(new MailHeader("MIME-Version", null));
                headerList.add(new MailHeader("Content-Type", null));
                headerList.add(new MailHeader("Content-Transfer-Encoding", null));
                headerList.add(new MailHeader("Content-MD5", null));
                headerList.add(new MailHeader(":", null));
                headerList.add(new MailHeader("Content-Length", null));
                headerList.add(new MailHeader("Status", null));
                mailMessage.headers = mailHeaders;
                Properties sessionProperties = mailSession.properties;
                Object strictSetting = sessionProperties.get("mail.mime.address.strict");
                // get is tried first so a non-String value placed in the Properties still counts,
                // with getProperty as the fallback. Address strictness defaults to true when
                // unset, and UTF-8 headers default to false.
                mailMessage.strict = CollectionUtils.toBoolean(strictSetting == null ? sessionProperties.getProperty("mail.mime.address.strict") : strictSetting, true);
                Object utf8Setting = sessionProperties.get("mail.mime.allowutf8");
                mailMessage.allowUtf8 = CollectionUtils.toBoolean(utf8Setting == null ? sessionProperties.getProperty("mail.mime.allowutf8") : utf8Setting, false);
                MailAddress mailAddress = new MailAddress();
                mailAddress.address = "support@demoapp.example";
                mailAddress.personal = "Demoapp";
                // The display name is stored both as given and in header-encoded form produced by
                // encodeText.
                mailAddress.encodedPersonal = MailEncoder.encodeText("Demoapp", true);
                mailMessage.setAddressHeader("From", new MailAddressBase[]{mailAddress});
                RecipientType recipientType2 = RecipientType.TO;
                // The recipient text may hold several addresses; each becomes its own entry in
                // parse.
                MailAddress[] parse = MailAddress.parse(recipient, true, false);
                if (recipientType2 == RecipientKind.NEWSGROUPS) {
                    if (parse.length == 0) {
                        mailMessage.removeHeader("Newsgroups");
                    } else {
                        if (parse.length == 0) {
                            str = null;
                        } else {
                            StringBuilder sb2 = new StringBuilder(((MailAddressText) (Object) parse[0]).text);
                            int length = sb2.length();
                            for (int i = 1; i < parse.length; i++) {
                                sb2.append(",");
                                length++;
                                String newsgroup = ((MailAddressText) (Object) parse[i]).text;
                                if (newsgroup.length() + length > 76) {
                                    sb2.append("\r\n\t");
                                    length = 8;
                                }
                                sb2.append(newsgroup);
                                length += newsgroup.length();
                            }
                            str = sb2.toString();
                        }
                        mailMessage.setHeader("Newsgroups", str);
                    }
                } else {
                    // Writes the parsed addresses under the header name that headerNameFor returns
                    // for the TO type.
                    mailMessage.setAddressHeader(MailMessage.headerNameFor(recipientType2), parse);
                }
                try {
                    // Encodes and folds the subject; an UnsupportedEncodingException is rewrapped
                    // as EncodingException, so callers see a single failure type.
                    mailMessage.setHeader("Subject", MailEncoder.foldHeader(MailEncoder.encodeText("Demoapp Verification Code", false), 9));
                } catch (UnsupportedEncodingException e) {
                    throw new EncodingException("Encoding error", e);
                }
                // trimIndent strips the shared leading indentation and the blank first and last
                // lines. The code string is spliced into the HTML verbatim.
                String body = StringsKt.trimIndent("\n            <!DOCTYPE html>\n            <html>\n            <body style=\"font-family:sans-serif;background:#f5f5f5;padding:30px;\">\n            \n                <div style=\"\n                    max-width:600px;\n                    margin:auto;\n                    background:white;\n                    border-radius:16px;\n                    padding:30px;\n                \">\n                \n                    <h2>Welcome to Demoapp</h2>\n\n                    <p>\n                        Use the following verification code to sign in:\n                    </p>\n\n                    <div style=\"\n                        font-size:36px;\n                        font-weight:bold;\n                        letter-spacing:8px;\n                        text-align:center;\n                        padding:20px;\n                    \">\n                        " + code + "\n                    </div>\n\n                    <p>\n                        This code will expire in 5 minutes.\n                    </p>\n\n                    <hr>\n\n                    <p style=\"color:gray\">\n                        If you did not request this code,\n                        you can safely ignore this email.\n                    </p>\n\n                </div>\n\n            </body>\n            </html>\n        ");
                MailBodyPart mailBodyPart = new MailBodyPart();
                mailBodyPart.headers = null;
                mailBodyPart.dataHandler = null;
                mailBodyPart.description = null;
                mailBodyPart.disposition = null;
                mailBodyPart.content = body;
                // The declared charset must match how the body text gets encoded, or non-ASCII
                // text in the HTML would display wrongly.
                mailBodyPart.contentType = "text/html; charset=UTF-8";
                // Both blocks lock the message so the body swap, header removal and header
                // preparation happen as one unit for any other code that synchronizes on the same
                // message.
                synchronized (mailMessage) {
                    mailMessage.bodyPart = mailBodyPart;
                    boolean flag = MailMessageUtil.flag;
                    mailMessage.removeHeader("Content-Type");
                    mailMessage.removeHeader("Content-Transfer-Encoding");
                }
                synchronized (mailMessage) {
                    MailMessageUtil.prepareHeaders(mailMessage);
                    mailMessage.setHeader("MIME-Version", "1.0");
                    // Date is added only when absent. The shared DateFormat is locked because
                    // java.text.DateFormat instances are not thread-safe.
                    if (mailMessage.headers.find("Date") == null) {
                        Date date = new Date();
                        DateFormat dateFormat = MailMessage.dateFormat;
                        synchronized (dateFormat) {
                            mailMessage.setHeader("Date", dateFormat.format(date));
                        }
                    }
                    // Runs after MIME-Version and Date are set, so those headers are in place when
                    // changes are saved.
                    mailMessage.saveChanges();
                }
                RecipientType toType = RecipientType.TO;
                MailAddressBase[] recipients = mailMessage.getRecipients(toType);
                RecipientType ccType = RecipientType.CC;
                MailAddressBase[] ccRecipients = mailMessage.getRecipients(ccType);
                RecipientType bccType = RecipientType.BCC;
                MailAddressBase[] bccRecipients = mailMessage.getRecipients(bccType);
                // TO, CC and BCC are merged only when CC or BCC exist. For example, 1 To, null CC
                // and 2 Bcc give an array of 3, with To at index 0 and the Bcc entries at 1 and 2.
                if (ccRecipients != null || bccRecipients != null) {
                    MailAddressBase[] combined = new MailAddressBase[(recipients != null ? recipients.length : 0) + (ccRecipients != null ? ccRecipients.length : 0) + (bccRecipients != null ? bccRecipients.length : 0)];
                    if (recipients != null) {
                        System.arraycopy(recipients, 0, combined, 0, recipients.length);
                        // count is reused here as the write offset into the merged array.
                        count = recipients.length;
                    } else {
                        count = 0;
                    }
                    if (ccRecipients != null) {
                        System.arraycopy(ccRecipients, 0, combined, count, ccRecipients.length);
                        count += ccRecipients.length;
                    }
                    if (bccRecipients != null) {
                        System.arraycopy(bccRecipients, 0, combined, count, bccRecipients.length);
                    }
                    recipients = combined;
                }
                // Newsgroup recipients, if any, are appended after the mail recipients.
                MailAddressBase[] newsgroupRecipients = mailMessage.getRecipients(RecipientKind.NEWSGROUPS);
                if (newsgroupRecipients != null) {
                    if (recipients == null) {
                        recipients = newsgroupRecipients;
                    } else {
                        MailAddressBase[] withNewsgroups = new MailAddressBase[recipients.length + newsgroupRecipients.length];
                        System.arraycopy(recipients, 0, withNewsgroups, 0, recipients.length);
                        System.arraycopy(newsgroupRecipients, 0, withNewsgroups, recipients.length, newsgroupRecipients.length);
                        recipients = withNewsgroups;
                    }
                }
                if (recipients == null || recipients.length == 0) {
                    throw new NoRecipientsException("No recipient addresses");
                }
                // Recipients are grouped by their getAddress string, so duplicates share one list.
                // For example, a, b, a gives two keys: a with two entries and b with one.
                HashMap hashMap = new HashMap();
                ArrayList collected = new ArrayList();
                ArrayList unsent = new ArrayList();
                ArrayList invalid = new ArrayList();
                int index = 0;
                while (true) {
                    if (index >= recipients.length) {
                        int size = hashMap.size();
                        if (size == 0) {
                            throw new NoRecipientsException("No recipient addresses");
                        }
                        MailSession messageSession = mailMessage.session;
                        // With a single distinct address, one send goes to recipients[0], even
                        // when that address appears several times.
                        if (size == 1) {
                            messageSession.sendTo(mailMessage, recipients[0]);
                            try {
                                return Unit.INSTANCE;
                            } catch (Throwable ignored) {
                                throw null;
                            }
                        }
                        // Otherwise each distinct address gets its own sendTo with every duplicate
                        // of it, and each sent address is recorded in collected.
                        for (List addresses : (Collection<List>) hashMap.values()) {
                            MailAddressBase[] groupArray = new MailAddressBase[addresses.size()];
                            addresses.toArray(groupArray);
                            messageSession.sendTo(mailMessage, groupArray);
                            for (MailAddressBase address : groupArray) {
                                collected.add(address);
                            }
                        }
                        if (unsent.size() != 0 || invalid.size() != 0) {
                            if (unsent.size() > 0) {
                                unsent.toArray(new MailAddressBase[unsent.size()]);
                            }
                            if (invalid.size() > 0) {
                                invalid.toArray(new MailAddressBase[invalid.size()]);
                            }
                            if (collected.size() > 0) {
                                collected.toArray(new MailAddressBase[collected.size()]);
                            }
                            throw new NoRecipientsException("Sending failed", null);
                        }
                        return Unit.INSTANCE;
                    }
                    // Existing key: add to that address's group; new key: start a group holding
                    // just this recipient.
                    if (hashMap.containsKey(recipients[index].getAddress())) {
                        ((List) hashMap.get(recipients[index].getAddress())).add(recipients[index]);
                    } else {
                        ArrayList group = new ArrayList();
                        group.add(recipients[index]);
                        hashMap.put(recipients[index].getAddress(), group);
                    }
                    index++;
                }
            case 3:
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.data;
                ReferenceHolder referenceHolder = (ReferenceHolder) this.arg;
                // Takes the previous job out of the holder and leaves the slot empty before the
                // new job is launched with it.
                Job previousJob = (Job) referenceHolder.reference.getAndSet(null);
                AtomicReference reference = referenceHolder.reference;
                // The new job receives both the previous job and the holder, so its block can act
                // on either.
                Job job = BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchBlock(previousJob, referenceHolder, null, 18));
                while (true) {
                    if (reference.compareAndSet(null, job)) {
                        stored = true;
                        break;
                    }
                    // The slot may have been cleared after the failed swap; only give up while it is still taken.
                    if (reference.get() != null) {
                        stored = false;
                        break;
                    }
                }
                // true means this call's job ended up in the slot; false means another value
                // filled the slot first and this job was not stored.
                return Boolean.valueOf(stored);
            case 4:
                ResultKt.throwOnFailure(result);
                // Clears the nickname and stores an empty pin under the friend's key with the
                // ":pin" suffix.
                AppState.nickname.setValue("");
                HashUtils.saveSuffixed(((Friend) this.data).key, ":pin", "");
                // An unpin message is posted to the friend only when isAdminLink accepts the
                // captured string.
                if (SecretChatUtils.isAdminLink((String) this.arg)) {
                    ChatHelper.postMessage("unpin", "", (Friend) this.data);
                }
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                // Runs only for a non-empty display name; the state then receives the hash of that
                // name passed through formatText.
                if (AppState.getDisplayName().length() > 0) {
                    ((MutableState) this.arg).setValue(ChatHelper.formatText$default(AppComponents.computeHash(AppState.getDisplayName()), 0, 4));
                }
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(result);
                // deleteRecursively returns a success flag that is not checked, so the callback
                // runs even when some files could not be removed.
                FilesKt.deleteRecursively((File) this.data);
                ((Function0) this.arg).invoke();
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(result);
                ((Function1) this.data).invoke((Exception) this.arg);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(result);
                // Uploads the file under its own name, reading 64 KiB chunks and reporting the
                // fraction sent after each chunk. For example, a 200 KiB file sends 64, 64, 64 and
                // 8 KiB, reporting 0.32, 0.64, 0.96 and 1.0.
                FtpClient ftpClient = new FtpClient();
                File file = (File) this.data;
                String name = file.getName();
                // The length is read once before the transfer, and every progress value and the
                // final ratio are measured against it.
                long length2 = file.length();
                try {
                    try {
                        ftpClient.connect();
                        ftpClient.login();
                        ftpClient.fileType = 2;
                        ftpClient.pendingCommand = null;
                        ftpClient.timeout = -1;
                        ftpClient.encoding = "UTF-8";
                        ftpClient.configure();
                        ftpClient.bufferSize = 65536;
                        FileInputStream fileInputStream = new FileInputStream(file);
                        Throwable failure = null;
                        try {
                            Function1 function1 = (Function1) this.arg;
                            byte[] bArr = new byte[65536];
                            FtpOutputStream openOutputStream = ftpClient.openOutputStream("public_html/app/" + name);
                            long uploaded = 0L;
                            // If no stream is returned, nothing is written and uploaded stays 0,
                            // so the ratio check below fails and the result is false.
                            if (openOutputStream != null) {
                                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(openOutputStream, 65536);
                                try {
                                    long step = length2 / 50;
                                    int read = fileInputStream.read(bArr);
                                    while (true) {
                                        if (-1 == read) {
                                            break;
                                        }
                                        bufferedOutputStream.write(bArr, 0, read);
                                        uploaded += read;
                                        function1.invoke(new Float((float) uploaded / length2));
                                        read = fileInputStream.read(bArr);
                                    }
                                    bufferedOutputStream.flush();
                                } catch (Throwable writeError) {
                                    try {
                                        throw writeError;
                                    } finally {
                                        CloseableKt.closeFinally(bufferedOutputStream, writeError);
                                    }
                                }
                                // A successful transfer closes the buffered stream after flushing
                                // it, before the reply code is checked.
                                bufferedOutputStream.close();
                            }
                            boolean isSuccessCode = CommonUtils.isSuccessCode(ftpClient.getReplyCode());
                            try {
                                fileInputStream.close();
                                // true needs both a success reply code and at least 99% of the
                                // measured length sent.
                                return Boolean.valueOf(isSuccessCode && (float) uploaded / length2 >= 0.99d);
                            } catch (IOException e) {
                                Log.e("FTP", "Error: " + e.getMessage(), e);
                                return Boolean.FALSE;
                            }
                        } catch (Throwable error) {
                            failure = error;
                            try {
                                throw failure;
                            } catch (Throwable rethrown) {
                                try {
                                    CloseableKt.closeFinally(fileInputStream, failure);
                                    throw rethrown;
                                } catch (IOException e) {
                                    Log.e("FTP", "Error: " + e.getMessage(), e);
                                    return Boolean.FALSE;
                                }
                            }
                        }
                    } catch (IOException e) {
                        Log.e("FTP", "Error: " + e.getMessage(), e);
                        return Boolean.FALSE;
                    }
                } finally {
                    // Runs on every exit path. The client disconnects and closes only while
                    // connected, and errors from that step are logged, not thrown.
                    try {
                        if (ftpClient.isConnected()) {
                            ftpClient.disconnect();
                            ftpClient.close();
                        }
                    } catch (IOException e) {
                        Log.e("FTP", "Disconnect error: " + e.getMessage(), e);
                    }
                }
            case 9:
                ResultKt.throwOnFailure(result);
                List<String> pathSegments = ((Uri) this.data).getPathSegments();
                // getOrNull gives null for an empty segment list, leaving the state unchanged. For
                // example, a path /abc/def sets "abc".
                if (pathSegments != null && (str = (String) CollectionsKt.getOrNull(pathSegments, 0)) != null) {
                    ((MutableState) this.arg).setValue(str);
                }
                return Unit.INSTANCE;
            default:
                // Runs the captured blocking function while a JobState is registered as a
                // completion handler on the scope's job, so that job's completion can reach the
                // running call.
                CoroutineScope scope = (CoroutineScope) this.data;
                ResultKt.throwOnFailure(result);
                CoroutineContext context = scope.getCoroutineContext();
                Function0 action0 = (Function0) this.arg;
                try {
                    // Lets the catch below receive an InterruptedException the block throws undeclared.
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    JobState jobState = new JobState();
                    jobState.handle = JobKt.getJob(context).invokeOnCompletion(true, true, jobState);
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = JobState.stateUpdater;
                    while (true) {
                        // Values 0, 2 and 3 let the function run, with 0 first confirmed by
                        // compareAndSet; any other value is reported as unexpected.
                        count = atomicIntegerFieldUpdater.get(jobState);
                        if (count != 0) {
                            if (count != 2 && count != 3) {
                                JobState.reportUnexpectedState(count);
                                throw null;
                            }
                        } else if (!atomicIntegerFieldUpdater.compareAndSet(jobState, count, 0)) {
                            continue;
                        }
                        try {
                            return action0.invoke();
                        } finally {
                            // The JobState is released whether the function returns or throws.
                            jobState.release();
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt is turned into a CancellationException with the
                    // InterruptedException kept as its cause.
                    throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                }
        }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, passes through rethrow, so callers receive the
            // original object.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the task bodies unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unwrapped; the
        // RuntimeException return type only lets callers write throw rethrow(x), and the method
        // never returns.
        throw (T) thrown;
    }
}
