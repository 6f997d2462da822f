/*
 * Runs a subclass's work(Object) as one tracked call, bracketing it with STATE events sent through
 * a PropertyChangeSupport to registered listeners: WORK_BEGIN first, then WORK_END or WORK_ERROR.
 * Before the work, call checks the SessionHandler. When the handler supplies a lock object, work
 * runs inside synchronized on it, so services sharing that handler never work at the same time.
 * The parameter and result are held in fields for work to read, and subclasses report progress
 * through fireProgress. A SessionHandler must be set before call, because the no-argument
 * constructor leaves it null.
 */
package com.zenriro.logiweb.api_internal.main;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public abstract class Service  extends DfltCallable {
  private SessionHandler itsSessionHandler;
  private PropertyChangeSupport itsSupport;
  private Object itsResult;
  private String itsDescription;
  private Object itsState;
  private int itsProgress;

  public static final String STATE = "STATE";
  public static final String PROGRESS = "PROGRESS";
  public static final String WORK_BEGIN = "WORK_BEGIN";
  public static final String WORK_END = "WORK_END";
  public static final String WORK_ERROR = "WORK_ERROR";
  private Object parameter;

  public Service() {
    this(null);
  }
  public Service(SessionHandler theSession) {
    setSessionHandler(theSession);
    setPropertyChangeSupport(new PropertyChangeSupport(this));
  }

  public final Object call(Object theParam) throws CallException {
    // validate may re-authenticate with cached credentials or fire an AUTH REQUEST event; call
    // goes on to work whichever happens.
    itsSessionHandler.validate();

    Object aBlock = itsSessionHandler.getLock();
    try {
      //setting result to the param object so the
      //work() method may read it via getResult()
      itsResult = theParam;
      setParameter(theParam);
      fireState(WORK_BEGIN);
      if (aBlock != null) {
        // Only work runs under the lock; the state events fire outside it.
        synchronized (aBlock) {
          itsResult = work(theParam);
        }
      }
      else {
        itsResult = work(theParam);
      }
      fireState(WORK_END);
    }
    catch (CallException e) {
      fireState(WORK_ERROR);
      // The parameter is cleared on each exit path, here before rethrowing, so getParameter
      // returns null outside a call.
      setParameter(null);
      throw e;
    }
    catch (RuntimeException e) {
      fireState(WORK_ERROR);
      setParameter(null);
      throw e;
    }
    setParameter(null);

    return itsResult;
  }
  protected void setResult(Object theResult) {
    itsResult = theResult;
  }
  public Object getResult() {
    return itsResult;
  }
  /**
   * Implementation of service business logic
   * to be called from call()
   */
  protected abstract Object work(Object theParam) throws CallException;

  public void setSessionHandler(SessionHandler session) {
    itsSessionHandler = session;
  }
  public SessionHandler getSessionHandler() {
    return itsSessionHandler;
  }

  public void addPropertyChangedListener(PropertyChangeListener listener) {
    itsSupport.addPropertyChangeListener(listener);
  }
  public void removePropertyChangedListener(PropertyChangeListener listener) {
    itsSupport.removePropertyChangeListener(listener);
  }
  public void setDescription(String description) {
    itsDescription = description;
  }
  public String getDescription() {
    return itsDescription;
  }
  /**
   * PropertyChangeSupport sends no event when old and new values are equal, so reporting 50 twice
   * in a row notifies listeners once. fireState behaves the same way.
   */
  protected void fireProgress(int progressInPercent) {
    int old = itsProgress;
    itsProgress = progressInPercent;
    itsSupport.firePropertyChange(PROGRESS, new Integer(old), new Integer(itsProgress));
  }
  protected void fireState(Object state) {
    Object old = itsState;
    itsState = state;
    itsSupport.firePropertyChange(STATE, old, itsState);
  }
  protected void setParameter(Object parameter) {
    this.parameter = parameter;
  }
  protected Object getParameter() {
    return parameter;
  }
  /**
   * Replacing the support drops any listeners added to the previous one.
   */
  public void setPropertyChangeSupport(PropertyChangeSupport support) {
    itsSupport = support;
  }
}
