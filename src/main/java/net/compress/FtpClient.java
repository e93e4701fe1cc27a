package net.compress;

import app.ui2.UploadHost;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import org.apache.commons.net.ftp.FTPClient;
import streams.FtpOutputStream;

/**
 * The upload host's FTP client as the uploader (app/tasks/BackgroundTaskContinuation,
 * its release upload to public_html/app/) uses it: Apache Commons Net's FTPClient, opened on the
 * upload host that the setting {@code app.upload} names (UploadHost). The uploader sets the
 * transfer's options as fields after the login ([fileType] 2 = binary, [pendingCommand] the proxy,
 * [timeout] the data timeout, [encoding] the control encoding, [bufferSize]); they take effect when
 * [openOutputStream] opens a file's stream, whose close completes the transfer, so that
 * getReplyCode() then gives the host's answer to it.
 */
public class FtpClient extends FTPClient {
    public int fileType = BINARY_FILE_TYPE;
    public Proxy pendingCommand;
    public int timeout = -1;
    public String encoding = "UTF-8";
    public int bufferSize = 65536;

    /** Connects to the upload host (15 s at most for the connection). */
    public void connect() throws IOException {
        setConnectTimeout(15000);
        connect(UploadHost.getHost(), UploadHost.getPort());
    }

    /** Logs in with the upload host's account; a refused login is an IOException. */
    public void login() throws IOException {
        if (!login(UploadHost.getUser(), UploadHost.getPassword())) {
            throw new IOException("The upload host refused the login: " + getReplyString());
        }
    }

    /** Transfers in passive mode, as a phone behind a router must. */
    public void configure() {
        enterLocalPassiveMode();
    }

    /**
     * The stream that stores [path] on the host, with the options set in the fields; null when the
     * host refuses the file.
     */
    public FtpOutputStream openOutputStream(String path) throws IOException {
        setFileType(fileType);
        setProxy(pendingCommand);
        setDataTimeout(timeout);
        setControlEncoding(encoding);
        setBufferSize(bufferSize);
        OutputStream out = storeFileStream(path);
        return out == null ? null : new FtpOutputStream(out, this);
    }

    /** Ends the session: logs out and disconnects where it is still connected. */
    public void close() throws IOException {
        if (isConnected()) {
            try {
                logout();
            } finally {
                disconnect();
            }
        }
    }
}
