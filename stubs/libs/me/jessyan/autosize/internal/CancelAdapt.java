// Stand-in for AndroidAutoSize, which no registry here serves: marks a screen that keeps the native density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
