/*
 * Input that carries an array of VOAProfileParameterIn in slot 0, set through
 * setVOAProfileParameters.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class VOAProfileIn extends GenericParameter
{

    public VOAProfileIn()
    {
        super("VOAProfileIn", 1);
        setGPArrayProperty(0, "VOAProfileParameters", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileParameterIn[].class);
    }

    protected VOAProfileIn(String s, int i)
    {
        // One is added to the subclass's own count to keep slot 0 for the parameter array, so a
        // subclass's own slots must start at index 1.
        super(s, i + 1);
        setGPArrayProperty(0, "VOAProfileParameters", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileParameterIn[].class);
    }

    public void setVOAProfileParameters(VOAProfileParameterIn voaprofileparameterin[])
    {
        changeProperty(0, voaprofileparameterin);
    }
}
