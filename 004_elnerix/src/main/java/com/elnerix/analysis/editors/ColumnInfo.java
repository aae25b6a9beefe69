package com.elnerix.analysis.editors;

import org.eclipse.swt.SWT;

/**
 * Describes the source, name, logical identity, intitial width, alignment and histogram aspects of a particular AnalyisTableViewer column. 
 *
 */
public class ColumnInfo {
  /** The name of the column as displayed in the view */ 
  private String colName;
  /** The logical indentity of the column (as refered to by the filter functions) */ 
  private String ident;
  /** The initial width of the column */ 
  private int initialWidth;
  /** How the column is aligned */
  private int align;
  /** Can the column data be graphed into a histogram */
  private boolean histogram;
  /** Should the column be hidden. Hidden columns do not show up in the 
   * table, but filter expressions can use them  
   */
  private boolean hidden;
  /** Is this column visible in viewer. This value can be toggled by user */
  private boolean visible;
  /**
   * sort key
   */
  private String sortKey;
  
  /** what operator (<, =, >) are valid for this column in the Filter dialog. If null then 
   * no operator choice is presented. This is useful when the column type is a string, or the
   * type is not known.
   */
  private String[] validOperators;
  
  
  /**
   * 
   * @param col - The name of the column as displayed in the view
   * @param id - The logical indentity of the column (as refered to by the filter functions)
   * @param width
   * @param al
   * @param hist
   * @param hid
   * @param vis
   */
  public ColumnInfo(String col, String id, int width, int al, boolean hist, boolean hid, boolean vis) {
    // Every shorter constructor delegates here.
    colName = col;
    ident = id;
    initialWidth = width;
    align = al;
    histogram = hist;
    hidden = hid;
    visible = vis;
    // The sort key starts equal to the logical identity. setSortKey can change it later without
    // touching the identity that filter expressions use.
    sortKey=id;
  }
  
  /**
   * 
   * @param col
   * @param id
   * @param width
   */
  public ColumnInfo(String col, String id, int width) {
    // Defaults: right aligned, no histogram, not hidden, visible.
    this(col, id, width, SWT.RIGHT, false, false, true);
  }
  
  /**
   * 
   * @param col
   * @param id
   * @param width
   * @param al
   */
  public ColumnInfo(String col, String id, int width, int al) {
    this(col, id, width, al, false, false, true);
  }

  /**
   * 
   * @param col
   * @param id
   * @param width
   * @param al
   * @param hist
   */
  public ColumnInfo(String col, String id, int width, int al, boolean hist) {
    this(col, id, width, al, hist, false, true);
  }

  /**
   * 
   * @param col
   * @param id
   * @param width
   * @param al
   * @param hist
   * @param hid
   */
  public ColumnInfo(String col, String id, int width, int al, boolean hist, boolean hid) {
    this(col, id, width, al, hist, hid, true);
  }
  
  /**
   * 
   * @return string value
   */
  public String getColName() {
    return colName;
  }
  
/**
 * Set the colName.
 * @param label string label
 */
public void setColName(String label) {
	colName = label; 
}
  /**
   * 
   * @return string value
   */
  public String getIdent() {
    return ident;
  }
  
  /**
   * Lets sorting use a key other than ident, while filters keep using ident.
   */
  public void setSortKey(String key)
  {
	  sortKey=key;
  }
  public String getSortKey()
  {
	  return sortKey;  
  }
  /**
   * 
   * @return int value
   */
  public int getInitialWidth() {
    return initialWidth;
  }
  
  /**
   * 
   * @return boolean value
   */
  public boolean isHistogram() {
    return histogram;
  }
  
  /**
   * 
   * @return boolean value
   */
  public boolean isHidden() {
    return hidden;
  }
  
  /**
   * 
   * @return SWT alignment constant
   */
  public int getAlign() {
    return align;
  }
  
  /**
   * 
   * @param val bool value
   */
  public void setVisible(boolean val) {
    // Only the user-toggled visibility changes here. hidden has no setter, so it stays as
    // constructed.
    visible = val;
  }
  
  /**
   * 
   * @return bool value
   */
  public boolean isVisible() {
    return visible;
  }
  
  /**
   * 
   * @return String[] valid operators (ex. <, =, >) or null if none
   */
  public String[] getValidOperators() {
      // Returns the stored array itself, not a copy. A null result means the Filter dialog offers
      // no operator choice.
      return validOperators;
  }
  
  /**
   * @param ops string array
   */
  public void setValidOperators(String[] ops) {
      // The array is stored as given, so later changes to it by the caller show through here.
      validOperators = ops;
  }
}
