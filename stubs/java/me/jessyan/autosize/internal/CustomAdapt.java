// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CustomAdapt (not served): the per-page design size
// that the app's base classes declare. This stand-in applies only the global design width (the app re-applies it
// to every activity and dialog itself), so nothing reads these two answers.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
