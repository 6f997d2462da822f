/*
 * Shows an undecorated dialog with a label and a progress bar while other code works. The
 * constructor builds the content, queues packing and centering on the event thread, and starts a
 * thread that runs this object. run shows the dialog through invokeAndWait and disposes it once
 * that call returns. The done and opening flags, guarded by the dialog's monitor, let close either
 * stop the showing or wait for it to happen.
 */
package com.zenriro.common.swing;

import com.caltelix.common.styled.StyledBackgroundPanel;
import com.caltelix.common.styled.StyledConstants;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class LoadingDialog
    implements Runnable
{
    private static final Logger
        logger = Logger.getLogger( LoadingDialog.class );

    private final TDialog   dialog;
    /**
     * Assigned in initDialog during construction. It is volatile because progress updates may come
     * from other threads.
     */
    private volatile JProgressBar
            progressBar;

    /**
     * Both flags are read and written only while holding the dialog's monitor.
     */
    private boolean         opening = false;
    private boolean         done = false;


    public LoadingDialog( final Component parent )
    {
        dialog = Utilities.createTDialog(
            Utilities.getTopLevelComponent( Utilities.findFrame( parent ) ),
            "loadingData", true );
        dialog.setResizable( false );
        dialog.setUndecorated( true );

        final JPanel p = new StyledBackgroundPanel( null,
            BorderFactory.createLineBorder(
                StyledConstants.MAN_DIALOG_BORDER_COLOR ) );

        final Layouter l = new Layouter( p );
        initDialog( l );

        dialog.getRootPane().setOpaque( false );
        dialog.getContentPane().setLayout( new BorderLayout() );
        dialog.getContentPane().add( p, BorderLayout.CENTER );

        try
        {
            // Packing and centering run later on the event thread. Any failure to queue them is
            // ignored.
            SwingUtilities.invokeLater(
                new Runnable()
                {
                    public void run()
                    {
                        dialog.pack();
                        Utilities.center( dialog );
                    }
                }
            );
        }
        catch ( Throwable e )
        {
        }

        // The constructor returns before the dialog is visible. Showing happens asynchronously
        // through run.
        new Thread( this ).start();
    }

    public void setMaximum( int value )
    {
        // Clearing the blank placeholder string makes the bar paint its default percentage text
        // once it leaves indeterminate mode.
        progressBar.setString( null );
        progressBar.setStringPainted( true );
        progressBar.setIndeterminate( false );
        progressBar.setMaximum( value );
    }

    public void setValue( int value )
    {
        progressBar.setValue( value );
    }

    public void incrementValue()
    {
        // Steps up from the current value. The bar's model keeps the value within its range.
        progressBar.setValue( progressBar.getValue() + 1 );
    }

    /**
     * Subclasses overriding this must assign progressBar, because the progress methods dereference
     * it.
     */
    protected void initDialog( Layouter l )
    {
        l.setInsets( 30, 100, 50, 100 );
        TMultiLineLabel text = new TMultiLineLabel( "loadingData" );
        text.setFont( StyledConstants.MAN_REGULAR_FONT_BOLD );
        l.add( text );
        l.newLine();
        l.setInsets( 0, 50, 50, 50 );
        progressBar = new JProgressBar();
        progressBar.setIndeterminate( true );
        progressBar.setStringPainted( true );
        progressBar.setString( " " );
        l.add( progressBar );
    }

    /**
     * Returns false if the dialog is already closed. If showing has begun, it polls every 500 ms
     * until the dialog reports visible, so the hide cannot come before the show. If close runs
     * before the show, setting done makes the event-thread task skip setVisible.
     */
    public boolean close()
    {
        synchronized ( dialog )
        {
            if ( done )
                return false;
            if ( opening )
                while ( ! dialog.isVisible() )
                    try { Thread.sleep( 500 ); } catch ( InterruptedException e ) {}
            dialog.setVisible( false );
            done = true;
            return true;
        }
    }

    public void run()
    {
        logger.debug( "opening loading dialog" );

        try
        {
            SwingUtilities.invokeAndWait(
                new Runnable()
                {
                    public void run()
                    {
                        synchronized ( dialog )
                        {
                            // Checking done under the lock lets an earlier close cancel the
                            // showing.
                            if ( done ) return;
                            opening = true;
                        }
                        // Called outside the lock so that close can take the monitor while this
                        // call is in progress.
                        dialog.setVisible( true );
                    }
                }
            );
        }
        catch ( Throwable e )
        {}

        // Runs once invokeAndWait returns or throws.
        dialog.dispose();

        logger.debug( "loading dialog closed." );
    }
}
