/*
 * Callback receiving the tree and its selected paths as domain objects.
 */
package com.caltelix.common.styled.tree;

public interface TreeSelectionChangedListener {
  void selectionChanged( StyledAbstractTree tree, Object[][] domain );
}
