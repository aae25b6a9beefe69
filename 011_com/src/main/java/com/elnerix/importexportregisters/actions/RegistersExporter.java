/*
 * Serializes register values from a debug session into a UTF-8 XML file, running as an
 * IRunnableWithProgress inside a wizard's progress dialog. One of two public constructors picks
 * the source: every register of the given groups, or only the selected groups and registers. run
 * first calls collectRegisters, which merges registers by descriptor and records any extra groups
 * each one also appears in. It then writes system attributes taken from the debug target, followed
 * by one element per register group and per register. fRegisterGroups and
 * fCustomGroupsForDescriptor are built only by collectRegisters and must exist before the writing
 * loop reads them.
 */
package com.elnerix.importexportregisters.actions;

import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.importexportregisters.ImportExportRegistersPlugin;
import com.elnerix.importexportregisters.debug.model.ICRegister;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.cdt.debug.core.model.IRegisterDescriptor;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;

/**
 * Writes content of registers from the provided register groups
 * into an XML format
 */
public class RegistersExporter implements IRunnableWithProgress{
	/**
	 * Maps a descriptor's group name to that group's descriptors, sorted by descriptor name; a
	 * TreeMap so groups are written in alphabetical order of their names.
	 */
	private TreeMap<String, TreeSet<IRegisterDescriptor>> fRegisterGroups;
	/**
	 * Maps a descriptor to its register and extra group names, with an entry for every descriptor
	 * stored in fRegisterGroups, so lookups in the write loop always find data.
	 */
	private HashMap<IRegisterDescriptor, DescriptorData> fCustomGroupsForDescriptor;
	private final String fFileName;
	/**
	 * Set only by the group-array constructor; when non-null, collectRegisters reads these groups
	 * and ignores fSelection.
	 */
	private IRegisterGroup[] fAllRegisterGroups;
	/**
	 * Set only by the selection constructor and used when fAllRegisterGroups is null; it may mix
	 * register groups and single registers.
	 */
	private IStructuredSelection fSelection = null;

	/**
	 * Save register location if possible
	 */
	private boolean fSaveLocation = false;

	/**
	 * Abort export when an error appears
	 */
	private boolean fCancelOnErr = false;

	/**
	 * Exports all registers
	 * @param allRegisterGroups All register groups where the registers are located
	 */
	public RegistersExporter(final IRegisterGroup[] allRegisterGroups, final String fileName, final boolean saveLocation, final boolean cancelOnErr) {
		this(fileName, saveLocation, cancelOnErr);
		fAllRegisterGroups = allRegisterGroups;
	}

	/**
	 * Only exports selected registers
	 * @param selection Selected registers
	 */
	public RegistersExporter(final IStructuredSelection selection, final String fileName, final boolean saveLocation, final boolean cancelOnErr) {
		this(fileName, saveLocation, cancelOnErr);
		fSelection = selection;
	}


	/**
	 * Shared by both public constructors; it leaves both sources null, so each caller assigns
	 * exactly one of them afterwards.
	 */
	private RegistersExporter(final String fileName, final boolean saveLocation, final boolean cancelOnErr) {
		this.fFileName = fileName;
		this.fSaveLocation = saveLocation;
		this.fCancelOnErr = cancelOnErr;
	}

