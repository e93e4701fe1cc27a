/*
 * Okio AsyncTimeout bound to one socket. When the deadline passes, timedOut closes that socket so
 * blocked reads and writes on it fail. newTimeoutException reports a SocketTimeoutException that
 * carries the original cause.
 */
package zd;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import okio.AsyncTimeout;

/**
 * Timeout that closes its socket when it fires.
 */
public final class j_2 extends AsyncTimeout
{
  public final Socket n;

  public j_2(Socket socket){
    this.n = socket;
  }

  @Override
  public final IOException newTimeoutException(IOException cause){
    SocketTimeoutException ex = new SocketTimeoutException("timeout");
    if(cause != null){
      ex.initCause(cause);
    }
    return ex;
  }

  @Override
  public final void timedOut(){
    Socket socket = this.n;
    try{
      socket.close();
    }catch(AssertionError e){
      if(n_2.a(e)){
        n_2.a.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      }else{
        throw e;
      }
    }catch(Exception e){
      n_2.a.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    }
  }

}
