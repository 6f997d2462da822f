/*
 * Stands in as a command listener for a chooser dialog. It rewires the dialog's control before
 * each request and then delegates to the dialog. The constructor makes sure the control has an
 * "okAction" ParameterControlAction. On each commandRequest, the applier becomes the okAction
 * listener and the context is passed to the chooser. The ok action is then reset to the single
 * flag with no parameter. The chooser's own result is returned. Applier, single and context are
 * held as plain fields, reachable by the APPLIER, SINGLE and CONTEXT keys through getValue and
 * putValue.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.DefaultPropertied;
import com.zenriro.common.util.Propertied;

import java.awt.Component;
import java.io.Serializable;
import java.util.TooManyListenersException;

public class ChooseOpener implements VetoableControlListener,Propertied,Serializable
 {
  /**
   * Keys accepted by getValue and putValue; any other key reads as null and is ignored on write.
   */
  public static final String APPLIER ="APPLIER";
  public static final String SINGLE  ="SINGLE";
  public static final String CONTEXT ="CONTEXT";

  private VCLShSDialog chooser;
  private ParameterControlAction okAction;
  private VetoableControlListener applier =null;
  /**
   * Starts in single-parameter mode; the constructor supplies a fresh DefaultPropertied as the
   * context.
   */
  private Boolean single =Boolean.TRUE;
  private Propertied context;

  public ChooseOpener (VCLShSDialog _chooser )
   { JControl control;

     chooser  =_chooser;
     control  =chooser.getControl();
     // Reuses the control's existing okAction; the cast throws ClassCastException if an action of
     // another type is registered, and when none exists a new ParameterControlAction is created
     // and registered.
     okAction =(ParameterControlAction)control.getAction("okAction");

     if( okAction ==null )
      { control.putAction(okAction =new ParameterControlAction("okAction",control));
      }

     context =new DefaultPropertied();
   }

  //-------------------------------------------------
  // implements: VetoableControlListener
  //-------------------------------------------------
  public Object commandRequest(ControlEvent evt) throws ControlVetoException
   { JControl control =chooser.getControl();
     Object res;

     // The okAction listener is removed before the applier, if any, is added; a
     // TooManyListenersException from the add is only printed and the request continues.
     control.setWindowResizable(true);
     control.removeVetoableControlListener("okAction");

     VetoableControlListener applier =getApplier();

     if( applier !=null )
      { try
         { control.addVetoableControlListener("okAction",applier);
         }
        catch( TooManyListenersException exc )
         { exc.printStackTrace();
         }
      }

     // The chooser gets the context under CONTEXT, and the ok action is reset to the single flag
     // with no parameter before the control is deconnected and reconnected to itself.
     chooser.putValue(CONTEXT,context);
     okAction.setSingleParameter(single);
     okAction.setParameter(null);
     control.deconnect (control);
     control.connect   (control);

     // the result is the value of the chooser dialog itself
     res = chooser.commandRequest(evt);

     return res;
   }

  /**
   * key must not be null, since it is compared with equals.
   */
  public Object getValue(String key)
   { if( key.equals(APPLIER))
      { return getApplier ();
      }
     else if( key.equals(SINGLE ))
      { return getSingle ();
      }
     else if( key.equals(CONTEXT ))
      { return getContext ();
      }
     else
      { return null;
      }
   }

  /**
   * Values are cast to the property's type, so a value of the wrong type for a known key throws
   * ClassCastException.
   */
  public void putValue(String key,Object value)
   {
      if( key.equals(APPLIER))
      { setApplier((VetoableControlListener)value);
      }
     else if( key.equals(SINGLE ))
      { setSingle((Boolean)value);
      }
     else if( key.equals(CONTEXT ))
      { setContext((Propertied)value);
   }
   }

  public void setParent(Component parent)
   { chooser.setParent(parent);
   }

  //-------------------------------------------------
  // properties: applier
  //-------------------------------------------------
  public void setApplier(VetoableControlListener newApplier)
   { applier =newApplier;
   }

  public VetoableControlListener getApplier()
   { return applier;
   }

  //-------------------------------------------------
  // properties: single
  //-------------------------------------------------
  public void setSingle(Boolean newSingle)
   { single =newSingle;
   }

  public Boolean getSingle()
   { return single;
   }

  //-------------------------------------------------
  // properties: context
  //-------------------------------------------------
  public void setContext(Propertied newContext)
   { context =newContext;
   }

  public Propertied getContext()
   { return context;
   }
 }
