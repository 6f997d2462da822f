/*
 * Checks that PeriodicSwingCaller, given a 200 ms period, runs its callable on the Swing event
 * thread and reports that period as the total to the RemainCaller set on it, and that JStatusBar
 * writes a countdown as minutes and seconds in its tooltip. The caller works on its own thread
 * from call() until stopThread(), so the callable and the remain caller append to lists that the
 * test thread reads.
 */
package com.zenriro.common.swingx.call;

import static com.zenriro.TestSupport.field;
import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenriro.common.swingx.JStatusBar;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.RemainCaller;
import com.zenriro.common.util.Translator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The periodic caller of a list or a program: its calls run on the event thread, the time left goes to a remain
 * caller, which shows it as the status bar's countdown.
 */
class PeriodicSwingCallerTest
{
    @Test
    void callsOnTheEventThreadAndCountsDownInTheStatusBar() throws Exception
    {
        // A copy-on-write list, because the caller's threads append while the test thread reads
        // the list.
        List<Boolean> onEventThread = new CopyOnWriteArrayList<Boolean>();
        List<Long> totals = new CopyOnWriteArrayList<Long>();
        PeriodicSwingCaller caller = new PeriodicSwingCaller(new DefaultCallable() {
            public Object call(Object parameter)
            {
                onEventThread.add(SwingUtilities.isEventDispatchThread());
                return null;
            }
        }, 200);
        caller.setRemainCaller(new RemainCaller() {
            public void reset()
            {
            }

            public void notifyRemain(long remain, long total)
            {
                totals.add(total);
            }
        }, 50);
        caller.call();
        try
        {
            // Two calls mean at least one full period has passed; stopThread runs in finally so
            // that a timeout does not leave the caller's thread running.
            waitFor(() -> onEventThread.size() >= 2);
        }
        finally
        {
            caller.stopThread();
        }
        assertTrue(onEventThread.stream().allMatch(b -> b));
        // Every notification must carry the 200 ms period given to the constructor as its total.
        assertTrue(totals.size() > 2 && totals.stream().allMatch(t -> t == 200));

        JStatusBar status = JStatusBar.getInstance();
        // For example, 65000 ms is 65 s, which is the "1min 5sec" expected below; invokeAndWait
        // makes sure the label is updated before it is read.
        SwingUtilities.invokeAndWait(() -> status.setCountdown(65000, 120000));
        JLabel countdown = field(status, "countdown");
        assertEquals(Translator.get("refreshTimerInfo") + " 1min 5sec", countdown.getToolTipText());
    }
}
