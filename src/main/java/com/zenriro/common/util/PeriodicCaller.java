/*
 * Runs a Callable repeatedly on its own background thread, waiting the idle number of milliseconds
 * before each call and stamping the time after each call that returns normally. call(parameter)
 * stores the parameter and starts a thread if none is running. That thread loops wait-then-_call
 * while idle is above zero and stopThread has not been called, and it clears the thread field when
 * it exits. The callable and parameter are shared with the thread under LOCK. interrupt cuts a
 * wait short, so that either the next call happens at once or the wait starts over. An optional
 * RemainCaller receives countdown notices during each wait.
 */
package com.zenriro.common.util;

import java.util.Date;

import org.apache.log4j.Logger;

public class PeriodicCaller extends Caller
{
    private static final Logger logger = Logger.getLogger(PeriodicCaller.class);
    /**
     * Argument handed to the callable on each cycle; it is written under LOCK and read by _call on
     * the worker thread.
     */
    protected Object parameter;
    /**
     * Time of the last callable run that completed, initially the construction time; it is one
     * Date object that stamp updates in place.
     */
    private Date timeStamp;
    /**
     * Worker thread, or null when none runs; run() sets it back to null on exit, which lets the
     * next call() start a fresh thread.
     */
    private transient PeriodicCallThread thread;
    /**
     * Milliseconds to wait before each call; zero or below makes a worker leave after one pass
     * without waiting or calling.
     */
    private int idle;
    private int priority;
    /**
     * Set by stopThread and cleared when call() starts a new thread; volatile because the worker
     * reads it in its loop without holding LOCK.
     */
    private volatile boolean stopped;
    /**
     * Countdown listener; notices are sent only when it is set and remainInterval is above zero.
     */
    private RemainCaller remainCaller;
    /**
     * Spacing in milliseconds between countdown notices within one wait.
     */
    private int remainInterval;
    private Object LOCK;
    /**
     * Counts the threads created through call() across all instances, giving each worker a
     * distinct name suffix.
     */
    private static int instanceCount = 0;
    public PeriodicCaller()
    {
        // With no callable and idle 0, a thread started before setIdle would exit without calling
        // anything.
        this(null,0);
    }
    public PeriodicCaller(Callable callable)
    {
        this(callable,0);
    }
    public PeriodicCaller(Callable callable, int idle)
    {
        super(callable);
        LOCK = new Object(){};
        timeStamp = new Date();
        thread = null;
        priority = 0;
        stopped = false;
        remainCaller = null;
        remainInterval = 0;

        setIdle(idle);
        // Priority 4 is one below Thread.NORM_PRIORITY; it replaces the 0 assigned above and is
        // applied to each thread created in call().
        setPriority(4);
    }
    /**
     * Sets stopped and interrupts with ignoreWait. A worker blocked in its wait wakes, skips the
     * call, and fails the loop condition. Returns without waiting for the thread to end.
     */
    public void stopThread()
    {
        logger.debug("PeriodicCaller.stopThread()...");
        synchronized(LOCK)
        {
            stopped = true;
            logger.debug("PeriodicCaller.interrupt()...");
            interrupt();
        }
    }
    /**
     * True from the call() that starts a thread until that thread finishes run().
     */
    public boolean isActive()
    {
        return thread!=null;
    }
    /**
     * Always returns Boolean.TRUE. When a thread already runs, the new parameter is picked up on
     * its next cycle rather than starting a second thread.
     */
    public Object call(Object _parameter) throws CallException
    {
        logger.debug("PeriodicCaller.call()...");
        synchronized(LOCK)
        {
            parameter = _parameter;
            logger.debug("PeriodicCaller: parameter set.");

            if(thread==null)
            {
                stopped = false;

                // Example: the first thread created by a plain PeriodicCaller is named
                // PeriodicCaller:com.zenriro.common.util.PeriodicCaller-0; a subclass shows its
                // own class name.
                thread = new PeriodicCallThread(
                        "PeriodicCaller:"+this.getClass().getName()+"-"+(instanceCount++),
                        this);
                thread.setPriority(getPriority());
                thread.start();

                logger.debug("PeriodicCaller: thread started.");
            }
            else
            {
                logger.debug("PeriodicCaller: thread already exists.");
            }
        }
        return Boolean.TRUE;
    }
    /**
     * Called by _call after each callable run that returns normally; it mutates the shared Date
     * rather than replacing it.
     */
    public void stamp()
    {
        logger.debug("PeriodicCaller.stamp()...");
        synchronized(LOCK)
        {
            timeStamp.setTime(System.currentTimeMillis());
            if(logger.isDebugEnabled())
            {
                logger.debug("PeriodicCaller: stamp " + timeStamp);
            }
        }
    }
    public void setCallable(Callable c)
    {
        logger.debug("PeriodicCaller.setCallable()...");
        synchronized(LOCK)
        {
            super.setCallable(c);
            if(logger.isDebugEnabled())
            {
                logger.debug("PeriodicCaller: callable " + c);
            }
        }
    }
    /**
     * Returns the live Date that stamp updates in place, read without LOCK, so callers see later
     * stamps through it.
     */
    public Date getTimeStamp()
    {
        return timeStamp;
    }
    /**
     * Wakes the worker and makes its next cycle skip the wait, so the callable runs at once.
     */
    public void interrupt()
    {
        interrupt(true);
    }
    /**
     * With ignoreWait false, the interrupted wait simply starts over for a full idle period. If
     * the worker is not waiting when interrupted, the thread keeps its interrupt status and its
     * next wait throws at once. Does nothing when no thread exists.
     */
    public void interrupt(boolean ignoreWait)
    {
        if(thread!=null)
        {
            thread.setIgnoreWait(ignoreWait);
            thread.interrupt();
        }
    }
    public void setIdle(int _idle)
    {
        idle = _idle;
    }
    public int getIdle()
    {
        return idle;
    }
    /**
     * Also applies to a running thread; a thread created later takes this value in call().
     */
    public void setPriority(int _priority)
    {
        priority = _priority;
        if(thread!=null)
        {
            thread.setPriority(priority);
        }
    }
    public int getPriority()
    {
        return priority;
    }
    /**
     * Holding LOCK across both setters keeps _call from reading the new callable with the old
     * parameter; Java monitors are reentrant, so the nested synchronized blocks on LOCK do not
     * block.
     */
    public void setCallableAndParameter(Callable callable, Object parameter)
    {
        logger.debug("PeriodicCaller.setCallableAndParameter()...");
        synchronized(LOCK)
        {
            setCallable(callable);
            setParameter(parameter);
        }
    }
    public Object getParameter()
    {
        return parameter;
    }
    public void setParameter(Object _parameter)
    {
        logger.debug("PeriodicCaller.setParameter()...");
        synchronized(LOCK)
        {
            parameter = _parameter;
            if (logger.isDebugEnabled ())
            {
                logger.debug("PeriodicCaller: parameter "+parameter);
            }
        }
    }
    /**
     * Resets the previous listener. If a worker runs, stops it, waits for it to end, then issues
     * call(). Setting idle to 0 first makes the old worker leave its loop without a final call,
     * and the old idle is put back for what follows.
     */
    public void setRemainCaller(RemainCaller _remainCaller, int _remainInterval)
    {
        if (remainCaller != null)
        {
            remainCaller.reset();
        }
        remainCaller = _remainCaller;
        remainInterval = _remainInterval;
        if (thread != null)
        {
            int oldIdle = getIdle();
            PeriodicCallThread oldThread = thread;
            setIdle(0);
            stopThread();
            setIdle(oldIdle);
            try
            {
                try
                {
                    // A thread joining itself would block forever, so the join is skipped when
                    // this runs on the worker, for example from inside the callable.
                    if (oldThread != null && oldThread != Thread.currentThread())
                    {
                        oldThread.join();
                    }
                }
                catch (InterruptedException ie)
                {
                }
                call();
            }
            catch (CallException ce)
            {
                logger.error(
                        "Error while reinit PeriodicCaller", ce);
            }
        }
    }
    /**
     * Copies callable and parameter under LOCK, then runs the callable outside it, so setters are
     * not blocked for the length of a call and the pair read is consistent. A thrown CallException
     * skips stamp and reaches run(), which logs it.
     */
    protected void _call() throws CallException
    {
        logger.debug("PeriodicCaller._call()...");

        Callable _callable;
        Object _parameter;
        synchronized(LOCK)
        {
            _callable = getCallable();
            _parameter = getParameter();

            logger.debug("PeriodicCaller: call prepared.");
        }

        if(_callable!=null)
        {
            if (logger.isDebugEnabled ())
            {
                logger.debug("PeriodicCaller: calling callable: "+_callable);
            }
            _callable.call(_parameter);
            stamp();
        }
        else
        {
            logger.debug("PeriodicCaller: no callable.");
        }
    }
    /**
     * Inner, non-static worker that reads the outer idle, stopped and remain fields directly.
     */
    class PeriodicCallThread extends Thread
    {
        /**
         * When true, the next cycle skips its wait entirely; written under T_LOCK through
         * setIgnoreWait.
         */
        private volatile boolean ignoreWait;
        private Object T_LOCK;
        public PeriodicCallThread(String name, PeriodicCaller caller)
        {
            super(name);
            // T_LOCK both guards ignoreWait and is the monitor the idle wait blocks on.
            T_LOCK = new ThreadLock();
        }
        public void run()
        {
            do
            {
                try
                {
                    synchronized(T_LOCK)
                    {
                        if(!ignoreWait)
                        {
                            // Idle is read once per cycle, so a setIdle during the wait takes
                            // effect on the next cycle.
                            final int _idle = getIdle();
                            if (_idle>0)
                            {
                                if (
                                    remainCaller != null
                                    && remainInterval > 0)
                                {
                                    // Example: idle 10000 and remainInterval 3000 give notices at
                                    // about 10000, 7000, 4000 and 1000 ms remaining, and the last
                                    // wait is shortened to the 1000 left. Remain is recomputed
                                    // from the clock, so an early wakeup does not stretch the
                                    // total.
                                    long timeout = System.currentTimeMillis() + _idle;
                                    long remain = _idle;
                                    while(remain>0)
                                    {
                                        remainCaller.notifyRemain(remain, _idle);
                                        T_LOCK.wait(Math.min(remainInterval, remain));
                                        remain = timeout - System.currentTimeMillis();
                                    }
                                }
                                else
                                {
                                    T_LOCK.wait(_idle);
                                }
                            }
                            // Because wait releases T_LOCK, setIgnoreWait can run during the wait;
                            // this drops such a request when the wait ended without an interrupt.
                            setIgnoreWait(false);
                        }
                    }

                    // Idle and stopped are read again after the wait, so a setIdle(0) or
                    // stopThread made during the wait prevents this call.
                    if (getIdle()>0)
                    {
                        if (!stopped)
                        {
                            if (logger.isDebugEnabled ())
                            {
                                logger.debug(getName()+": invoke _call()...");
                            }

                            _call();
                        }
                    }

                }
                catch(InterruptedException exc)
                {
                }
                catch(Throwable exc)
                {
                    // Any other failure, including one from the callable, is logged, and the loop
                    // goes on to its next cycle.
                    logger.error(getName()+": "+exc);
                }
            }
            while (idle>0 && !stopped);
            // The listener is reset once the worker ends, before the thread field is cleared.
            if (remainCaller != null)
            {
                remainCaller.reset();
            }
            thread = null;
        }
        /**
         * Synchronizing on T_LOCK means the flag cannot change between the worker's check of it
         * and its call to wait, since the worker holds the lock across both.
         */
        void setIgnoreWait(boolean _ignoreWait)
        {
            synchronized(T_LOCK)
            {
                ignoreWait = _ignoreWait;
            }
        }
    }
    private static class ThreadLock{}
}
