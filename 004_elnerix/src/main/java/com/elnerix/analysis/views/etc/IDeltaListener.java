/*
 * Callback contract notified through add or remove, each taking a DeltaEvent.
 */
package com.elnerix.analysis.views.etc;

public interface IDeltaListener
{
	public void add(DeltaEvent event);
	public void remove(DeltaEvent event);
}
