/*
 * One object serving several single-method interfaces: it builds blocks, maps sources, forwards
 * player callbacks and delegates runnables and image-listener creation. Only invoke depends on
 * state. The static helpers build a message by plain concatenation and throw. Checked exceptions
 * are passed through sneakyThrow, so callers need not declare them.
 */
package app.filter;

import attribute.AttributeNode;

import block.Block;
import block.BlockCreator;

import coil.EventListener;
import coil.request.ImageRequest;

import com.android.apksig.util.RunnablesExecutor;
import com.android.apksig.util.RunnablesProvider;
import com.android.apksig.zip.ZipFormatException;
import com.caverock.androidsvg.SVGParseException;

import dispatch.EventHandler;

import exceptions.OperationException;

import java.io.IOException;

import parser.AttrParseException;
import parser.ParseException;

import player.PlayerContext;
import player.PlayerError;

import support.AdapterListener;
import support.SourceAdapter;

import transform.FinishedCallback;
import transform.Mapper;
import transform.Source;

import v4.Flags;
import v4.PlayerEvents;
import v4.PlayerListener;

public final class ThrowHelper implements BlockCreator, EventHandler, Mapper, FinishedCallback, EventListener.Factory, RunnablesExecutor {
    /**
     * Read only by invoke. The PlayerContext constructor sets 12, which invoke handles in its
     * default branch.
     */
    public final int state;

    public ThrowHelper(PlayerContext playerContext) { state=12; }

    public ThrowHelper(int i) { state=i; }


    @Override
    public final void invoke(Object target) {
        switch(this.state) {
            case 11: 
                PlayerListener listener = (PlayerListener)target;
                OperationException timeout = new OperationException("Player release timed out.");
                // Reports a release timeout as a PlayerError that wraps the OperationException,
                // with codes 2 and 1003.
                listener.onError(new PlayerError(2, timeout, 1003));
                return;
            case 13: 
                ((PlayerListener)target).onUpdate();
                return;
            // Every other state, 12 included, only casts the target. A target of another type
            // fails with ClassCastException, and a null one fails with NullPointerException.
            default: 
                // these events need no handling beyond the listener check
                ((AdapterListener)target).getClass();
        }
    }


    @Override
    public final Object apply(Object target) {
        // Wraps each Source in a new SourceAdapter.
        return new SourceAdapter((Source)target);
    }


    @Override
    public final Block newInstance() {
        // Each call yields a new AttributeNode as the Block.
        return new AttributeNode();
    }


    @Override
    public final void onIterationFinished(Object target, Flags flags) {
        ((PlayerListener)target).onEvents(new PlayerEvents(flags));
    }


    @Override
    public final void execute(RunnablesProvider RunnablesProvider) {
        // Delegates straight to RunnablesExecutor.a; state plays no part.
        RunnablesExecutor.a(RunnablesProvider);
    }


    @Override
    public EventListener create(ImageRequest request) {
        return EventListener.Factory.c(request);
    }


    public static void throwSvgParse(final java.lang.String message) throws SVGParseException {
        throw new SVGParseException(message);
    }

    public static void throwIllegalState(Object obj1, Object obj2, String message) {
        // The message is the text followed by both objects, with no separators.
        StringBuilder sb = new StringBuilder(message);
        sb.append(obj1);sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }
    public static void throwFormatted(Object obj) {
        // Throws AttrParseException unchecked. The outer throw is never reached, but it lets the
        // compiler treat the method as ending here. A null obj fails with NullPointerException
        // first.
        throw sneakyThrow(new AttrParseException(obj.toString()));
    }
    public static void throwIoException(Object obj, String message) {
        throw sneakyThrow(new IOException(message + obj));
    }
    public static void throwZipFormat(String message, Object obj1, Object obj2, long l1, Object obj3, long l2) throws ZipFormatException {
        // The six parts are joined without separators. For example, "x", "A", "B", 3, "C", 4 gives
        // "xAB3C4".
        throw new ZipFormatException(new StringBuilder(message).append(obj1).append(obj2).append(l1).append(obj3).append(l2).toString());
    }
    public static void throwRuntimeWithCause(String s, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(s).append(obj).toString(), th);
    }
    public static void throwParseError(String s1, String s2) {
        ParseException error = new ParseException(s1);
        // The error carries line -1 and keeps the second string as its source.
        error.line = -1;
        error.source = s2;
        throw sneakyThrow(error);
    }
    public static void throwUnsupported() {
        throw new OperationException();
    }
    public static void throwRuntime(String message, Throwable th) {
        throw new RuntimeException(message, th);
    }
    public static void throwRuntimeMessage(Object obj, String message) {
        throw new RuntimeException(new StringBuilder(message).append(obj).toString());
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is rethrown unchanged, whatever
        // its checked type.
        throw (T) thrown;
    }
}
