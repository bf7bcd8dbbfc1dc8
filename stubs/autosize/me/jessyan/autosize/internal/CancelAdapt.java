// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt: marks an activity or
// fragment that AutoSize leaves unadapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
