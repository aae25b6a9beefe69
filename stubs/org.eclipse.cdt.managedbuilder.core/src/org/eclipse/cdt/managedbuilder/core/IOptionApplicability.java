/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

public interface IOptionApplicability {
	boolean isOptionUsedInCommandLine(IBuildObject configuration, IHoldsOptions holder, IOption option);
	boolean isOptionVisible(IBuildObject configuration, IHoldsOptions holder, IOption option);
	boolean isOptionEnabled(IBuildObject configuration, IHoldsOptions holder, IOption option);
}
