// Stand-in for AndroidAutoSize (me.jessyan.autosize): an activity's own design size for screen
// adaptation. The app's screens declare it; nothing here scales by it, so the system density stays.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
