// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize, not served), written from the callers: reads the
// design size from the manifest meta-data (design_width_in_dp / design_height_in_dp) and sets a Resources'
// density so that the screen width is the design width in dp (density = widthPixels / design width).
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {
    static int designWidthInDp;

    private AutoSize() {}

    public static void checkAndInit(Application application) {
        Bundle meta;
        try {
            meta = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Object width = meta == null ? null : meta.get("design_width_in_dp");
        if (width == null) throw new IllegalStateException("AutoSize: manifest meta-data design_width_in_dp missing");
        designWidthInDp = Integer.parseInt(String.valueOf(width));
        autoConvertDensity(application.getResources(), designWidthInDp);
    }

    /** Sets density, scaledDensity (keeping the system font scale) and densityDpi for the design width. */
    static void autoConvertDensity(Resources resources, float sizeInDp) {
        if (sizeInDp <= 0) return; // before checkAndInit
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / sizeInDp;
        metrics.density = density;
        metrics.scaledDensity = density * (system.scaledDensity / system.density);
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
