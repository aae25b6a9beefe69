/*
 * Contract for a find/filter dialog that callers can open and dispose.
 */
package com.elnerix.analysis.dialogs;

public interface IFindFilterDialog {
  public void open();
  public void dispose();
}
