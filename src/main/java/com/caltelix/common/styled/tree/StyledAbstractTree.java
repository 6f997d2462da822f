/*
 * A lazily filled JTree over domain objects supplied by a StyledAbstractTreeModel subclass. A
 * node's children are fetched from the model the first time it is expanded, through the expansion
 * listener, and are kept only if they pass the search filter, whose per-object results are cached
 * until the search string changes. Search matching runs against the renderer's customized text, so
 * what matches is what is displayed. Selection changes clear the domain-filter cache and, outside
 * search mode, notify registered listeners with each selected path given as domain objects.
 * Expanding everything and selecting by name are queued on the event thread and show a wait cursor
 * and glass pane when a glass pane is found.
 */
package com.caltelix.common.styled.tree;

import com.zenriro.common.swing.Utilities;
import com.caltelix.common.styled.StyledConstants;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.AbstractLayoutCache;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public abstract class StyledAbstractTree extends JTree {
  /**
   * Filters created on first request by createDomainFilter, keyed by the requested filter class.
   */
  private final Map<Object, Object> domainFilters = new HashMap<Object, Object>();
  /**
   * Whether a domain object passes the current search; emptied whenever the search string changes.
   */
  private final Map<Object, Boolean> filterBySearchCache = new HashMap<Object, Boolean>();
  /**
   * True while expandAll runs in search mode; selection events during that time do not reach the
   * listeners.
   */
  private boolean inSearchMode = false;
  /**
   * Kept lower-cased; null or empty means no filtering.
   */
  private String searchString = null;
  private final List< TreeSelectionChangedListener > selectionChangedListener = new ArrayList< TreeSelectionChangedListener >();

  public StyledAbstractTree() {
    initComponents();
  }

  public void addSelectionChangedListener( TreeSelectionChangedListener listener ) {
    selectionChangedListener.add( listener );
  }

  protected String convertDomainObjectToText( Object object ) {
    return( object != null ? object.toString() : "" );
  }

  protected abstract StyledTreeCellRenderer createCellRenderer();

  protected Object createDomainFilter( Object filterClass ) {
    return( null );
  }

  protected abstract StyledAbstractTreeModel createModel();

  /**
   * Alle Knoten der Liste expandieren.
   */
  public void expandAll( final boolean inSearchMode ) {
	  // Queued on the event thread, so the expansion runs after the current event finishes.
	  SwingUtilities.invokeLater(new Runnable() {
	     public void run() {
	    	 final Component gp = Utilities.findGlassPane(StyledAbstractTree.this);
	    	 final Window w = SwingUtilities.windowForComponent(StyledAbstractTree.this);
			
	    	 try {
	    		// The window is used only when a glass pane was found; sync flushes the repaint so
	    		// the wait state shows before the long loop.
	    		if( gp != null ) {
	    			w.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
	    			gp.setVisible(true);
	            	w.repaint();
	            	w.getToolkit().sync();
	    		}
			    StyledAbstractTree.this.inSearchMode = inSearchMode;

			    // getRowCount is re-read on each pass, so rows that appear when earlier rows
			    // expand are visited too. fireTreeExpanded reaches onExpand, which loads the
			    // node's children.
			    for( int row = 0; row < getRowCount(); row++ ) {
			      TreePath path = getPathForRow( row );
			      expandPath( path );
			      fireTreeExpanded( path );
			    }

			    // The selection is cleared while listeners are still suppressed, then row 0 is
			    // selected after the flag drops, so listeners hear only the final selection.
			    setSelectionPath( null );
			    StyledAbstractTree.this.inSearchMode = false;
			    setSelectionRow( 0 );
	    	 } finally {
	    		// Reset again here so the flag cannot stay set if expansion throws.
	    		StyledAbstractTree.this.inSearchMode = false;
				if( gp != null ) {
					w.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
			    	gp.setVisible(false);
			    	w.repaint();
			    	w.getToolkit().sync();
				}
	    	 }
	     }
	    });
  }

  private void expandNode( DefaultMutableTreeNode node ) {
    // Nodes that already have children are left alone, so the model is asked only for nodes not
    // yet loaded.
    if( node.getChildCount() == 0 ) {
      StyledAbstractTreeModel model = (StyledAbstractTreeModel )getModel();
      StyledAbstractTreeModel.DomainTreeNode[] dtns = model.expand( node.getUserObject() );

      for( StyledAbstractTreeModel.DomainTreeNode dtn : dtns ) {
        if( filterBySearch( dtn.getObject() ) ) {
          node.add( new DefaultMutableTreeNode( dtn.getObject(), dtn.isChildrenAllowed() ) );
        }
      }

      // A non-root node whose children were all filtered out becomes a leaf, because the model
      // asks nodes whether they allow children; the root stays expandable even when empty.
      node.setAllowsChildren( node.equals( getModel().getRoot() ) || node.getChildCount() != 0 );
      model.nodeStructureChanged( node );
    }
  }

  /**
   * Erste Ebene der Liste expandieren.
   */
  public void expandRoot() {
	  SwingUtilities.invokeLater(new Runnable() {
	     public void run() {
	    	TreePath path = new TreePath( getModel().getRoot() );
			StyledAbstractTree.this.expandPath( path );
			StyledAbstractTree.this.fireTreeExpanded( path );
	     }
	    });
  }

  /**
   * Returns true when no search is active. Otherwise an object passes if its own text, or that of
   * anything in the model's expandAll list (the object itself and its descendants), matches.
   * Matching descendants are cached as passing too, so they survive when their own parents load
   * later. Example: searching "ab" with X → Y → "Tab": checking X caches X and "Tab" as true; Y is
   * decided later on its own descendants.
   */
  private boolean filterBySearch( Object domainObject ) {
    if( searchString == null || searchString.length() == 0 ) {
      return( true );
    }//if

    if( !filterBySearchCache.containsKey( domainObject ) ) {
      boolean nodeMatched = matchSearchString( domainObject );

      filterBySearchCache.put( domainObject, nodeMatched );

      Object[] children = ((StyledAbstractTreeModel )getModel()).expandAll( domainObject );

      if( children != null ) {
        for( Object child : children ) { 
          if( nodeMatched || matchSearchString( child ) ) {
            filterBySearchCache.put( domainObject, true );
            filterBySearchCache.put( child, true );
          }
        }//for
      }//if
    }//if

    return( filterBySearchCache.get( domainObject ) );
  }

  /**
   * The default createDomainFilter returns null, and a null result is requested again on every
   * call rather than being kept.
   */
  public Object getDomainFilter( Object filterClass ) {
    if( domainFilters.get( filterClass ) == null ) {
      domainFilters.put( filterClass, createDomainFilter( filterClass ) );
    }

    return( domainFilters.get( filterClass ) );
  }

  /**
   * Returns null when nothing is selected; otherwise one array per selected path, ordered from the
   * selected node's object up to the root's.
   */
  public Object[][] getDomainSelection() {
    Object[][] domainPaths = null;

    TreePath[] paths = getSelectionPaths();

    if( paths != null ) {
      domainPaths = new Object[ paths.length ][];

      for( int i = 0; i < paths.length; i++ ) {
        ArrayList< Object > list = new ArrayList< Object >();
        DefaultMutableTreeNode node = (DefaultMutableTreeNode )paths[ i ].getLastPathComponent();

        do {
          list.add( node.getUserObject() );
          node = (DefaultMutableTreeNode )node.getParent();
        } while( node != null );

        domainPaths[ i ] = list.toArray();
      }
    }

    return( domainPaths );
  }

  @Override
  public Dimension getPreferredScrollableViewportSize() {
    Dimension dim = super.getPreferredScrollableViewportSize();

    // Height fits all current rows plus 30 pixels; for example 10 rows of 19 pixels give 220.
    dim.height = getRowHeight() * getRowCount() + 30;

    return( dim );
  }

  private void initComponents() {
    // 19 pixels matches the renderer's layout, whose text baseline sits 5 pixels above the bottom
    // of the row.
    setRowHeight( 19 );

    addTreeSelectionListener( new TreeSelectionListener() {
      public void valueChanged( TreeSelectionEvent evt ) {
        // Cached filters are dropped on every selection change, so getDomainFilter rebuilds them
        // for the new selection.
        domainFilters.clear();

        if( !inSearchMode ) {
          Object[][] domainPaths = getDomainSelection();

          for( TreeSelectionChangedListener l : selectionChangedListener ) {
            l.selectionChanged( StyledAbstractTree.this, domainPaths );
          }
        }
      }
    } );

    addTreeExpansionListener( new TreeExpansionListener() {
      public void treeExpanded( TreeExpansionEvent event ) {
        onExpand( event );
      }

      public void treeCollapsed( TreeExpansionEvent event ) {
      }
    } );

    // A single click toggles expansion. The subclass renderer installed here is later cast to
    // StyledTreeCellRenderer by matchSearchString.
    setToggleClickCount( 1 );
    setCellRenderer( createCellRenderer() );
  }

  /**
   * Runs the shared renderer's setText and customize to get the text a node would display, then
   * checks whether its lower-cased form contains the lower-cased search string. This changes the
   * renderer's state, which the next getTreeCellRendererComponent call sets again.
   */
  private boolean matchSearchString( Object domainObject ) {
    StyledTreeCellRenderer cellRenderer = ((StyledTreeCellRenderer )getCellRenderer());
    cellRenderer.setText( domainObject.toString() );
    cellRenderer.customize( domainObject );
    return( cellRenderer.getText().toLowerCase().contains( searchString ) );
  }

  private void onExpand( TreeExpansionEvent event ) {
    setCursor( StyledConstants.CURSOR_WAIT );

    if( event.getPath() != null ) {
      expandNode( (DefaultMutableTreeNode )event.getPath().getLastPathComponent() );
    }

    // Selects the expanded path; while in search mode this selection does not reach the listeners.
    this.setSelectionPath( event.getPath() );
    setCursor( StyledConstants.CURSOR_DEFAULT );

    // Revalidates so that the preferred viewport size, which depends on the row count, is
    // recomputed after new rows appear.
    revalidate();
  }

  @Override
  protected void paintComponent( Graphics g ) {
    super.paintComponent( g );

    Graphics2D g2 = (Graphics2D )g;

    // Draws a 30%-opaque blue bar across the full width over each selected, visible row, restoring
    // the composite after each bar.
    TreePath[] selectedRows = getSelectionPaths();

    if( selectedRows != null ) {
      for( TreePath selectedRow : selectedRows ) {
        int row = getRowForPath( selectedRow );

        if( row >= 0 && isVisible( getPathForRow( row ) ) ) {
          Rectangle bounds = getRowBounds( row );
          Composite c = g2.getComposite();

          g2.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 0.3f ) );
          g2.setPaint( new Color( 75, 150, 210 ) );
          g2.fillRect( 1, bounds.y + 1, getWidth(), bounds.height - 1 );
          g2.setComposite( c );
        }
      }
    }
  }

  public void removeSelectionChangedListener( TreeSelectionChangedListener listener ) {
    selectionChangedListener.remove( listener );
  }

  /**
   * Installs a fresh model with a new root, then queues the root expansion.
   */
  public void reset() {
    setModel( createModel() );
    expandRoot();
  }

  /**
   * Converts the object through convertDomainObjectToText; a null object becomes "", which matches
   * the first row.
   */
  public void setDomainSelection( Object name ) {
    setDomainSelectionByName( convertDomainObjectToText( name ) );
  }

  public void setDomainSelectionByName( final String prefix ) {
	  SwingUtilities.invokeLater(new Runnable() {
	     public void run() {
	    	 final Component gp = Utilities.findGlassPane(StyledAbstractTree.this);
	    	 final Window w = SwingUtilities.windowForComponent(StyledAbstractTree.this);
			
	    	 try {
	    		if( gp != null ) {
	    			w.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
	    			 gp.setVisible(true);
	            	w.repaint();
	            	w.getToolkit().sync();
	    		}
	            TreePath pathFound = null;
	            // Both the prefix and each row's text are upper-cased, so the match ignores case.
	            String prefixIgnoreCase = prefix.toUpperCase();
	            System.out.println( "setDomainSelectionByName: prefix: " +  prefix + " prefixIgnoreCase: " + prefixIgnoreCase );

	            // Walks visible rows from the top. Each row before the match is loaded and
	            // expanded, which adds rows below it, so the search descends depth-first. The
	            // first row whose text starts with the prefix is expanded and selected; if none
	            // matches, pathFound stays null and the selection is cleared.
	            for( int row = 0; row < getRowCount(); row++ ) {
	              TreePath path = getPathForRow( row );
	              String   text = convertDomainObjectToText( ((DefaultMutableTreeNode )path.getLastPathComponent()).getUserObject() );
	              if( text.toUpperCase().startsWith( prefixIgnoreCase ) ) {
	                pathFound = path;

	                expandRow( row );
	                break;
	              }//if

	              expandNode( (DefaultMutableTreeNode )path.getLastPathComponent() );
	              expandRow( row );
	            }//for

	            System.out.println( "setDomainSelectionByName: pathFound: " +  pathFound );
	            setSelectionPath( pathFound );
	    	 } finally {
	    		if( gp != null ) {
	    			w.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
	    			gp.setVisible(false);
	            	w.repaint();
	            	w.getToolkit().sync();
	    		}
	    	 }
	     }
	    });
  }

  /**
   * Acts only when the search changes, ignoring case; going from a value to null counts as a
   * change to "". The root's children are dropped so they reload through the filter: a non-empty
   * search expands everything in search mode, and an empty one reloads only the first level.
   */
  public void setFilterBySearchString( String _searchString ) {
    if( ( searchString == null && _searchString != null ) || ( searchString != null && !searchString.equalsIgnoreCase( _searchString ) ) ) {
      filterBySearchCache.clear();

      searchString = _searchString != null ? _searchString.toLowerCase() : "";
      ((DefaultMutableTreeNode )getModel().getRoot()).removeAllChildren();

      if(searchString.length() > 0) {
        expandAll( true );
      } else {
        expandRoot();
      }
    }
  }

  @Override
  public void updateUI() {
    super.updateUI();

    // Replaces the UI with a BasicTreeUI that widens each node by 19 pixels for the renderer's
    // text offset, shows no expand or collapse handles, and draws connecting lines as solid lines.
    this.setUI( new BasicTreeUI() {
      protected AbstractLayoutCache.NodeDimensions createNodeDimensions() {
        return( new BasicTreeUI.NodeDimensionsHandler() {
          public Rectangle getNodeDimensions( Object value, int row, int depth, boolean expanded, Rectangle size ) {
            Rectangle dimensions = super.getNodeDimensions( value, row, depth, expanded, size );
            dimensions.width += 19;
            return( dimensions );
          }
        } );
      }

      public Icon getExpandedIcon() {
        return( null );
      }

      public Icon getCollapsedIcon() {
        return( null );
      }

      protected void paintVerticalLine( Graphics g, JComponent c, int x, int top, int bottom ) {
        g.drawLine( x, top, x, bottom );
      }

      protected void paintHorizontalLine( Graphics g, JComponent c, int y, int left, int right ) {
        g.drawLine( left, y, right, y );
      }
    } );
  }
}
