/*
 * Prints managed-build tool options and launch configuration attributes to standard output. Each
 * ID is shortened by removing a prefix shared by most IDs of the same set. The common prefix is
 * computed first from all IDs, then formatID strips it from each printed ID and from string option
 * values. Option and tool IDs are taken from the nearest extension element in their superclass
 * chain. Errors from the build or launch APIs are printed as stack traces and do not stop the
 * output.
 */
package com.elnerix.core.ide.getoptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.rse.core.model.IHost;

public class OptionUtil {
      public static void printOptions(ITool[] tools, String optionFilter) {
            // The prefix is computed over the options of every tool together, not per tool, so all
            // printed lines share one shortening.
            String commonPrefix = getCommonPrefix(tools);
            for( ITool tool : tools ) {
                  // With a filter, tool headers are omitted and only options whose shortened ID
                  // equals the filter are printed, so the filter must be given without the common
                  // prefix.
                  if( optionFilter == null )
                        System.out.println("tool(" + formatID(commonPrefix, getToolID(tool)) + "):");
                  for( IOption option : tool.getOptions() ) {
                        String optionID = formatID(commonPrefix, getOptionID(option));
                        if( optionFilter == null || optionFilter.equals(optionID) )
                              System.out.println("   " + optionID + " = " + getOptionValue(commonPrefix, option));
                  }
            }
      }

      public static void printOptions(ILaunchConfiguration launchConfig) {
            // The prefix is built from the attribute names, the same keys that are shortened in
            // the loop below.
            String commonPrefix = getCommonPrefix(launchConfig);
            try {
                  System.out.println("launch config(" + launchConfig.getName() + "):");
                  for( @SuppressWarnings("unchecked") Map.Entry<String, Object> entry : launchConfig.getAttributes().entrySet() ) {
                        String id = formatID(commonPrefix, entry.getKey());
                        if( entry.getValue() instanceof String )
                              System.out.println("   " + id + " = " + entry.getValue());
                        else
                              System.out.println("   " + id + " = " + entry.getValue());
                  }
            } catch (CoreException e) {
                  e.printStackTrace();
            }
      }

      public static void printOptions(IHost rseSystem) {
            getCommonPrefix(rseSystem);
      }

      /**
       * An empty prefix matches every ID and leaves it unchanged; an ID not starting with the
       * prefix is returned as is.
       */
      public static String formatID(String commonPrefix, String optionID) {
            if( optionID.startsWith(commonPrefix) )
                  optionID = optionID.substring(commonPrefix.length());
            return optionID;
      }

      public static String getCommonPrefix(ITool[] tools) {
            ArrayList<String> toolOptionIDs = new ArrayList<String>();
            for( ITool tool : tools )
                  for( IOption option : tool.getOptions() )
                        toolOptionIDs.add(getOptionID(option));

            return getCommonPrefix(toolOptionIDs);
      }

      public static String getCommonPrefix(ArrayList<String> strings) {
            if( strings.size() == 0 )
                  return "";
            String[] sortedStrings = strings.toArray(new String[0]);
            Arrays.sort(sortedStrings);
            // Starts from the median string, and each comparison can only shorten it.
            String value = sortedStrings[sortedStrings.length/2];
            // find best prefix among center 90% of values
            for( int i = sortedStrings.length / 20, n = sortedStrings.length - sortedStrings.length / 20; i < n; i++ ) {
                  value = matchingString(value, sortedStrings[i]);
            }
            return value;
      }

      private static String matchingString(String a, String b) {
            // Returns the longest common leading part of a and b, e.g. "gnu.c.opt" and "gnu.cpp"
            // give "gnu.c".
            int n = Math.min(a.length(), b.length());
            for( int i = 0; i < n; i++ ) {
                  if( a.charAt(i) != b.charAt(i) )
                        return a.substring(0, i);
            }
            return a.substring(0, n);
      }

      public static String getOptionID(IOption option) {
            // Climbs superclasses until reaching an extension element or the top of the chain, and
            // returns that element's ID.
            while( !option.isExtensionElement() && option.getSuperClass() != null )
                  option = option.getSuperClass();
            return option.getId();
      }

      public static String getOptionValue(String commonPrefix, IOption option) {
            try {
                  // Types other than the four handled cases, and a BuildException, fall through to
                  // an empty string.
                  switch( option.getBasicValueType() ) {
                  case IOption.BOOLEAN:
                        return option.getBooleanValue() ? "true" : "false";

                  case IOption.ENUMERATED:
                  case IOption.STRING:
                        String stringValue = option.getStringValue();
                        // Enumerated and string values also have the prefix removed when they
                        // start with it.
                        return formatID(commonPrefix, stringValue);

                  case IOption.STRING_LIST:
                        StringBuffer values = new StringBuffer();
                        for( String value : option.getBasicStringListValue() ) {
                              // List entries after the first go on their own line, indented six
                              // spaces under the option line, e.g. [a, b] prints "a", a newline,
                              // six spaces and "b".
                              values.append(values.length() != 0 ? "\n      " + value : value);
                        }
                        return values.toString();
                  }
            } catch (BuildException e) {
                  e.printStackTrace();
            }

            return "";
      }

      public static String getToolID(ITool tool) {
            // Same superclass walk as getOptionID, applied to tools.
            while( !tool.isExtensionElement() && tool.getSuperClass() != null )
                  tool = tool.getSuperClass();
            return tool.getId();
      }

      public static String getCommonPrefix(ILaunchConfiguration launchConfig) {
            // If reading the attributes throws, the list stays empty and the prefix is "".
            ArrayList<String> configAttrs = new ArrayList<String>();
            try {
                  for( @SuppressWarnings("unchecked") String attr : launchConfig.getAttributes().keySet() )
                        configAttrs.add(attr);
            } catch (CoreException e) {
                  e.printStackTrace();
            }
            return getCommonPrefix(configAttrs);
      }

      public static String getCommonPrefix(IHost host) {
            ArrayList<String> ids = new ArrayList<String>();
            return getCommonPrefix(ids);
      }
}
