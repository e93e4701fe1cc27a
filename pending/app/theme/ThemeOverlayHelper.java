package app.theme;

import android.content.Context;
import android.content.res.TypedArray;

import wrapper.AppLocales;

import web.app.R;

public abstract class ThemeOverlayHelper {

    public static final int[] themeAttrs = {
            android.R.attr.theme, R.attr.theme
    };

    public static final int[] materialOverlayAttrs = {
            R.attr.materialThemeOverlay
    };

    public static Context applyThemeOverlay(Context context, int defStyleAttr, int defStyleRes, int[] overlays) {
        int[] overlayLayerAttrs = new int[1];
        // With a null attribute set, the overlay layer comes only from the default style attribute
        // or resource, never from XML attributes.
        TypedArray a = context.obtainStyledAttributes(null, materialOverlayAttrs, defStyleAttr, defStyleRes);
        overlayLayerAttrs[0] = a.getResourceId(0, 0);
        a.recycle();
        int overlayLayer = overlayLayerAttrs[0];

        // Check if the layer overlay is already applied to this context
        boolean hasLayer = context instanceof AppLocales && ((AppLocales) context).themeResource == overlayLayer;

        // Wraps only when a layer exists and this context does not already carry that same layer,
        // so repeated calls do not stack it.
        if (overlayLayer != 0 && !hasLayer) {
            // We have a 'layer' overlay to apply, so wrap it in an AppLocales
            AppLocales themedContext = new AppLocales(context, overlayLayer);

            int overlayCount = overlays.length;
            int[] values = new int[overlayCount];

            // First lets resolve the component overlays
            if (overlayCount > 0) {
                TypedArray typedArray = context.obtainStyledAttributes(null, overlays, defStyleAttr, defStyleRes);
                for (int i = 0; i < overlays.length; i++) {
                    values[i] = typedArray.getResourceId(i, 0);
                }
                typedArray.recycle();
            }

            // Now iterate through each overlay
            for (int i = 0; i < overlayCount; i++) {
                int value = values[i];
                // Zero means the attribute was unset. Styles are applied with force on, so later
                // overlays in the array win over earlier ones.
                if (value != 0) themedContext.getTheme().applyStyle(value, true);
            }

            // Resolved against the original context's theme and applied last, so it overrides
            // every component overlay.
            TypedArray array = context.obtainStyledAttributes(null, themeAttrs);
            int value = array.getResourceId(0, 0);
            // the app's theme attribute is used when android:theme is not set
            int value2 = array.getResourceId(1, 0);
            array.recycle();
            if (value == 0) {
                value = value2;
            }
            if (value != 0) {
                themedContext.getTheme().applyStyle(value, true);
            }
            return themedContext;
        }
        // Returned unchanged when there is no layer or it is already applied.
        return context;
    }
}
