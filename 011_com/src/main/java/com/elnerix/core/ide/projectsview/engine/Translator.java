/*
 * Wraps another column and rewrites its string values through a table of from/to pairs read from a
 * configuration element: reads map from-values to to-values, and writes map them back. setColumn
 * must be called before any getter, setter or isWriteable call, because each one delegates to the
 * wrapped column.
 */
package com.elnerix.core.ide.projectsview.engine;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Wraps another column and maps its string values through a table of
 * from/to pairs.
 */
public class Translator extends IColumn {
  
  /**
   * One mapping pair, taken from the from and to attributes of a "value" child.
   */
  static class Value {
    String from;
    String to;
  }
  
  IColumn m_column = null;
  LinkedList<Value> m_list = new LinkedList<Value>();

  /**
   * Keeps only children named "value", in declaration order, and that order decides which pair
   * wins when a from or to value repeats.
   */
  public Translator(IConfigurationElement element) {
    IConfigurationElement list[] = element.getChildren();
    for (int i = 0; i < list.length; ++i) {
      if (list[i].getName().equals("value")) {
        Value v = new Value();
        v.from = list[i].getAttribute("from");
        v.to = list[i].getAttribute("to");
        m_list.add(v);
      }
    }
  }
  
  @Override
  public boolean isWriteable() {
    return m_column.isWriteable();
  }
  
  /**
   * Returns the to of the first pair whose from equals s, or s unchanged: with a pair from "1" to
   * "Yes", "1" becomes "Yes" and "2" stays "2".
   */
  String translate(String s) {
    Iterator it = m_list.iterator();
    while (it.hasNext()) {
      Value v = (Value) it.next();
      if (v.from.equals(s)) {
        return v.to;
      }
    }
    return s;
  }

  /**
   * Inverse of translate, so with the pair above setString("Yes") stores "1".
   */
  String encode(String s) {
    Iterator it = m_list.iterator();
    while (it.hasNext()) {
      Value v = (Value) it.next();
      if (v.to.equals(s)) {
        return v.from;
      }
    }
    return s;
  }

  public void setColumn(IColumn column) {
    m_column = column;
  }

  @Override
  public String getString(IConfiguration configuration, Object obj) throws NotSupportedException {
    String v = m_column.getString(configuration, obj);
    if (v != null) {
      v = translate(v);  
    }
    return v;
  }

  @Override
  public String[] getStringEnums(IConfiguration configuration, Object element) throws NotSupportedException {
    // The wrapped column's array is rewritten in place before it is returned.
    String []s = m_column.getStringEnums(configuration, element);
    if (s != null) {
      for (int i = 0; i < s.length; i += 1) {
        s[i] = translate(s[i]);
      }
    }
    return s;
  }

  @Override
  public void setString(IConfiguration configuration, Object o, String s) throws CoreException, NotSupportedException {
    String v = encode(s);
    m_column.setString(configuration, o, v);
  }
}
