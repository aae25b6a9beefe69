/*
 * Fills the cells of the raw trace table. getCellContent looks up the row's RawLineContents in the
 * trace tree and maps the column index to a data name through RowDataFixture.COL_IDX_TO_DATA. It
 * then has queryEventDataBean read the matching value from that line. Any failure along the way
 * yields an empty cell instead of an exception.
 */
package com.elnerix.sa.ui.traceviewer.models.impl;

import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;

import java.lang.reflect.Field;

public class RawTraceDataProviderImpl extends TraceDataProviderImpl {
	
	public RawTraceDataProviderImpl(ITraceEventModel model, TraceTreeImpl traceTree)	{
		super(model, traceTree);
	}
	
	protected String getCellContent(long colIndex, long rowIndex)	{
		String content = "";

		try {
			// The row index is narrowed to int, and the cast needs the tree to hold
			// RawTraceTreeImpl lines. A mismatch throws ClassCastException, which the catch below
			// turns into an empty cell.
			RawTraceTreeImpl.RawLineContents eventData = (RawTraceTreeImpl.RawLineContents) m_traceTree.getTraceLine((int)rowIndex).getContents();
			
			if (eventData == null)	{	// If the TraceLine has already been freed we won't need to return data for this type
				return content;
			}
			
			//Get the content for the requested column (only return data for the parent, type 0)
			if(RowDataFixture.COL_IDX_TO_DATA.get((int)colIndex).equals("desc"))	{
				content = eventData.description;
			}
			else if (eventData.type == 0)	{
				content = queryEventDataBean(eventData, RowDataFixture.COL_IDX_TO_DATA.get((int)colIndex));
			}
			else {
				return content;
			}
			
			content = wrap(content, 50);
		} catch (Exception e) {
			e.printStackTrace();
			content = "";
		} 
		return content;
	}
	
	protected String queryEventDataBean(Object eventData, String dataName) {
		String content = "";
		Class<?> clazz = eventData.getClass();
		Field theField  = null;

		try {
			if(eventData instanceof RawTraceTreeImpl.RawLineContents)	{
				RawTraceTreeImpl.RawLineContents tldata = (RawTraceTreeImpl.RawLineContents) eventData;
				
				if (dataName.equalsIgnoreCase("index"))	{
					// Joins group and position, so event index 12345 shows as "3-2346".
					content = Long.toString(tldata.groupIndex) + "-" + Long.toString(tldata.index);
				} else if (dataName.equalsIgnoreCase("source"))	{
					content = tldata.source;
				} else if (dataName.equalsIgnoreCase("srcFuncname"))	{
					content = tldata.sourceFuncName;
				} else if (dataName.equalsIgnoreCase("targetFuncname"))	{
					content = tldata.targetFuncName;
				} else if (dataName.equalsIgnoreCase("label"))	{
					content = tldata.label;
				} else if (dataName.equalsIgnoreCase("desc"))	{
					content = tldata.description;
				} else if (dataName.equalsIgnoreCase("timestamp"))	{
					content = tldata.timestamp;
				} else {	// Use reflection to get the field value
					// getDeclaredField finds only fields declared on the runtime class itself. An
					// unknown name raises NoSuchFieldException, which is printed, and the cell
					// stays empty.
					theField = clazz.getDeclaredField(dataName);
					Class<?> caz = theField.getType();
					if(caz.isPrimitive()) {
						// getLong widens integral primitives. A primitive field that cannot widen
						// to long raises IllegalArgumentException and leaves the cell empty.
						long l = theField.getLong(eventData);
						content = Long.toString(l);
					} else {
						String s = (String)theField.get(eventData);
						content = s;
					}
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassCastException e) {
			// A field that is not a String gives a blank string.
		}
		return content;
	}

}
