/*
 * Cycles focus through a fixed list of components in list order, wrapping at both ends and
 * skipping invisible ones. A component that is not in the list is first mapped to its nearest
 * listed ancestor, and stepping starts from there.
 */
package com.caltelix.logiweb.common.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.List;
import java.util.Vector;

/**
 * This trivial focus policy allows to define
 * a traversal order of components
 */
public class TrivialFocusTraversalPolicy extends FocusTraversalPolicy {

    List<Component> order;
    
    public TrivialFocusTraversalPolicy(List<? extends Component> order) {
        // The given list is copied into this policy, and every listed component is made focusable.
        this.order = new Vector<Component>(order.size());
        for (Component o : order) {
        	o.setFocusable(true);
            this.order.add(o);
        }
    }
    @Override
    public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
        Component c = getFocusableAncestor(aComponent);
        if (c != null) {
            do { 
                // Steps forward with wraparound: for the order [a, b, c] with b invisible, a is
                // followed by c, and c by a.
                int idx =  (order.indexOf(c) + 1) % order.size();
                c = order.get(idx);
            } while (c != null && !c.isVisible());
        }
        // Null when aComponent has no listed ancestor.
        return c;
    }
 
    @Override
    public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
        Component c = getFocusableAncestor(aComponent);
        if (c != null) {
            do { 
                // Index -1 wraps to the last element.
                int idx = order.indexOf(c) - 1;
                if (idx < 0) {
                    idx = order.size() - 1;
                }
                c = order.get(idx);
            } while (c != null && !c.isVisible());
        }
        return c;
    }
 
    @Override
    public Component getDefaultComponent(Container focusCycleRoot) {
        // Throws IndexOutOfBoundsException for an empty list, as do getFirstComponent and
        // getLastComponent.
        return order.get(0);
    }
 
    @Override
    public Component getLastComponent(Container focusCycleRoot) {
        return order.get(order.size()-1);
    }
 
    @Override
    public Component getFirstComponent(Container focusCycleRoot) {
        return order.get(0);
    }
 
    /**
     * Walks up the parent chain until it reaches a listed component, or returns null past the top.
     */
    private Component getFocusableAncestor(Component c) {
        while (c != null && !order.contains(c)) {
            c = c.getParent();
        }
        return c;
    }
}
