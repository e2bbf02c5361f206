package com.elrelio.phoenix.android.modules.core;

/**
 * Used to indicate a {@link Component} should be retrieved.
 */
public interface HasComponent<C> {
    /**
     * Implementers return the component instance they hold.
     */
    C getComponent();
}
