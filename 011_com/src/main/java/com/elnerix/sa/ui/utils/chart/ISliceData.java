package com.elnerix.sa.ui.utils.chart;

import com.elnerix.sa.flatdata.editors.FlatDataProvider;

/**
 * Interface used for model data. 
 *
 */
public interface ISliceData {

	/**
	 * @return The index of the slice.
	 */
	public int getIndex();
	
	/**
	 * @return The percent value of the slice.
	 */
	public double getPercent();
	
	/**
	 * @return The text decription of the slice.
	 */
	public String getDescription();
	
	/**
	 * @return An object representing the content of the slice.
	 */
	public Object getContent();
	
	/**
	 * Sets the content for this slice.
	 * @param content The content for this slice.
	 */
	public void setContent(FlatDataProvider.TableRecordData content);
}
