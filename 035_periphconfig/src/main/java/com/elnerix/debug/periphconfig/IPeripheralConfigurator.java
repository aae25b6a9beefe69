package com.elnerix.debug.periphconfig;

import java.util.Vector;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Composite;

/**
 * A peripheral configurator: the pages that edit the settings of a peripheral, read them from the
 * target and write them back. Configurators are contributed to the extension point
 * {@link #EXTENSION_POINT_PERIPHERAL_CONFIGURATOR}:
 * <pre>
 * &lt;configurator view="VIEW_ID" [debugger="DEBUGGER_ID"] class="IPeripheralConfigurator"
 *     provider="IPeripheralConfiguratorTargetProvider"/&gt;
 * </pre>
 * The view and the editors of that view's files use the configurator whose target provider
 * supports the target, or the architecture named in the file.
 */
public interface IPeripheralConfigurator {
	String EXTENSION_POINT_PERIPHERAL_CONFIGURATOR = "com.elnerix.debug.periphconfig.peripheralConfigurator"; //$NON-NLS-1$

	void setEditor(IPeripheralConfiguratorEditor editor);

	IPeripheralConfiguratorTargetProvider getProvider();

	void setProvider(IPeripheralConfiguratorTargetProvider provider);

	/** Makes the widgets for the given architecture or processor. */
	void createWidgetList(String processorName);

	void layoutWidgets(Composite container);

	void initWithDefaultContents();

	/** Sets the widgets from the contents of a configuration file. */
	void initFromFileContents(String contents);

	/** Reads the settings from the target into the widgets. */
	void readTargetRegisters() throws PeripheralConfiguratorException;

	Vector<Action> getFileSaveActions();

	Vector<Action> getTargetAccessActions();

	void finishSaveOperation();

	/** The debug session changed. */
	void resetSession();

	void doFinalCleanup();

	String getArchitectureName();

	String getEditorHelpContext();

	String getViewHelpContext();
}
