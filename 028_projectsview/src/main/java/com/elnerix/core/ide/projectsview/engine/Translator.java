/*
 * Wraps another column and maps its values through from/to pairs read from the "value" children of
 * an extension element. setColumn must be called before use. Values read from the wrapped column
 * are translated from stored to displayed form, and values written are encoded back first.
 */
package com.elnerix.core.ide.projectsview.engine;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class Translator extends IColumn
{
  IColumn m_column = null;
  LinkedList<Value> m_list = new LinkedList<Value> ();
  
  static class Value
  {
	String from;
	String to;
  }
  /**
   * Keeps pairs in declaration order; children with any other name are ignored.
   */
  public Translator (IConfigurationElement element)
  {
	IConfigurationElement[] children = element.getChildren();
	IConfigurationElement child;
	for (IConfigurationElement element1 : children)
	{
	  child = element1;
      if (child.getName ().equals("value"))
	  {
		Value val = new Value ();
        val.from = child.getAttribute("from");
        val.to = child.getAttribute("to");
		m_list.add(val);
	  }
	}
  }
	  
  public boolean isWriteable ()
  {
	return m_column.isWriteable ();
  }
  
  /**
   * The first pair whose from matches wins, and unmatched values pass through unchanged; for
   * example, with the pair 1→Yes, "1" becomes "Yes" and "2" stays "2".
   */
  String translate (String from)
  {
	Value val;
	Iterator<Value> itr = m_list.iterator();
	while (itr.hasNext ())
	{
	  val = itr.next();
	  if (val.from.equals(from))
	  {
		return val.to;
      }
	}
	return from;
  }
  
  /**
   * Reverse of translate: the first pair whose to matches gives its from.
   */
  String encode (String to)
  {
	Value val;
	Iterator<Value> itr = m_list.iterator();
	while (itr.hasNext ())
	{
	  val = itr.next();
	  if (val.to.equals(to))
	  {
		return val.from;
      }
	}
	return to;
  }

  public void setColumn (IColumn col)
  {
    m_column = col;
  }
  
  public String getString (IConfiguration buildConfiguration, Object resource)
  {
	String result = m_column.getString(buildConfiguration, resource);
	if (result !=null)
	  return translate (result);
	return result;
  }
  
  /**
   * Translates in place the array returned by the wrapped column.
   */
  public String[] getStringEnums (IConfiguration buildConfiguration, Object resource)
  {
	String[] result = m_column.getStringEnums(buildConfiguration, resource);
	if (result !=null)
	{
	  for (int i=0; i<result.length; i++)
	  {
		result [i] = translate (result [i]);  
	  }
	}
	return result;
  }
  
  public void setString (IConfiguration buildConfiguration, Object resource, String value) throws CoreException
  {
	value = encode (value);
	m_column.setString(buildConfiguration, resource, value);
  }  

}
