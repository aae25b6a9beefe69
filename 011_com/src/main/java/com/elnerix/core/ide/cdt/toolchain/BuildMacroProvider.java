/*
 * Exposes build macros from managed-build toolChain extensions as variables for the Eclipse string
 * variable framework. getVariables walks each extension's element tree and collects toolChain
 * elements that name a distinct configurationMacroSupplier class. It creates each supplier and
 * keeps only those that are ConfigurationMacroSupplier instances. Their macros become read-only
 * BuildMacroVariable values, resolved through VariableRegistry.
 */
package com.elnerix.core.ide.cdt.toolchain;

import java.util.ArrayList;

import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.macros.BuildMacroException;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacro;
import org.eclipse.cdt.managedbuilder.macros.IConfigurationBuildMacroSupplier;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.variables.IProvider;
import org.eclipse.core.variables.IStringVariable;
import org.eclipse.core.variables.IValueVariable;

public class BuildMacroProvider implements IProvider {

	/**
	 * Scan over the extension point to look for the "toolChain", and if they
	 * have a "configurationMacroSupplier" add its macro.
	 */
	public IStringVariable[] getVariables() {
		ArrayList<IStringVariable> variables = new ArrayList<IStringVariable>();		
		IExtensionPoint extPoint = Platform.getExtensionRegistry().getExtensionPoint(ManagedBuildManager.EXTENSION_POINT_ID);
		if (extPoint != null) {
			IExtension[] extensions = extPoint.getExtensions();
			if (extensions != null) {
				for(IExtension ext : extensions) {
					// The list is made afresh for each extension, so duplicate supplier classes
					// are filtered within one extension but not across extensions.
					ArrayList<IConfigurationElement> suppliers = new ArrayList<IConfigurationElement>(); 
					getSuppliers(ext.getConfigurationElements(), suppliers);
					for (IConfigurationElement supplier : suppliers) {
						try {
							// A supplier that fails to be created is reported and skipped, and the
							// remaining suppliers are still loaded.
							loadSupplierVariables(variables, (IConfigurationBuildMacroSupplier)supplier.createExecutableExtension("configurationMacroSupplier"));
						} catch (CoreException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return variables.toArray(new IStringVariable[0]);
	}

	private void getSuppliers(IConfigurationElement[] cs, ArrayList<IConfigurationElement> suppliers) {
		for (IConfigurationElement c : cs) {
			if (c.getName().equals("toolChain")) {
				if (shouldInclude(suppliers, c)) {
					suppliers.add(c);
				}
			}
			// Recursion covers the children of every element, not only toolChain ones, so
			// toolChain elements at any depth are found.
			getSuppliers(c.getChildren(), suppliers);
		}
	}

	private boolean shouldInclude(ArrayList<IConfigurationElement> suppliers, IConfigurationElement c) {
		String path = c.getAttribute("configurationMacroSupplier");
		// A toolChain without the attribute has no supplier, so it is dropped.
		if (path == null)
			return false;
		for (IConfigurationElement s : suppliers) {
			// A class already collected is not added again, so it is created at most once per
			// extension.
			if (s.getAttribute("configurationMacroSupplier").equals(path))
				return false;
		}
		return true;
	}

	private void loadSupplierVariables(ArrayList<IStringVariable> variables, IConfigurationBuildMacroSupplier macroSupplier) {
		if (macroSupplier == null || !(macroSupplier instanceof ConfigurationMacroSupplier))
			return;
		try {
			// Both arguments are null, so no context object is passed to the supplier.
			IBuildMacro sMacros[] = macroSupplier.getMacros(null, null);
			if (sMacros == null)
				return;
			for (IBuildMacro m : sMacros) {
				String name = m.getName();
				String value = null;
				try {
					value = m.getStringValue();
					value = VariableRegistry.getDefault().resolveValue(value);
				} catch (BuildMacroException e) {
					// A macro whose value fails to read or resolve, by either exception, is left
					// out while the rest continue.
					continue;
				} catch (NullPointerException e) {	
					continue;
				}
				variables.add(new BuildMacroVariable(name, value));
			}
		} catch (NullPointerException e) {

		}
	}

	/**
	 * An unchangeable snapshot of one macro: it has no description, reports itself as contributed
	 * and read-only, and its setters do nothing.
	 */
	class BuildMacroVariable implements IValueVariable {

		String name;
		String value;

		public BuildMacroVariable(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getDescription() {
			return null;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public boolean isContributed() {
			return true;
		}

		public boolean isReadOnly() {
			return true;
		}

		public void setDescription(String description) {
		}

		public void setValue(String value) {
		}

	}
}
