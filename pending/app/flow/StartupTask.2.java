import app.sync.lifecycle.DelayedAction;
            case 6:
                AppUtils.launch(AppState.getConfig().data.value);
            case 8:
                // Each run creates its own single-thread scheduler. The delayed action fires 3000
                // ms later.
                Executors.newSingleThreadScheduledExecutor().schedule(new DelayedAction(1), 3000L, TimeUnit.MILLISECONDS);