	/**
	 * Reports failures the way IRunnableWithProgress expects: debug and I/O errors wrapped in
	 * InvocationTargetException, and a user cancel as InterruptedException. The finally block
	 * closes the writer and then finishes the monitor.
	 */
	public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		OutputStreamWriter osw = null;
		try {
			// always overwrites file
			osw = new OutputStreamWriter(new FileOutputStream(fFileName), "UTF-8"); //$NON-NLS-1$

			// The file is already opened and truncated at this point, and the XML is saved only at
			// the end, so any exception or cancel from here on leaves it empty.
			collectRegisters();

			monitor.setTaskName(ImpExpRegistersMessages.WizardImportExportRegisters_30);

			// collectRegisters assigns both fields whenever it returns normally; this check runs
			// only when assertions are enabled.
			assert fCustomGroupsForDescriptor != null && fRegisterGroups != null;

			// Total work equals the number of distinct non-null descriptors collected, and one
			// unit is added per register written.
			monitor.beginTask(ImpExpRegistersMessages.WizardImportExportRegisters_30, fCustomGroupsForDescriptor.size());

			final XMLMemento memento = XMLMemento.createWriteRoot(IImportExportConstants.NODE_REGISTER_GROUPS);

			// used to get system data
			Object o;

			// Needs either a non-empty group array or a selection whose first element is a debug
			// element; an empty group array without a selection writes an empty root only.
			if (fAllRegisterGroups != null && fAllRegisterGroups.length > 0) {
				// Only this first group, or the first selected element, is used to reach the debug
				// target for the system attributes.
				o = fAllRegisterGroups[0];
			} else if (fSelection != null) {
				o = fSelection.getFirstElement();
			} else {
				memento.save(osw);
				return;
			}

			// The chosen object must be an IDebugElement; any other first selected element makes
			// this cast throw ClassCastException, which none of the catch clauses handle.
			final IDebugTarget target = ((IDebugElement) o).getDebugTarget();

			// The core component and its parent supply the core and processor names, so the code
			// expects findCore to return a component that has a parent.
			final ISystemDebugComponent comp = MulticoreManager.getDefault().findCore(target);
			final ISystemTypeComponent core = comp.getType();
			final String coreName = core.getName();
			String architecture = ""; //$NON-NLS-1$

			// Architecture is filled only for core-type components and otherwise stays an empty
			// string, yet the attribute is still written below.
			if (core instanceof ISystemTypeCore) {
				architecture = ((ISystemTypeCore) core).getArchitecture().name();
			}

			final ISystemTypeComponent proc = comp.getParent().getType();
			final String procName = proc.getName();

			memento.putString(IImportExportConstants.NODE_SYSTEM_ATTRIBUTE_PROC, procName);
			memento.putString(IImportExportConstants.NODE_SYSTEM_ATTRIBUTE_CORE, coreName);

			final ILaunchConfiguration config = target.getLaunch().getLaunchConfiguration();

			// The processor-type attribute is written only when the launch has a configuration; if
			// reading the Simulator attribute fails, the error is logged and an empty value is
			// written.
			if (config != null) {
				String procType = ""; //$NON-NLS-1$
				try {
					procType = config.getAttribute(BaseInitializationData.Simulator, ""); //$NON-NLS-1$
				} catch (final CoreException e) {
					ImportExportRegistersPlugin.log(e);
				}

				memento.putString(IImportExportConstants.NODE_SYSTEM_ATTRIBUTE_PROC_TYPE, procType);
			}

			memento.putString(IImportExportConstants.NODE_SYSTEM_ATTRIBUTE_ARCHITECTURE, architecture);

			Map.Entry<String, TreeSet<IRegisterDescriptor>> regGroupEntry;
			Iterator<Map.Entry<String, TreeSet<IRegisterDescriptor>>> it =
				fRegisterGroups.entrySet().iterator();

			// Groups come out in name order from the TreeMap and registers in name order from each
			// TreeSet, so the same data always yields the same element order.
			while (it.hasNext()) {
				regGroupEntry = it.next();
				final IMemento regGroupTag = memento.createChild(IImportExportConstants.NODE_REGISTER_GROUP);
				regGroupTag.putString(IImportExportConstants.NODE_ATTRIBUTE_NAME, regGroupEntry.getKey());

				final Iterator<IRegisterDescriptor> itDescriptors = regGroupEntry.getValue().iterator();

				while (itDescriptors.hasNext()) {
					final IRegisterDescriptor descriptor = itDescriptors.next();

					// Never null here, because both maps are filled in the same loop of
					// collectRegisters from the same descriptors.
					final DescriptorData data = fCustomGroupsForDescriptor.get(descriptor);

					String registerValue = null;
					String registerLocation = null;

					try {
						// The value is read from the last register recorded for this descriptor;
						// the location is read only when fSaveLocation is set.
						registerValue = data.register.getValue().getValueString();

						if (fSaveLocation) {
							registerLocation = CDebugUIUtils.getVariableLocation(data.register);
						}
					} catch (final DebugException e) {
						// With fCancelOnErr, the first unreadable register ends the whole export;
						// otherwise the register is left out, and because worked is not reached,
						// the monitor does not advance for it.
						if (fCancelOnErr) {
							throw new InvocationTargetException(e);
						}

						continue;
					}

					final IMemento regTag = regGroupTag.createChild(IImportExportConstants.NODE_REGISTER);
					regTag.putString(IImportExportConstants.NODE_ATTRIBUTE_NAME, descriptor.getName());

					final StringBuilder customRegistersStr = new StringBuilder();
					customRegistersStr.append(""); //$NON-NLS-1$

					// Extra group names are joined with commas in TreeSet order, so groups B and A
					// give the text A,B; with none, the custom-groups element is still written
					// with empty text.
					if (data.customGroups != null) {

						final Iterator<String> itCustomGroups = data.customGroups.iterator();
						boolean isFirstElement = true;
						String customGroupName;

						while (itCustomGroups.hasNext()) {
							customGroupName = itCustomGroups.next();

							if (!isFirstElement) {
								customRegistersStr.append(","); //$NON-NLS-1$
							}

							customRegistersStr.append(customGroupName);
							isFirstElement = false;
						}
					}

					// A register's child elements are written in the order value, optional
					// location, custom-groups.
					final IMemento regValueTag = regTag.createChild(IImportExportConstants.NODE_REGISTER_VALUE);
					regValueTag.putTextData(registerValue);

					if (registerLocation != null) {
						final IMemento regLocationTag = regTag.createChild(IImportExportConstants.NODE_REGISTER_LOCATION);
						regLocationTag.putTextData(registerLocation);
					}

					final IMemento regCustomGroupsTag = regTag.createChild(IImportExportConstants.NODE_ATTRIBUTE_CUSTOM_REG_GROUPS);
					regCustomGroupsTag.putTextData(customRegistersStr.toString());

					monitor.worked(1);

					// process interrupt
					if (monitor.isCanceled()) {
						// Ends before the memento is saved, so a cancelled export leaves the
						// truncated file empty; the second close in the finally block has no
						// effect on an already closed writer.
						osw.close();
						monitor.done();

						throw new InterruptedException("Export registers cancelled"); //$NON-NLS-1$
					}
				}
			}

			// The whole document is serialized only here, after every register has been processed.
			memento.save(osw);
		} catch (final DebugException e) {
			throw new InvocationTargetException(e);
		} catch (final IOException e) {
			throw new InvocationTargetException(e);
		} finally {
			if (osw != null) {
				try {
					osw.close();
				} catch (final IOException e) {
					// An exception thrown from this close replaces any exception already leaving
					// the try block.
					throw new InvocationTargetException(e);
				}
			}

			monitor.done();
		}
	}


	/**
	 * Collects register descriptors and groups them by register group
	 * Like in the group "Core 0 Registers" -> contains registers: GPR, PC
	 * @throws DebugException
	 */
	private void collectRegisters() throws DebugException {
		// Keyed by descriptor, so a register listed in several groups becomes one entry that
		// gathers the names of all those groups.
		final HashMap<IRegisterDescriptor, DescriptorData> registerDescriptors =
			new HashMap<IRegisterDescriptor, DescriptorData>();

		// Group-array mode takes every ICRegister of every group; registers of other types are
		// skipped without logging.
		if (fAllRegisterGroups != null) {
			for (final IRegisterGroup regGroup : fAllRegisterGroups) {

				for (final IRegister register : regGroup.getRegisters()) {
					if (!(register instanceof ICRegister)) {
						continue;
					}

					final IRegisterDescriptor descriptor = ((ICRegister) register).getRegisterDescriptor();

					DescriptorData data = registerDescriptors.get(descriptor);

					if (data == null) {
						data = new DescriptorData();
					}

					// a register group was found different from the parent one
					// it means it is a custom group, so add it
					if (!regGroup.getName().equals(descriptor.getGroupName())) {

						if (data.customGroups == null) {
							data.customGroups = new TreeSet<String>();
						}

						// For example, a register whose descriptor group is Core 0 Registers and
						// that is also listed in group MyRegs ends with customGroups {MyRegs}; the
						// set sorts the names and drops duplicates.
						data.customGroups.add(regGroup.getName());
					}

					// should be always the same
					data.register = register;
					// to keep leaf data
					registerDescriptors.put(descriptor, data);
				}
			}
		} else {
			// Selection mode expects fSelection to be non-null. Selected groups are expanded into
			// their registers, selected registers are taken directly, and a register reached both
			// ways merges into one entry.
			for (final Object selObject : fSelection.toArray()) {
				if (selObject instanceof IRegisterGroup) {
					final IRegisterGroup regGroup = (IRegisterGroup) selObject;

					for (final IRegister register : regGroup.getRegisters()) {
						if (!(register instanceof ICRegister)) {
							continue;
						}

						final IRegisterDescriptor descriptor = ((ICRegister) register).getRegisterDescriptor();

						DescriptorData data = registerDescriptors.get(descriptor);

						if (data == null) {
							data = new DescriptorData();
						}

						// a register group was found different from the parent one
						// it means it is a custom group, so add it
						if (!regGroup.getName().equals(descriptor.getGroupName())) {

							if (data.customGroups == null) {
								data.customGroups = new TreeSet<String>();
							}

							data.customGroups.add(regGroup.getName());
						}

						// should be always the same
						data.register = register;
						// to keep leaf data
						registerDescriptors.put(descriptor, data);
					}

					// Skips the register checks below, which apply only to objects that are not
					// groups.
					continue;
				}

				// For a directly selected register, only its own parent group is compared with the
				// descriptor's group.
				if (selObject instanceof ICRegister) {
					final ICRegister register = (ICRegister) selObject;

					final IRegisterDescriptor descriptor = register.getRegisterDescriptor();

					DescriptorData data = registerDescriptors.get(descriptor);

					if (data == null) {
						data = new DescriptorData();
					}

					// a register group was found different from the parent one
					final IRegisterGroup regGroup = register.getRegisterGroup();

					if (!regGroup.getName().equals(descriptor.getGroupName())) {

						if (data.customGroups == null) {
							data.customGroups = new TreeSet<String>();
						}

						data.customGroups.add(regGroup.getName());
					}

					// should be always the same
					data.register = register;
					// to keep leaf data
					registerDescriptors.put(descriptor, data);
				} else {
					// Plain IRegister objects that are not ICRegister are logged and skipped;
					// other selected objects are ignored silently.
					if (selObject instanceof IRegister) {
						DebugPlugin.logDebugMessage(selObject.toString() + " is not a CDT register (implementing ICRegister)"); //$NON-NLS-1$
					}
				}
			}
		}

		// Both fields are recreated on each call, so running the exporter again does not add to
		// earlier results.
		fRegisterGroups = new TreeMap<String, TreeSet<IRegisterDescriptor>>();
		fCustomGroupsForDescriptor = new HashMap<IRegisterDescriptor, DescriptorData>();
		IRegisterDescriptor descriptor;
		TreeSet<IRegisterDescriptor> groupDescriptors;

		for (final Map.Entry<IRegisterDescriptor, DescriptorData> descriptorEntry : registerDescriptors.entrySet()) {
			descriptor = descriptorEntry.getKey();

			// A null descriptor can be a key in the map, but it is neither grouped nor exported.
			if (descriptor == null) {
				continue;
			}

			groupDescriptors = fRegisterGroups.get(descriptor.getGroupName());

			if (groupDescriptors == null) {
				// Sorted by descriptor name only, so within one group two descriptors with equal
				// names count as one and the later one is not added.
				groupDescriptors = new TreeSet<IRegisterDescriptor>(
						new Comparator<IRegisterDescriptor>() {
							public int compare(final IRegisterDescriptor firstDescr,
									final IRegisterDescriptor secondDescr) {
								return firstDescr.getName().compareTo(secondDescr.getName());
							}
				});
			}

			groupDescriptors.add(descriptor);
			// Putting the set back matters only when it was just created; for an existing set it
			// stores the same object again.
			fRegisterGroups.put(descriptor.getGroupName(), groupDescriptors);

			// Gives every descriptor grouped in fRegisterGroups its data for the write loop.
			fCustomGroupsForDescriptor.put(descriptor, descriptorEntry.getValue());
		}
	}

	/**
	 * Data related to a register; both CDT register (from the debugger) and
	 * its associated custom group names if these exist
	 */
	private static class DescriptorData {
		/**
		 * The register read for value and location; when several registers share a descriptor, the
		 * one seen last is kept.
		 */
		public IRegister register = null; // CDT register
		/**
		 * Names of groups other than the descriptor's own group that also list this register; it
		 * stays null until one is found.
		 */
		public TreeSet<String> customGroups = null;
	}
}
