package com.elnerix.sa.ui.editor.flatprofiler;

/**
 * This class stores information about a column in a
 * FlatProfilerViewer.
 *
 */
public class FlatProfilerColumn
{
  /** The name of the column */
  String name = "";

  /** The width (in pixels) of the column */
  int width = 80;

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public int getWidth()
  {
    return width;
  }

  public void setWidth(int width)
  {
    this.width = width;
  }
}
