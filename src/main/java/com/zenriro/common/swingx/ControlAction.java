/*
 * Swing action that turns a button or menu press into a ControlEvent carrying its command string.
 * The command is stored as the action's NAME. When the command has text before a trailing
 * "Action", that text, or altKey, becomes a "key" value used to look up icons in a resource
 * bundle. actionPerformed fires the event to the ControlEventSource, but only while the action is
 * enabled.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.Translatable;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlEventSource;
import com.zenriro.common.swingx.event.ControlVetoException;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class  ControlAction extends AbstractAction
                          implements Translatable
{
  /**
   * Receiver of the ControlEvent fired by actionPerformed; it must be set before an enabled action
   * is performed.
   */
  private ControlEventSource controlEventSource;

  public ControlAction()
  {
    this( null,null,null,null );
  }

  public ControlAction( String command )
  {
    this( command,null,null, null );
  }

  public ControlAction( ControlEventSource controlEventSource )
  {
    this( null,null,null,controlEventSource );
  }

  public ControlAction( String command, ControlEventSource controlEventSource )
  {
    this( command,null, null, controlEventSource );
  }

  public ControlAction( String command,ResourceBundle res)
  {
    this( command,null,res, null );
  }

  public ControlAction( String command,String altKey,ResourceBundle res)
  {
    this( command,altKey,res,null );
  }

  public ControlAction( String command,ResourceBundle res,ControlEventSource controlEventSource)
  {
    this( command,null,res,controlEventSource );
  }

  public ControlAction( String command,String altKey,ResourceBundle res,ControlEventSource controlEventSource)
  { super( command );

    setControlEventSource(controlEventSource);

    // Example: "okAction" gives index 2 and key "ok"; "Action" alone gives index 0 and a command
    // without it gives -1, and neither gets a key or icons, even when altKey is given.
    int index =command !=null ? command.lastIndexOf("Action") : -1;

    if( index>0 ) {
      String key =altKey !=null ? altKey : new String(command.substring(0,index));
      Icon icon;

      putValue("key",key);

      // Without a bundle, the one from Resource.get() is used.
      if( res ==null )
       { res =Resource.get();
       }

      // A small icon is preferred, with the regular icon as fallback; the disabled icon is only
      // looked up in its small form.
      if(( icon =SwingBuilder.getSmallIcon(key,res))==null )
       { icon =SwingBuilder.getIcon(key,res);
       }

      if( icon !=null )
       { putValue("Image",icon);
       }

      if(( icon =SwingBuilder.getSmallDisabledIcon(key,res))!=null )
       { putValue("DisabledImage",icon);
       }
      }
  }

    public void actionPerformed(ActionEvent evt)
    {
        // Disabled actions fire nothing; a veto from a listener is printed and not rethrown.
        if (isEnabled()) {
            try {
                controlEventSource.fire(new ControlEvent(this, getControlEventSource(), getCommand()));
            } catch (
                    ControlVetoException exc)
            {
                exc.printStackTrace();
            }
        }
    }

    /**
     * The command lives in Action.NAME, so changing it also changes the name Swing shows for the
     * action.
     */
    public void setCommand( String command)
  { putValue(Action.NAME,command);
  }

  public String getCommand()
  { return (String)getValue(Action.NAME);
  }

  public void setControlEventSource(ControlEventSource _controlEventSource)
  {
    controlEventSource = _controlEventSource;
  }

  public ControlEventSource getControlEventSource()
  {
    return controlEventSource;
  }
}
