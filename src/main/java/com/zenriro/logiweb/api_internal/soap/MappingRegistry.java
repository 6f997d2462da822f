package com.zenriro.logiweb.api_internal.soap;

import java.util.Hashtable;

/**
 * Collects the type settings of the API modules (<CODE>instance_X</CODE> prototypes
 * and <CODE>class_X</CODE> types) used to map the SOAP types.
 */
public class MappingRegistry
{
    private Hashtable settings = new Hashtable();

    public void addSettings(Hashtable settings)
    {
        this.settings.putAll(settings);
    }

    public Hashtable getSettings()
    {
        return settings;
    }
}
