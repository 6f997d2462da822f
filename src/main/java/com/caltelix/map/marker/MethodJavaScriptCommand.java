package com.caltelix.map.marker;

/**
 * JavaScript command calling a method with the given arguments.
 */
public class MethodJavaScriptCommand extends SimpleJavaScriptCommand
{
    /**
     * constructor with method params.
     * @param args method name followed by its arguments.
     */
    public MethodJavaScriptCommand(String... args)
    {
        super(createCommand(args));
    }
    
    /**
     * creates a command with method and params.
     * @param args method name followed by its arguments.
     * @return the string JavaScript.
     */
    private static String createCommand(String[] args) 
    {
        // Arguments are joined verbatim, so strings must bring their own quotes: drawLine, [1,2]
        // and 'a' give drawLine([1,2],'a');. Null or empty args give an empty command.
        StringBuilder cmd = new StringBuilder();
        if( args != null && args.length > 0 )
        {
            cmd.append(args[0]);
            cmd.append( "(" );
            String del = "";
            int c = args.length;
            for( int i = 1; i < c; i++ )
            {
                cmd.append(del);
                cmd.append(args[i]);
                del = ",";            
            }
            cmd.append( ");" );
        }
        return cmd.toString();
    }
}
