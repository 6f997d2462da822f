/*
 * Holds a stored attachment's description in five indexed slots: a nested key, file name,
 * extension, content type and size. Getters read the slots with empty-string or 0 defaults, and
 * setters pass values to changeProperty at the same indices. The constructor, getters, setters,
 * checkNames and toString share one index table, and equality goes by key alone.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class MaintenanceAttachmentOutImpl
    extends GenericParameter
    implements Cloneable, MaintenanceAttachmentOut
{

    MaintenanceAttachmentOutImpl()
    {
        // The count 5 covers slots 0 to 4 declared below.
        super("MaintenanceAttachmentOut", 5);

        setGPProperty(
            0, "Key", 
            null, MaintenanceAttachmentKey.class);

        setStringProperty(
            1, "FileName", 
            null);

        setStringProperty(
            2, "FileExtension", 
            null);

        setStringProperty(
            3, "ContentType", 
            null);

        setIntegerProperty(
            4, "FileSize", 
            null);
    }

    /**
     * Has no default, so it returns null while the key slot is unset.
     */
    public MaintenanceAttachmentKey getKey()
    {
        return (MaintenanceAttachmentKey)getPropertyValue(0);
    }

    public String getFileName()
    {
        String result = (String)getPropertyValue(1);
        if(result == null)
            return "";
        else
            return result;
    }

    public String getFileExtension()
    {
        String result = (String)getPropertyValue(2);
        if(result == null)
            return "";
        else
            return result;
    }

    public String getContentType()
    {
        String result = (String)getPropertyValue(3);
        if(result == null)
            return "";
        else
            return result;
    }

    /**
     * An unset size reads as 0, the same as an empty file; getFileSizeObj returns null instead.
     */
    public int getFileSize()
    {
        Integer val = (Integer)getPropertyValue(4);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    public Integer getFileSizeObj()
    {
        return (Integer)getPropertyValue(4);
    }


    public void setKey(MaintenanceAttachmentKey val)
    {
        changeProperty(0, val);
    }

    public void setFileName(String val)
    {
        changeProperty(1, val);
    }

    public void setFileExtension(String val)
    {
        changeProperty(2, val);
    }

    public void setContentType(String val)
    {
        changeProperty(3, val);
    }

    public void setFileSize(Integer val)
    {
        changeProperty(4, val);
    }

    public void setFileSize(int val)
    {
        changeProperty(4, new Integer(val));
    }


    /**
     * Returns false at the first slot whose name differs from the constructor's, so the order here
     * must match it.
     */
    protected boolean checkNames()
    {

        if(!getPropertyName(0).equals("Key"))
            return false;
        if(!getPropertyName(1).equals("FileName"))
            return false;
        if(!getPropertyName(2).equals("FileExtension"))
            return false;
        if(!getPropertyName(3).equals("ContentType"))
            return false;
        if(!getPropertyName(4).equals("FileSize"))
            return false;
        return true;
    }

    /**
     * Only keys are compared. This object's key must be non-null, or getKey().equals throws
     * NullPointerException.
     */
    public boolean equals(Object o)
    {
        if(o instanceof MaintenanceAttachmentOutImpl)
        {
            return getKey().equals(((MaintenanceAttachmentOutImpl)o).getKey());
        } else
        {
            return false;
        }
    }

    /**
     * Creates a new empty instance with every slot null instead of copying values.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return new MaintenanceAttachmentOutImpl();
    }

    public String toString()
    {
		// Dumps /Name=value pairs only when the system property logiwebAPI.toStringDump is "true".
		// For example, an unset record prints
		// /Key=null/FileName=/FileExtension=/ContentType=/FileSize=0.
		if(Boolean.getBoolean("logiwebAPI.toStringDump"))
		{
	        StringBuffer result = new StringBuffer(250);

	        result.append("/Key=");
	        result.append(getKey());

            result.append("/FileName=");
            result.append(getFileName());

            result.append("/FileExtension=");
            result.append(getFileExtension());

            result.append("/ContentType=");
            result.append(getContentType());

            result.append("/FileSize=");
            result.append(getFileSize());
	        return result.toString();
	    } else
	    {
	        return super.toString();
	    }
    }
}
