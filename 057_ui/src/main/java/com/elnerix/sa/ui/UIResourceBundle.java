package com.elnerix.sa.ui;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Path;

/**
 * This class is used to access the UI based text
 * that shows up in the client.
 *
 */
public class UIResourceBundle
{
  /* Contains the resources loaded for the UIResourceBundle */
  private ResourceBundle resources;

  /**
   * Creates a ResourceBundle and stores it locally
   *
   * @param rb is the ResourceBundle to store with the UIResourceBundle
   */
  public UIResourceBundle(ResourceBundle rb)
  {
    resources = rb;
  }

  /**
   * This method will get a formatted string for the specified key
   *
   * @param key is the string ID to find in the ResourceBundle
   * @param args are the arguments used in creating the formatted string
   * @return a String that reflects the information in the resource bundle,
   * formatted with the arguments that were passed in.
   */
  public String getFormatString(String key, Object[] args)
  {
    // A missing key yields an empty string, not null; the pattern follows MessageFormat rules, so
    // single quotes escape text.
    String pattern = getString(key);
    String value = "";
    if (pattern != null) {
      value = MessageFormat.format(pattern, args);
    }
    return value;
  }

  /**
   * Attempts to lookup the text in the ResourceBundle that is associated
   * with the passed in key and return that text as a Path object.
   *
   * @param key is the string ID to find in the ResourceBundle
   * @return the Path contained in the ResourceBundle that is identified
   * as key
   */
  public Path getPath(String key)
  {
    Path result = null;
    String value;
    try
    {
      // The value is trimmed before it becomes a Path; a missing key is logged to stderr and gives
      // null.
      value = resources.getString(key);
      if (value != null)
      {
        value = value.trim();
        result = new Path(value);
      }
    } catch (MissingResourceException Err)
    {
      value = null;
    }
    if (value == null)
    {
      System.err.println("key: '" + key + "' missing");
    }
    return result;
  }

  /**
   * This method attempts to retrieve a String value from the ResourceBundle
   * that is associated with the passed in key
   *
   * @param key is the ID of the string to return
   * @return A String associated with key, or null if it does not exist in the
   * ResourceBundle
   */
  public String getString(String key)
  {
    // A null key returns null without logging, instead of letting ResourceBundle throw.
    if (key == null)
    {
      return null;
    }
    String value;
    try
    {
      value = resources.getString(key);
      if (value != null)
      {
        // Trimming keeps whitespace at the ends of a properties value out of the UI.
        value = value.trim();
      }
    } catch (MissingResourceException Err)
    {
      value = null;
    }
    if (value == null)
    {
      System.err.println("key: '" + key + "' missing");
    }
    return value;
  }
}
