package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between lists of integer strings and the compact form "1-3,5".
 */
public class NumericList {

    private static final char   LIST_CHR_DELIMITER    = ',';
    private static final char   SUBLIST_CHR_DELIMITER = '-';
    
    private static final String LIST_DELIMITER    = "" + LIST_CHR_DELIMITER;
    private static final String SUBLIST_DELIMITER = "" + SUBLIST_CHR_DELIMITER;

    /**
     * An exception for an invalid/unsupported comma separated list range.
     */
    public static class InvalidFormat extends Exception
    {
        private static final long serialVersionUID = -5012769699146003974L;
        
        public InvalidFormat(String s)
        {
            super(s);
        }
    }

    /**
     * Convert a list (array like collection) of string (numeric) values into a comma separated list of ranges.
     * 
     * @param list
     * @return
     */
    public static String toString( List<String> list )
    {
        StringBuffer stringValue = new StringBuffer();
        // The -2 sentinel makes the first item start a new run for any value of 0 or more.
        int range = -2;
        int last = -2;
        int itemCount = list.size();

        for (int i = 0; i < itemCount; i++)
        {
            int current = Integer.parseInt(list.get(i));
            if (current - last != 1)
            {
                if (last != range)
                {
                    stringValue.append(SUBLIST_DELIMITER).append(Integer.toString(last)).append(LIST_DELIMITER);
                }
                else if (i != 0)
                {
                    stringValue.append(LIST_DELIMITER);
                }
                stringValue.append(Integer.toString(current));
                range = current;
            }
            else if ( i == itemCount -1 )
            {
                if (i != 0)
                {
                    stringValue.append(SUBLIST_DELIMITER);
                }
                stringValue.append(Integer.toString(current));
            }
            last = current;
        }

        return stringValue.toString();
    }

    /**
     * Convert from a comma separated list of ranges into a list (array like collection) of string (numeric) values.
     * @param strValue
     * @return list
     */
    public static List<String> fromString( String strValue )
    {
        List<String> list = new ArrayList<String>();
        for (String token : strValue.split(LIST_DELIMITER))
        {
            String[] subtoken = token.split(SUBLIST_DELIMITER);
            if ( subtoken.length != 1 )
            {
                int first = Integer.parseInt( subtoken[0] );
                int last  = Integer.parseInt( subtoken[1] );
                for ( int index = first; index <= last; index++ )
                {
                    list.add( Integer.toString( index ) );
                }
            }
            else
            {
                list.add( subtoken[0] );
            }
            
        }
        return list;
    }

    /**
     * Validate a comma separated list of ranges.
     * @param list
     * @return boolean True if the list is valid; false otherwise.
     */
    public static boolean isValid( String list )
    {
        // Format errors and out-of-bounds values both give false.
        try
        {
            return testValid( list );
        }
        catch( InvalidFormat e )
        {
            return false;
        }
    }
    
    /**
     * Checks only that each element parses; bounds and order are not checked.
     */
    public static boolean isValid( List<String> list )
    {
        try
        {
            for ( String element : list )
            {
                Integer.parseInt( element );
            }
            return true;
        }
        catch( NumberFormatException e )
        {
            return false;
        }
    }
    
    /**
     * Validate a comma separated list using the default bounds 0 (inclusive) to
     * 512 (inclusive) as the valid range.
     * 
     * @param list
     * @return boolean True if the list is valid; false otherwise.
     * @throws InvalidFormat
     */
    public static boolean testValid( String list ) throws InvalidFormat
    {
        return testValid( list, 0, 512 );
    }
    
    /**
     * Validate a comma separated list using the given bounds as the valid range.
     * @param list
     * @param minBound
     * @param maxBound
     * @return boolean True if the list is valid; false otherwise.
     * @throws InvalidFormat
     */
    public static boolean testValid( String list, int minBound, int maxBound ) throws InvalidFormat
    {
        // A malformed list throws InvalidFormat, while a well-formed list with a value out of
        // bounds returns false.
        String errmsg = DebuggerUIMessages.BaseInitialization_Err_CoreListInvalid;

        // Needed because split drops trailing empty tokens, so "1,2," would otherwise pass.
        if ( list.startsWith( LIST_DELIMITER ) || list.endsWith( LIST_DELIMITER ) )
        {
            throw new InvalidFormat( errmsg );
        }

        for (String token : list.split(LIST_DELIMITER))
        {
            // Same reason for ranges: "3-".split("-") gives just ["3"].
            if ( token.startsWith( SUBLIST_DELIMITER ) || token.endsWith( SUBLIST_DELIMITER ) )
            {
                throw new InvalidFormat( errmsg );
            }

            String[] subtokens = token.split(SUBLIST_DELIMITER);
            if ( subtokens.length > 2 )
            {
                throw new InvalidFormat( errmsg );
            }
            
            // Order is checked only within one token, so "5-5" is rejected but "5,3" passes.
            // Negative numbers cannot appear, since '-' is the range delimiter.
            int last  = -1;
            for ( String subtoken : subtokens )
            {
                int current;
                try
                {
                    current = Integer.parseInt( subtoken );
                }
                catch( NumberFormatException e )
                {
                    throw new InvalidFormat( errmsg );
                }

                // Ensure numeric ranges are monotonically increasing.
                if ( current <= last )
                {
                    throw new InvalidFormat( errmsg );
                }
                
                // Ensure numeric ranges are within the given bounds (both inclusive).
                if ( current < minBound || current > maxBound )
                {
                    return false;
                }
                
                last = current;
            }
        }
        
        return true;
    }

    /**
     * Test whether the given character may compose part of a list of ranges.
     * @param c
     * @return boolean True if the character is valid; false otherwise.
     */
    public static boolean isValid( char c )
    {
        // Accepts digits, both delimiters, NUL and any ISO control character; spaces and letters
        // are rejected.
        boolean ret = c == '\0'
            || Character.isDigit( c )
            || Character.isISOControl( c )
            || c == LIST_CHR_DELIMITER
            || c == SUBLIST_CHR_DELIMITER;
        
        return ret;
    }
    
    
}
