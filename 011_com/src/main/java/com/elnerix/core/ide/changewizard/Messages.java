package com.elnerix.core.ide.changewizard;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Resolves wizard messages from one bundle that is loaded when the class is initialized; a missing
 * bundle file makes class initialization fail.
 */
public class Messages extends NLS
{

   private static final String     BUNDLE_NAME     = "com.elnerix.core.ide.changewizard.messages"; //$NON-NLS-1$
   private static final ResourceBundle RESOURCE_BUNDLE =
   ResourceBundle.getBundle( "com.elnerix.core.ide.changewizard.messages" ); //$NON-NLS-1$

   /**
    * Uses the RESOURCE_BUNDLE to resolve the passed in messageId, with the passed in arguments
    * 
    * @param messageId - message key in the resource bundle
    * @param arguments - arguments to supply to the message
    * @return formatted string
    */
   public static String getString(String messageId, Object[] arguments) {
      String defaultString = null;
      try {
         ResourceBundle bundle = RESOURCE_BUNDLE;
         defaultString = bundle.getString(messageId);
         MessageFormat formatter =  new MessageFormat(defaultString);
         // With null arguments the raw bundle text is returned, so quotes and {n} placeholders are
         // left unprocessed.
         if (arguments==null)
            return defaultString;
         else
            return formatter.format(arguments);
      } catch (MissingResourceException ex) {
         // A missing key does not throw; it returns the key between exclamation marks, e.g.
         // "!title!".
         StringBuffer result = new StringBuffer();
         result.append('!');
         result.append(messageId);
         result.append('!');         
         return result.toString();
      }
   }

   private Messages() {
        // do not instantiate
   }

}
