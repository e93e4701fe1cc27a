/*
 * Coroutine body that resets a MediaPlayer, gives it a data source, starts asynchronous
 * preparation and wires the prepared and completion callbacks into two MutableState holders. kind
 * picks the variant: 1 reads the source from an ElementItem's src field, and any other value
 * treats the source as a String. invoke builds a fresh copy bound to the caller's continuation
 * through create and runs its body at once; the body never suspends and always returns Unit.
 */
package app.media2;

import app.ui2.AppUtils;
import app.ui2.ElementItem;
import app.ui2.PlayerCompletedListener;
import app.ui2.PlayerPreparedListener;

import android.media.MediaPlayer;


import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MediaPreparer extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    /**
     * Selects the source type and the error policy; create turns any value other than 1 into 2.
     */
    public final int kind;
    public Object player;
    public final Object source;
    public final Object onError;
    public final Object onPrepared;
    public final Object onCompletion;

    public MediaPreparer(MediaPlayer mediaPlayer, Object dataSource, Function0 errorAction, MutableState preparedState, MutableState completionState, Continuation continuation, int mode)
    {
        super(2, continuation);
        kind = mode;
        player = mediaPlayer;
        source = dataSource;
        onError = errorAction;
        onPrepared = preparedState;
        onCompletion = completionState;
    }


    /**
     * Copies the captured fields into a new instance for the given continuation, casting each to
     * the type its variant expects, so a source of the wrong type fails here with a
     * ClassCastException.
     */
    public final Continuation create(Object value, Continuation continuation)
    {
        switch (kind)
        {
        case 1:
            return new MediaPreparer((MediaPlayer)player, (ElementItem)source, (Function0)onError, (MutableState)onPrepared, (MutableState)onCompletion, continuation, 1);

        default:
            return new MediaPreparer((MediaPlayer)player, (String)source, (Function0)onError, (MutableState)onPrepared, (MutableState)onCompletion, continuation, 2);
        }
    }

    public final Object invoke(Object scope, Object continuation)
    {
        switch (kind)
        {

        case 1:
        {
            MediaPreparer preparer = (MediaPreparer)create((CoroutineScope)scope, (Continuation)continuation);
            Unit unit = Unit.INSTANCE;
            preparer.invokeSuspend(unit);
            return unit;
        }
        }
        MediaPreparer preparer = (MediaPreparer)create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        preparer.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result)
    {
        switch (kind)
        {
        case 1:
        {
            MediaPlayer mediaPlayer = (MediaPlayer)player;
            // A failed result is rethrown before the try block, so it never reaches onError.
            ResultKt.throwOnFailure(result);
            try
            {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(((ElementItem)source).src);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new PlayerPreparedListener((MutableState)onPrepared, 0));
                mediaPlayer.setOnCompletionListener(new PlayerCompletedListener((MutableState)onCompletion, 0));
            }
            catch (Exception exception)
            {
                // In this variant an exception reaches onError only when AppUtils.isFirstLaunch()
                // is true; otherwise it is swallowed.
                if (AppUtils.isFirstLaunch())
                {
                    ((Function0)onError).invoke();
                }
            }
            return Unit.INSTANCE;
        }

        default:
        {
            MediaPlayer mediaPlayer = (MediaPlayer)player;
            ResultKt.throwOnFailure(result);
            // Any exception from reset, setDataSource, prepareAsync or the listener setup invokes
            // onError in this variant, with no further condition.
            try
            {
                mediaPlayer.reset();
                mediaPlayer.setDataSource((String)source);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new PlayerPreparedListener((MutableState)onPrepared, 1));
                mediaPlayer.setOnCompletionListener(new PlayerCompletedListener((MutableState)onCompletion, 1));
            }
            catch (Exception exception)
            {
                ((Function0)onError).invoke();
            }
            return Unit.INSTANCE;
        }
        }
    }
}
