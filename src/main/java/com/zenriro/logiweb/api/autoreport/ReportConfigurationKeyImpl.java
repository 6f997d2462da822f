package com.zenriro.logiweb.api.autoreport;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class ReportConfigurationKeyImpl extends GenericParameter implements ReportConfigurationKey, Cloneable
{
    ReportConfigurationKeyImpl()
    {
        super("ReportConfigurationKey", 2);
        setIntegerProperty(0, "Id", null);  
        setStringProperty(1, "ModificationState", null);
    }

    /** Internal ID used to identify the object. */
    public int getId()
    {
        // Throws NullPointerException while Id is unset, since the slot starts as null. getIdObj
        // returns that null instead.
        return ((Integer)getPropertyValue(0)).intValue();
    }

    /** Internal ID used to identify the object. */
    public Integer getIdObj()
    {
        return (Integer)getPropertyValue(0);
    }

    /** This attribute is only required if a modifying operation is executed.
        It must be identical to the attribute value returned by a previous read
        operation to ensure that the modifying operation is executed on the same
        state. */
    public String getModificationState()
    {
        return (String)getPropertyValue(1);
    }
    
    /** Internal ID used to identify the object. */
    public void setId(Integer id)
    {
        changeProperty(0, id);
    }

    /** Internal ID used to identify the object. */
    public void setId(int id)
    {
        changeProperty(0, new Integer(id));
    }

    /** This attribute is only required if a modifying operation is executed.
        It must be identical to the attribute value returned by a previous read
        operation to ensure that the modifying operation is executed on the same
        state. */
    public void setModificationState(String modificationState)
    {
        changeProperty(1, modificationState);
    }

    /**
     * True only if slot 0 is named Id and slot 1 is named ModificationState.
     */
    protected boolean checkNames()
    {
        if (!getPropertyName(0).equals("Id")) return false;
        if (!getPropertyName(1).equals("ModificationState")) return false;
        return true;
    }

    public boolean equals(Object o)
    {
        if (! (o instanceof ReportConfigurationKeyImpl)) return false;
        GenericParameter gp2 = (GenericParameter)o;
        if (gp2.getCount() != getCount()) return false;
        for (int i = 0; i < getCount(); i++)
        {
            // ModificationState is skipped, so two keys with the same Id are equal even when read
            // at different states.
            if (getPropertyName(i).equals("ModificationState")) continue;
            if (!gp2.getPropertyName(i).equals(getPropertyName(i))) return false;
            Object val2 = gp2.getPropertyValue(i);
            Object val1 = getPropertyValue(i);
            // Two null values count as equal. Otherwise the values are compared with equals on the
            // other key's value.
            if (val2 == null)
            {
                if (val1 == null) continue; else return false;
            }
            else if (val2.equals(val1)) continue;
            return false;
        }
        return true;
    } 

    public Object clone() throws CloneNotSupportedException
    {
        ReportConfigurationKeyImpl lClone = new ReportConfigurationKeyImpl();
        return lClone;
    }

    /** For debugging only. 
        @return a readable version of the object.*/
    public String toString()
    {
        // The property logiwebAPI.toStringDump is read on every call. When it is set, the output
        // looks like /Id=7/ModificationState=null.
        if (Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            StringBuffer lDumpsb = new StringBuffer();
            lDumpsb.append("/Id").append("=").append(getId());
            lDumpsb.append("/ModificationState").append("=").append(getModificationState());
            return lDumpsb.toString();
        }
        else
        return super.toString();
    }

}
