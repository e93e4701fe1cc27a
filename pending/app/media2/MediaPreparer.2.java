import app.coroutines.SuspendTask;
import app.ui.LaunchBlock;
import app.ui.WrappedLambda;
import bounds.BoundsProvider;
import node.NodeCoordinates;
import scope.Delay;

    /**
     * Kind 0 leaves player unset until create stores the coroutine scope there.
     */
    public MediaPreparer(PlayerView playerView, NodeCoordinates coordinates, BoundsProvider boundsProvider, WrappedLambda wrappedLambda, Continuation continuation)
    {
        super(2, continuation);
        kind = 0;
        source = playerView;
        onError = coordinates;
        onPrepared = boundsProvider;
        onCompletion = wrappedLambda;
    }
        case 0:
        {
            MediaPreparer preparer = new MediaPreparer((PlayerView)source, (NodeCoordinates)onError, (BoundsProvider)onPrepared, (WrappedLambda)onCompletion, continuation);
            preparer.player = value;
            return preparer;
        }

        case 0:
            // Kind 0 returns what invokeSuspend returns, which is the second launch's result.
            // Kinds 1 and 2 always return Unit.
            return ((MediaPreparer)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        case 0:
        {
            LazyFactory.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)player;
            PlayerView playerView = (PlayerView)source;
            // Both coroutines share one scope, and only the second launch's result is returned.
            Delay.launch(scope, null, new SuspendTask(playerView, (NodeCoordinates)onError, (BoundsProvider)onPrepared, null, 6), 3);
            return Delay.launch(scope, null, new LaunchBlock(playerView, (WrappedLambda)onCompletion, null, 4), 3);
        }

