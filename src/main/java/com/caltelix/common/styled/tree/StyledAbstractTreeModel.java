/*
 * A DefaultTreeModel whose subclasses supply the children of a domain object on demand through
 * expand, with a refresh flag passed through. The model asks nodes whether they allow children, so
 * a node counts as a leaf according to DomainTreeNode.isChildrenAllowed rather than its child
 * count. The expandAll overloads flatten an object and its descendants into one array in
 * depth-first pre-order, optionally filtering leaf objects with a JavaFX Callback.
 */
package com.caltelix.common.styled.tree;

import java.util.ArrayList;

import javafx.util.Callback;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public abstract class StyledAbstractTreeModel extends DefaultTreeModel {
  /**
   * Pairs a domain object with whether it may have children; expandAll recurses into the objects
   * that may.
   */
  public static class DomainTreeNode {
    private final Object  domainObject;
    private final boolean isChildrenAllowed;

    public DomainTreeNode( Object domainObject, boolean isChildrenAllowed ) {
      this.domainObject = domainObject;
      this.isChildrenAllowed = isChildrenAllowed;
    }

    public Object getObject() {
      return( domainObject );
    }

    public boolean isChildrenAllowed() {
      return( isChildrenAllowed );
    }
  }

  public StyledAbstractTreeModel( Object rootObject ) {
    super( new DefaultMutableTreeNode( rootObject, true ) );

    // With this set, a node that allows children but has none yet still shows as expandable.
    this.setAsksAllowsChildren( true );
  }

  public abstract DomainTreeNode[] expand( Object domainObject, boolean refresh );

  public DomainTreeNode[] expand( Object domainObject ) {
    return( expand( domainObject, false ) );
  }

  public Object[] expandAll( Object domainObject ) {
    return( expandAll( domainObject, false ) );
  }

  public Object[] expandAll( Object domainObject, Callback<Object, Boolean> filter ) {
    return( expandAll( domainObject, filter, false ) );
  }

  public Object[] expandAll( Object domainObject, boolean refresh ) {
    return( expandAll( domainObject, (Callback<Object, Boolean>)null, refresh ) );
  }

  public Object[] expandAll( Object domainObject, Callback<Object, Boolean> filter, boolean refresh ) {
    ArrayList<Object> all = new ArrayList<Object>();

    expandAll( domainObject, filter, refresh, all );

    return( all.toArray() );
  }

  /**
   * Collects the object and, recursively, all descendants; leaf nodes are only
   * added if they pass the filter.
   */
  protected void expandAll( Object domainObject, Callback<Object, Boolean> filter, boolean refresh, ArrayList<Object> all ) {
    // Example: A has children B (allows children) and leaf c, and B has leaf d; with no filter the
    // result is [A, B, d, c]. Objects that allow children are always added, whatever the filter,
    // and a null expand result adds only the object itself.
    all.add( domainObject );
    DomainTreeNode[] expanded = expand( domainObject, refresh );

    if( expanded != null ) {
      for( DomainTreeNode node : expanded ) {
        if( node.isChildrenAllowed ) {
          expandAll( node.getObject(), filter, refresh, all );
        } else if( filter == null || filter.call( node.getObject() ) ) {
          all.add( node.getObject() );
        }
      }//for
    }//if
  }
}
