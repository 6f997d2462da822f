/*
 * Carries an uploaded attachment as four write-only slots: file name, extension, content type and
 * raw bytes, each starting null and set through changeProperty.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class MaintenanceAttachmentIn
    extends GenericParameter
{

    public MaintenanceAttachmentIn()
    {
        super("MaintenanceAttachmentIn", 4);

        setStringProperty(
            0, "FileName", 
            null);

        setStringProperty(
            1, "FileExtension", 
            null);

        setStringProperty(
            2, "ContentType", 
            null);

        setByteArrayProperty(
            3, "Content", 
            null);
    }

    /**
     * Lets a subclass append its own slots. It reserves count + 4 slots and fills 0 to 3 here, so
     * the subclass must use indices 4 through count + 3; with count 2 those are slots 4 and 5.
     */
    protected MaintenanceAttachmentIn(String name, int count)
    {
        super(name, count + 4);

        setStringProperty(
            0, "FileName", 
            null);

        setStringProperty(
            1, "FileExtension", 
            null);

        setStringProperty(
            2, "ContentType", 
            null);

        setByteArrayProperty(
            3, "Content", 
            null);
    }

    public void setFileName(String val)
    {
        changeProperty(0, val);
    }

    public void setFileExtension(String val)
    {
        changeProperty(1, val);
    }

    public void setContentType(String val)
    {
        changeProperty(2, val);
    }

    public void setContent(byte val[])
    {
        changeProperty(3, val);
    }

    
}
