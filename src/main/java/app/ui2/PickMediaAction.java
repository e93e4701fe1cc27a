package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;

public final class PickMediaAction implements Function0 {
    public final int mode;
    public final ActivityResultLauncher<Object> launcher;

    public PickMediaAction(ActivityResultLauncher<Object> launcherImage, int selectedItem) {
        this.mode = selectedItem;
        this.launcher = launcherImage;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.launcher.launch("image/*");
                break;
            case 1:
                this.launcher.launch("video/*");
                break;
            case 2:
                this.launcher.launch("*/*");
                break;
            default:
                this.launcher.launch("audio/*");
                break;
        }
        return Unit.INSTANCE;
    }
}
