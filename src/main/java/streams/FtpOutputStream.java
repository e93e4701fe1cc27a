package streams;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.apache.commons.net.ftp.FTPClient;

/**
 * The data stream of one file stored over FTP (net.compress.FtpClient.openOutputStream): closing it
 * completes the transfer (the host's reply to it is then the client's reply code).
 */
public class FtpOutputStream extends FilterOutputStream {
    private final FTPClient client;
    private boolean closed;

    public FtpOutputStream(OutputStream out, FTPClient client) {
        super(out);
        this.client = client;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        super.close();
        client.completePendingCommand();
    }
}
