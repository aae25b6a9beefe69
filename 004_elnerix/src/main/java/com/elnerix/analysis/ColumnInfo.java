package com.elnerix.analysis;

import org.eclipse.swt.SWT;

/**
 * The ColumnInfo class is used to hold data for viewer columns.
 */
public class ColumnInfo
{
	  private String colName;
	  private String ident;
	  private String sortKey;
	  /**
	   * Width and alignment are fixed at construction. Alignment is an SWT style constant such as
	   * SWT.RIGHT.
	   */
	  private int initialWidth;
	  private int align;
	  private boolean histogram;
	  private boolean hidden;
	  /**
	   * hidden and visible are separate flags. Nothing here keeps them consistent, so a column can
	   * be both hidden and visible.
	   */
	  private boolean visible;
	  private String[] validOperators;

	  /**
	   * Constructor for the ColumnInfo class.
	   * @param col The title of the column
	   * @param id The identifier of the column
	   * @param width The width of the column
	   * @param al The alignment
	   * @param hist Set to true if the column contains a histogram
	   * @param hid Set to true if the column is hidden
	   * @param vis Set to true if the column is visible
	   */
	  public ColumnInfo(String col, String id, int width, int al, boolean hist, boolean hid, boolean vis)
	  {
	    this.colName = col;
	    this.ident = id;
	    this.initialWidth = width;
	    this.align = al;
	    this.histogram = hist;
	    this.hidden = hid;
	    this.visible = vis;
	    // The sort key starts equal to the identifier and diverges only through setSortKey.
	    this.sortKey = id;
	  }
	  /**
	   * Constructor for the ColumnInfo class.
	   * @param col The title of the column
	   * @param id The identifier of the column
	   * @param width The width of the column
	   */
	  public ColumnInfo(String col, String id, int width)
	  {
	    // Defaults: right-aligned, no histogram, not hidden, visible.
	    this(col, id, width, SWT.RIGHT, false, false, true);
	  }
	  
	  /**
	   * Constructor for the ColumnInfo class.
	   * @param col The title of the column
	   * @param id The identifier of the column
	   * @param width The width of the column
	   * @param al The alignment
	   */
	  public ColumnInfo(String col, String id, int width, int al)
	  {
	    // Same defaults as above, except for the given alignment.
	    this(col, id, width, al, false, false, true);
	  }
	  
	  /**
	   * Constructor for the ColumnInfo class.
	   * @param col The title of the column
	   * @param id The identifier of the column
	   * @param width The width of the column
	   * @param al The alignment
	   * @param hist Set to true if the column contains a histogram
	   */
	  public ColumnInfo(String col, String id, int width, int al, boolean hist)
	  {
	    // Not hidden and visible unless the longer constructor is used.
	    this(col, id, width, al, hist, false, true);
	  }
	  
	  /**
	   * Constructor for the ColumnInfo class.
	   * @param col The title of the column
	   * @param id The identifier of the column
	   * @param width The width of the column
	   * @param al The alignment
	   * @param hist Set to true if the column contains a histogram
	   * @param hid Set to true if the column is hidden
	   */
	  public ColumnInfo(String col, String id, int width, int al,
	      boolean hist, boolean hid)
	  {
	    this(col, id, width, al, hist, hid, true);
	  }
	  /**
	   * Returns the column label.
	   * @return The column label
	   */
	  public String getColName()
	  {
	    return this.colName;
	  }

	  /**
	   * Sets the label for the column.
	   * @param label The column label
	   */
	  public void setColName(String label)
	  {
	    this.colName = label;
	  }

	  /**
	   * Retrieves the column identifier.
	   * @return The column identifier
	   */
	  public String getIdent()
	  {
	    return this.ident;
	  }
	  
	  /**
	   * Sets the sort key (by default the same as the column identifier).
	   * @param key The sort key identifier
	   */
	  public void setSortKey(String key)
	  {
	    this.sortKey = key;
	  }
	  
	  /**
	   * Retrieves the column sort key.
	   * @return The column sort key
	   */
	  public String getSortKey()
	  {
	    return this.sortKey;
	  }
	  
	  /**
	   * Retrieves the initial width of the column as displayed in the 
	   * perspective.
	   * @return The initial width of the column in points
	   */
	  public int getInitialWidth()
	  {
	    return this.initialWidth;
	  }
	  
	  /**
	   * Indicates whether the column should contain a histogram.
	   * @return True if a histogram should be displayed
	   */
	  public boolean isHistogram()
	  {
	    return this.histogram;
	  }
	  
	  /**
	   * Indicates whether the column should be hidden.
	   * @return True if the column should be hidden
	   */
	  public boolean isHidden()
	  {
	    return this.hidden;
	  }
	  
	  /**
	   * Returns the alignment style of the column
	   * @return The alignment style
	   */
	  public int getAlign()
	  {
		  return this.align;
	  }
	  
	  /**
	   * Sets the visual state of the column.
	   * @param val
	   */
	  public void setVisible(boolean val)
	  {
		  this.visible = val;
	  }
	  
	  /**
	   * Returns whether the column is to be visible or not
	   * @return The boolean value of the visible state of the column
	   */
	  public boolean isVisible()
	  {
		  return this.visible;
	  }
	  
	  /*
	   * Returns null unless setValidOperators has been called.
	   */
	  public String[] getValidOperators()
	  {
	    // The array is stored and returned without copying, so changes made by a caller show
	    // through to every user.
	    return this.validOperators;
	  }
	  
	  public void setValidOperators(String[] ops)
	  {
	    this.validOperators = ops;
	  }
	}
