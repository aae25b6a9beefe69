package com.elnerix.analysis.dialogs;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

/** 
 * Tokenize an expression of the form '(symbol ...'.
 * Parens are used for the following:
 * NOT/AND/OR - expressions
 * = < > -> DATA VAL 0 MEM -> operations.  These must be written with '(', symbol and ')',
 * with spaces between the symbol and '(', ')'.
 *
 * Legal examples:
 * valid: (AND ((> a 2) (= b 22)))
 * valid: (NOT (AND (= a 1) (> b 2) (> c 3)))
 * invalid: (AND (> a 2) b) --> syntax error
 *
 * No syntax errors are thrown here.  A parser must work with the resulting
 * list of tokens to perform the actual evaluation.
 */
class ExprTokenizer {
    
    private int   curPos;   // Array-based pointer to next token
    /**
     * 0 when the input was null or empty, so hasMoreTokens is false right away.
     */
    private int   maxPos;   // Equal to list.length
    /**
     * Counts every token that is not a paren or AND/OR/NOT, including operators, e.g. "(> a 2)"
     * gives 3.
     */
    private int   numSymbols = 0;
    private Object[] list = null;
  
    /**
     * Tells if str is a valid ID.
     * First character must be a letter.  All others must be letters or digits.
     *
     * @param str String to check
     * @return TRUE if str is a valid id, false otherwise
     */
    public static boolean isValidID (String str) {
        
      if( (str == null) || (str.length() < 1) ) {
        return(false);
      }
      
      if(!Character.isLetter(str.charAt(0))) {
        return(false);
      }
      
      for(int i=1;i<str.length();i++) {
        if(!Character.isLetterOrDigit(str.charAt(i))) {
          return(false);
        }
      }
      
      return(true);
    }

    /** 
     * Creates a list of tokens.  The following tokens are present in the list:
     * 1) Parens
     * 2) AND/OR/NOT
     * 3) Symbol/constant names
     *
     * @param s String to tokenize
     */
    public ExprTokenizer(String s)
    {
        curPos = 0;
        numSymbols = 0;
        
        list = tokenize(s);
        maxPos = (list == null) ? 0: list.length;
    }
    
    /**
     * Splits on parens and space characters only: "(> a 2)" gives "(", ">", "a", "2", ")".
     */
    private Object[] tokenize(String s) {
        
        if( (s == null) || (s.length() < 1) ) {
            return(null);
        }
        
        LinkedList queue = new LinkedList();
        char[] chars = s.toCharArray();
        
        for(int i=0;i<chars.length;i++) {
            if(chars[i] == '(') {
                queue.add("(");
            
            } else if(chars[i] == ')') {
                queue.add(")");
                
            } else if( Character.isSpaceChar(chars[i]) ) {
                continue;
                
            } else {
                int start = i;
                
                for(;i<chars.length;i++) {
                    if(chars[i] == '(' || chars[i] == ')' || Character.isSpaceChar(chars[i])) {
                        // Steps back onto the delimiter so the outer loop's i++ lands on it and a
                        // paren becomes its own token.
                        i--;        // BackStep
                        break;
                    }
                } 
                
                // At the end of input the inner loop leaves i one past the last char; stepping
                // back keeps the length sum below correct.
                if(i == chars.length) {
                    i--;
                }
                
                // The token runs from start through i inclusive.
                String token = new String(chars,start,(i-start+1));    // include i
                if(!token.equals("AND") && !token.equals("OR") && !token.equals("NOT")) {
                    numSymbols++;
                }
                queue.add(token);
            }
        }
        
        return( queue.toArray() );
    }
    
    /*
     * @return true if there are more tokens to return, false otherwise
     */
    public boolean hasMoreTokens() { 
        return(curPos < maxPos);
    }
    
    /*
     * @return the next token, or null if none
     */
    public String nextToken() {
        try {
            // curPos still advances past the end, so hasMoreTokens stays false and further calls
            // keep returning null.
            curPos++;
            return( (String)list[curPos-1] );
        } catch(ArrayIndexOutOfBoundsException ex) {
            return(null);
        }
    }
    
    /**
     * @return the total number of symbols, AND/OR/NOT not included
     */
    public int getSymbolCount() { return(numSymbols); }
    
    /**
     * @return array of unique symbol names, null if none
     */
    public String[] getUniqueSymbols() {

        // Returns null for empty input and when only parens and AND/OR/NOT are present.
        if( (list == null) || (list.length < 1) ) {
            return(null);
        }
        
        Hashtable table = new Hashtable(list.length);
        int count = 0;
        
        for(int i=0;i<list.length;i++) {
            String s = (String)list[i];
            if(s.equals("(") || s.equals(")") || s.equals("NOT") || s.equals("AND") || s.equals("OR")) {
                continue;
            }
            
            if(table.get(s) == null) {
                table.put(s, "1");
                count++;
            }
        }
        
        if(count > 0) {
            String[] symbols = new String[count];
            count = 0;
            // Names come back in Hashtable key order, not in their order in the expression.
            Enumeration keys = table.keys();
            while(keys.hasMoreElements()) {
                symbols[count] = (String)keys.nextElement();
                count++;
            }
            return(symbols);
        }
        
        return(null);
    }
    
    /**
     * Applies the same rule as isValidID, but throws instead of returning false; a bad inner
     * character is passed as the second message argument.
     */
    public void verifySymbol(String symbol) throws ExprSyntaxException {
        
        if( (symbol == null) || (symbol.length() < 1) ) {
            String[] msg = {symbol};
            throw new ExprSyntaxException("TraceFilter.error.badID",msg);
        }
        
        if(!Character.isLetter(symbol.charAt(0))) {
            String[] msg = {symbol};
            throw new ExprSyntaxException("TraceFilter.error.badID",msg);
        }
      
        for(int i=1;i<symbol.length();i++) {
            if(!Character.isLetterOrDigit(symbol.charAt(i))) {
                String[] msg = {symbol, symbol.substring(i,i+1) };
                throw new ExprSyntaxException("TraceFilter.error.badCharInID",msg);
            }
        }
    }
}
