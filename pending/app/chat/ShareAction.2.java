import app.coroutines.FriendTask;
            case 0:
                // kind 0 starts a FriendTask for this friend in the chat scope.
                zb.x_2.u(ChatScope.scope, null, new FriendTask(this.friend, null, 4), 3);
                return Unit.INSTANCE;
