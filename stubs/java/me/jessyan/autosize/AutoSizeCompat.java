// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeCompat (not served): applies the global design width
// (from AutoSize.checkAndInit) to the given Resources.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {}

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.autoConvertDensity(resources, AutoSize.designWidthInDp);
    }
}
