package com.elnerix.morpho.core;

/**
 * Implemented by the activator of a plug-in that contributes to the MorphoXPCOMProvider extension
 * point; Morpho calls it when XPCOM has started and before XPCOM stops.
 */
public interface IXPCOMPlugin {

	public void onXPCOMStarted();

	public void onXPCOMStopping();
}
