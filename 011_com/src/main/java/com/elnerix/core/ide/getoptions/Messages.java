/*
 * Looks up a key in the messages resource bundle, loaded once when the class is initialised, and
 * fills its placeholders with MessageFormat.
 */
package com.elnerix.core.ide.getoptions;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
      private static final String BUNDLE_NAME = "com.elnerix.core.ide.getoptions.messages"; //$NON-NLS-1$
      private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

      private Messages() {
    	  // Class must not be instantiated  (all methods/variables it contains are "static")
      }
      
      public static String getString(String key, Object[] args) {
            String value;
            try {
                  String keyValue = RESOURCE_BUNDLE.getString(key);
                  MessageFormat formatter = new MessageFormat(keyValue);
                  // With null args the pattern text is returned unformatted; otherwise a pattern
                  // such as "Missing {0}" with {"-file"} yields "Missing -file".
                  value = args == null ? keyValue : formatter.format(args);
            } catch (MissingResourceException e) {
                  // A missing key yields the key wrapped in '!' instead of an exception, e.g.
                  // "!Command.MissingOptionValue!".
                  value = '!' + key + '!';
            }
            return value;
      }
}
