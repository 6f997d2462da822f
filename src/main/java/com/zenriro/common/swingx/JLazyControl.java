/*
 * Control that defers its costly setup until the first "openingAction" command reaches its own
 * control listener, while basicInitialize() runs at once in the constructor. doInitialize()
 * removes that listener and runs lazyInitialize() at most once.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlListener;

public abstract class JLazyControl extends JControl {
    private boolean initialized = false;
    private ControlListener initControlListener = null;

    public JLazyControl() {
        this(null);
    }

    public JLazyControl(String commandPrefix) {
        super(commandPrefix);

        addControlListener(initControlListener = new ControlListener() {
            public void commandPerformed(ControlEvent evt) {
                if (evt.getCommand().equals("openingAction")) {
                    doInitialize();
                }
            }
        });

        // Runs from within the superclass constructor chain, so fields declared in a subclass are
        // not yet set when an override runs.
        basicInitialize();
    }

    public void doInitialize() {
        // Clearing the listener before calling lazyInitialize() makes repeat or reentrant calls
        // return here, so the setup runs only once.
        if (initControlListener == null) return;
        removeControlListener(initControlListener);
        initControlListener = null;

        if (!initialized) {
            lazyInitialize();
        }
        initialized = true;
    }


    protected void basicInitialize() {
    }

    abstract protected void lazyInitialize();

    public boolean isInitialized() {
        return initialized;
    }
}
