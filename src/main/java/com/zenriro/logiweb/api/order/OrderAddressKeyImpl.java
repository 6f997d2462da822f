/*
 * Holds the identity of an order address as three indexed properties on a GenericParameter: Id in
 * slot 0, OrderId in slot 1 and ModificationState in slot 2. The getters and setters read and
 * write those slots by index. checkNames confirms that each name still sits at the index the
 * accessors assume. equals compares the identity slots and ignores the modification state.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

//################################################################################
// Class       : OrderAddressKeyImpl
// Parent      : GenericParameter
class OrderAddressKeyImpl extends GenericParameter implements OrderAddressKey, Cloneable
{
    OrderAddressKeyImpl()
    {
        // Declares three slots. Every index used below must stay under this count and match the
        // order of the property calls that follow.
        super("OrderAddressKey", 3);
        setIntegerProperty( 0, "Id", null);
        setIntegerProperty( 1, "OrderId", null);
        setStringProperty ( 2, "ModificationState", null);
    }
    
    public int getId()
    {
        // Unboxes the slot, so an Id that was never set (null) throws NullPointerException; call
        // getIdObj when the value may be absent.
        return ((Integer) getPropertyValue(0)).intValue();
    }
    
    public Integer getIdObj()
    {
        return (Integer) getPropertyValue(0);
    }
    
    public int getOrderId()
    {
        // Unboxes like getId, so a null OrderId throws NullPointerException.
        return ((Integer) getPropertyValue(1)).intValue();
    }
    
    public Integer getOrderIdObj()
    {
        return (Integer) getPropertyValue(1);
    }
    
    public String getModificationState()
    {
        return (String) getPropertyValue(2);
    }
    
    public void setId(Integer Id)
    {
        changeProperty(0, Id);
    }
    public void setId(int Id)
    {
        changeProperty(0, new Integer(Id));
    }
    public void setOrderId(Integer OrderId)
    {
        changeProperty(1, OrderId);
    }
    public void setOrderId(int OrderId)
    {
        changeProperty(1, new Integer(OrderId));
    }
    public void setModificationState(String ModificationState)
    {
        changeProperty(2, ModificationState);
    }
    
    protected boolean checkNames()
    {
        // Checks each slot name in index order and returns false at the first mismatch, because
        // every accessor here addresses its property by a fixed index.
        if (getPropertyName(0).equals("Id") == false) {
            return false;
        }
        if (getPropertyName(1).equals("OrderId") == false) {
            return false;
        }
        if (getPropertyName(2).equals("ModificationState") == false) {
            return false;
        }
        return true;
    }
    
    // Compares all properties except the modification state.
    public boolean equals(Object obj)
    {
        if (!(obj instanceof OrderAddressKeyImpl)) {
            return false;
        }
        GenericParameter param = (GenericParameter) obj;
        if (param.getCount() != getCount()) {
            return false;
        }
        // Walks the slots by index and also requires the names to match, so two keys compare equal
        // only when every slot lines up. For example, Id=5 and OrderId=7 with differing states
        // still compare equal because slot 2 is skipped.
        for (int i = 0; i < getCount(); i++) {
            if (getPropertyName(i).equals("ModificationState")) {
                continue;
            }
            if (!param.getPropertyName(i).equals(getPropertyName(i))) {
                return false;
            }
            Object obj1 = param.getPropertyValue(i);
            Object obj2 = getPropertyValue(i);
            if (obj1 == null) {
                if (obj2 != null) {
                    return false;
                }
            }
            else if (!obj1.equals(obj2)) {
                return false;
            }
        }
        return true;
    }
    
    public Object clone() throws CloneNotSupportedException
    {
        return new OrderAddressKeyImpl();
    }
    
    public String toString()
    {
        // Boolean.getBoolean is true only when the system property holds the text true, ignoring
        // case. With the dump on, getId and getOrderId unbox, so a null Id or OrderId throws here.
        if (Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            return "/Id=" + getId() + 
            "/OrderId=" + getOrderId() + 
            "/ModificationState=" + getModificationState();
        }
        return super.toString();
    }
    
}
