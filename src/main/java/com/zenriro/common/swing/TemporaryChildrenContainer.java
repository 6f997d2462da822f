package com.zenriro.common.swing;

import java.awt.Component;

/**
 * TemporaryChildrenContainer describes a component, which may have
 * some children not added to the componnt but intended to be added
 * in a specific case.
 */
public interface TemporaryChildrenContainer {

    /**
     * Return children, which may be added to the component.
     */
    public Component[] getTemporaryRemovedChildren();
}
