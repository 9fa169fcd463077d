// Stand-in for TogetherAd (JitPack only): events of a native express ad view; the app only names
// the type.
package com.zalbetia.togetherad.core.listener;

public interface NativeExpress2ViewListener {
}
