package com.syratra.ypcl.mvp.base;

/**
 * Marker of every screen's view interface; each declares its own callbacks.
 */
public interface BaseView {
}
