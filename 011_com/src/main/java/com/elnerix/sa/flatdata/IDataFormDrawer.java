package com.elnerix.sa.flatdata;

/**
 * The IDataFormDrawer defines an interface for redrawing complex GUI forms.
 * 
 */
public interface IDataFormDrawer {
	/**
	 * Redraws the form. FlatDataProvider holds one instance of this through setDrawer.
	 */
	void refresh();
}
