package com.caltelix.common.styled.tree;

/**
 * Interface to get access to the component
 */
public interface ITree {

    /**
     * Returns the component
     * @return the tree component as {@link StyledAbstractTree StyledAbstractTree}
     */
    public StyledAbstractTree getTree();
}
