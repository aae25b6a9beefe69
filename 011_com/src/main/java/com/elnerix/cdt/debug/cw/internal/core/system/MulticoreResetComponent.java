/*
 * Holds the multicore reset settings of one system configuration node: the reset type, processor
 * and core reset flags, run-out-of-reset, and an optional init file path. Nodes are created and
 * copied through the shared ResetFactory, which accepts only imported-system roots, processors and
 * cores. The copy constructor carries every setting over to a new node under a new parent. Getters
 * and setters read and write the fields directly, with no checks.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreResetComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemConfigurationComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;

import cwdbg.Systems.ResetType;

public class MulticoreResetComponent extends SystemConfigurationComponent implements IMulticoreResetComponent {

	/**
	 * Defaults for a newly created node are a system reset, every flag false and an empty init
	 * file path.
	 */
	private ResetType resetType = ResetType.SystemReset;
	private boolean processorReset = false;
	private boolean coreReset = false;
	private boolean runOutOfReset = false;
	private boolean useInitFile = false;
	private String initFilePath = ""; //$NON-NLS-1$

	/**
	 * One factory instance serves all callers; its protected constructor keeps code outside this
	 * package and its subclasses from making another.
	 */
	private static ResetFactory factory = new ResetFactory();

	public static ResetFactory getFactory() {
		return factory;
	}

	public static class ResetFactory
	implements ISystemConfigurationComponent.IFactory {

		protected ResetFactory() {
		}

		@Override
		public ISystemConfigurationComponent copy(ISystemConfigurationComponent parent, ISystemConfigurationComponent rhs) {
			// The test is on the type of the source node rhs, not on the parent. An unsupported
			// type fails the assertion when assertions are enabled and otherwise returns null. The
			// cast throws ClassCastException if rhs is another component class.
			if (rhs.getType() instanceof SystemTypeRootImportedSystem || rhs.getType() instanceof SystemTypeProcessor || rhs.getType() instanceof SystemTypeCore)
				return new MulticoreResetComponent(parent, (MulticoreResetComponent)rhs);
			
			assert(false);
			return null;
		}

		@Override
		public ISystemConfigurationComponent create(ISystemConfigurationComponent parent, ISystemTypeComponent type) {
			// New nodes start expanded and take their type's name; unsupported types assert and
			// then return null, as in copy.
			if (type instanceof SystemTypeRootImportedSystem|| type instanceof SystemTypeProcessor || type instanceof SystemTypeCore)
				return new MulticoreResetComponent(parent, true, type.getName(), type);
			
			assert(false);
			return null;
		}

	}

	public MulticoreResetComponent(ISystemConfigurationComponent parent, boolean expanded, String name, ISystemTypeComponent type) {
		super(parent, expanded, name, type);
	}

	/**
	 * super copies the base component state first; copy then adds the reset settings from rhs.
	 */
	protected MulticoreResetComponent(ISystemConfigurationComponent parent, MulticoreResetComponent rhs) {
		super(parent, rhs);
		copy(rhs);
	}

	/**
	 * Every reset field is taken from rhs; the enum value and the String are shared by reference.
	 */
	private void copy(MulticoreResetComponent rhs) {
		resetType = rhs.resetType;
		processorReset = rhs.processorReset;
		coreReset = rhs.coreReset;
		runOutOfReset = rhs.runOutOfReset;
		useInitFile = rhs.useInitFile;
		initFilePath = rhs.initFilePath;
	}

	@Override
	public ResetType getResetType() {
		return resetType;
	}

	@Override
	public void setResetType(ResetType resetType) {
		this.resetType = resetType;
	}

	@Override
	public boolean getProcessorReset() {
		return processorReset;
	}

	@Override
	public void setProcessorReset(boolean processorReset) {
		this.processorReset = processorReset;
	}

	@Override
	public boolean getCoreReset() {
		return coreReset;
	}

	@Override
	public void setCoreReset(boolean coreReset) {
		this.coreReset = coreReset;
	}

	@Override
	public boolean getRunOutOfReset() {
		return runOutOfReset;
	}

	@Override
	public void setRunOutOfReset(boolean runOutOfReset) {
		this.runOutOfReset = runOutOfReset;
	}

	@Override
	public boolean getUseInitFile() {
		return useInitFile;
	}

	@Override
	public void setUseInitFile(boolean useInitFile) {
		this.useInitFile = useInitFile;
	}

	@Override
	public String getInitFilePath() {
		return initFilePath;
	}

	/**
	 * The value is stored as given, so a null here makes getInitFilePath return null instead of
	 * the empty default.
	 */
	@Override
	public void setInitFilePath(String initFilePath) {
		this.initFilePath = initFilePath;
	}

}
