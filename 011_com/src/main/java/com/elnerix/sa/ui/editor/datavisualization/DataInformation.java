package com.elnerix.sa.ui.editor.datavisualization;

/**
 * One sample of a plotted quantity: the value read and the time it was read at.
 */
public class DataInformation {
	public final long timestamp;
	public final long value;

	public DataInformation(long timestamp, long value) {
		this.timestamp = timestamp;
		this.value = value;
	}
}
