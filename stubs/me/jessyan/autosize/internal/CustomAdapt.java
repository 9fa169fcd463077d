// Stand-in for AndroidAutoSize (jcenter only): an activity that chooses its own baseline - the
// screen width or height it is designed for, in dp.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
