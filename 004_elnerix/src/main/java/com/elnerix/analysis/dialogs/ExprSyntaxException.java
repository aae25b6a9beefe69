/*
 * Checked exception whose text comes from the plugin's message bundle, formatted with arguments
 * when they are given; getMessage returns that text instead of the superclass message.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.AnalysisPlugin;

class ExprSyntaxException extends Exception
{
    String msg = null;
    
    public ExprSyntaxException(String s) { msg = s; }
    
    public ExprSyntaxException(String s, Object[] obj) {
        // A null argument array means the key is looked up as plain text, with no formatting.
        if(obj == null) {
            msg = AnalysisPlugin.getMessageResourceBundle().getString(s);
        } else {
            msg = AnalysisPlugin.getMessageResourceBundle().getFormatString(s, obj);
        }
    }
    
    @Override
    public String getMessage() { return (msg); }
}
