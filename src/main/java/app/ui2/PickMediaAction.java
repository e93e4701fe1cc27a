package app.ui2;

import app.function.Action0;
import app.lang.UnitValue;
import app.picker.ImageCaptureHolder;

public final class PickMediaAction implements Action0 {
    public final int mode;
    public final ImageCaptureHolder launcher;

    public PickMediaAction(ImageCaptureHolder launcherImage, int selectedItem) {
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
        return UnitValue.INSTANCE;
    }
}
