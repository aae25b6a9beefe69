package com.elnerix.importexportregisters.debug.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.core.model.IRegisterDescriptor;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IValue;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Makes a lite copy of the register groups of a stack frame for the register export and import:
 * lite groups hold lite registers (ICRegister), which know their register descriptor and their
 * group whatever the debug model's registers are, and pass values to and from the registers they
 * stand for.
 */
public class LiteModelElement
{
	private IStackFrame fStackFrame;

	private IRegisterDescriptor[] fDescriptors;

	public LiteModelElement(IStackFrame stackFrame)
	{
		fStackFrame = stackFrame;
	}

	/**
	 * Lite copies of the groups.
	 */
	public IRegisterGroup[] createLiteRegisterGroups(IRegisterGroup[] groups)
	{
		IRegisterGroup[] liteGroups = new IRegisterGroup[groups.length];
		for (int i = 0; i < groups.length; i++)
			liteGroups[i] = createLiteGroup(groups[i]);
		return liteGroups;
	}

	/**
	 * The selection with lite copies of its register groups and registers.
	 */
	public IStructuredSelection createLiteStructureSelection(ISelection selection)
	{
		List<Object> elements = new ArrayList<Object>();
		if (selection instanceof IStructuredSelection)
		{
			for (Object element : ((IStructuredSelection) selection).toList())
			{
				try
				{
					if (element instanceof IRegisterGroup)
						elements.add(createLiteGroup((IRegisterGroup) element));
					else if (element instanceof IRegister)
					{
						IRegister register = (IRegister) element;
						elements.add(new LiteRegister(register, createLiteGroup(register.getRegisterGroup())));
					}
				}
				catch (DebugException e)
				{
					// a register without a group is left out
				}
			}
		}
		return new StructuredSelection(elements);
	}

	private LiteRegisterGroup createLiteGroup(IRegisterGroup group)
	{
		return group instanceof LiteRegisterGroup ? (LiteRegisterGroup) group : new LiteRegisterGroup(group);
	}

	/**
	 * The descriptor of a register: its own when the debug model gives one, else the target's
	 * descriptor of that name, of the group's name first.
	 */
	IRegisterDescriptor findDescriptor(IRegister register, String groupName) throws DebugException
	{
		if (register instanceof org.eclipse.cdt.debug.core.model.ICRegister)
			return ((org.eclipse.cdt.debug.core.model.ICRegister) register).getRegisterDescriptor();
		if (fDescriptors == null)
		{
			IDebugTarget target = fStackFrame.getDebugTarget();
			fDescriptors = target instanceof ICDebugTarget ? ((ICDebugTarget) target).getRegisterDescriptors()
					: new IRegisterDescriptor[0];
		}
		IRegisterDescriptor byName = null;
		for (IRegisterDescriptor descriptor : fDescriptors)
		{
			if (descriptor.getName().equals(register.getName()))
			{
				if (descriptor.getGroupName().equals(groupName))
					return descriptor;
				if (byName == null)
					byName = descriptor;
			}
		}
		return byName;
	}

	/**
	 * A group of lite registers standing for a group of the debug model.
	 */
	private class LiteRegisterGroup extends PlatformObject implements IRegisterGroup
	{
		private IRegisterGroup fGroup;

		private IRegister[] fRegisters;

		LiteRegisterGroup(IRegisterGroup group)
		{
			fGroup = group;
		}

		public String getName() throws DebugException
		{
			return fGroup.getName();
		}

		public IRegister[] getRegisters() throws DebugException
		{
			if (fRegisters == null)
			{
				IRegister[] registers = fGroup.getRegisters();
				fRegisters = new IRegister[registers.length];
				for (int i = 0; i < registers.length; i++)
					fRegisters[i] = new LiteRegister(registers[i], this);
			}
			return fRegisters;
		}

		public boolean hasRegisters() throws DebugException
		{
			return fGroup.hasRegisters();
		}

		public String getModelIdentifier()
		{
			return fGroup.getModelIdentifier();
		}

		public IDebugTarget getDebugTarget()
		{
			return fGroup.getDebugTarget();
		}

		public ILaunch getLaunch()
		{
			return fGroup.getLaunch();
		}

		public String toString()
		{
			return fGroup.toString();
		}
	}

	/**
	 * A register of a lite group, standing for a register of the debug model.
	 */
	private class LiteRegister extends PlatformObject implements ICRegister
	{
		private IRegister fRegister;

		private LiteRegisterGroup fGroup;

		private IRegisterDescriptor fDescriptor;

		LiteRegister(IRegister register, LiteRegisterGroup group)
		{
			fRegister = register;
			fGroup = group;
		}

		public IRegisterDescriptor getRegisterDescriptor()
		{
			if (fDescriptor == null)
			{
				try
				{
					fDescriptor = findDescriptor(fRegister, fGroup.getName());
				}
				catch (DebugException e)
				{
					return null;
				}
			}
			return fDescriptor;
		}

		public IRegisterGroup getRegisterGroup() throws DebugException
		{
			return fGroup;
		}

		public IValue getValue() throws DebugException
		{
			return fRegister.getValue();
		}

		public String getName() throws DebugException
		{
			return fRegister.getName();
		}

		public String getReferenceTypeName() throws DebugException
		{
			return fRegister.getReferenceTypeName();
		}

		public boolean hasValueChanged() throws DebugException
		{
			return fRegister.hasValueChanged();
		}

		public void setValue(String expression) throws DebugException
		{
			fRegister.setValue(expression);
		}

		public void setValue(IValue value) throws DebugException
		{
			fRegister.setValue(value);
		}

		public boolean supportsValueModification()
		{
			return fRegister.supportsValueModification();
		}

		public boolean verifyValue(String expression) throws DebugException
		{
			return fRegister.verifyValue(expression);
		}

		public boolean verifyValue(IValue value) throws DebugException
		{
			return fRegister.verifyValue(value);
		}

		public String getModelIdentifier()
		{
			return fRegister.getModelIdentifier();
		}

		public IDebugTarget getDebugTarget()
		{
			return fRegister.getDebugTarget();
		}

		public ILaunch getLaunch()
		{
			return fRegister.getLaunch();
		}

		public <T> T getAdapter(Class<T> adapter)
		{
			T result = fRegister.getAdapter(adapter);
			return result != null ? result : super.getAdapter(adapter);
		}

		public String toString()
		{
			return fRegister.toString();
		}
	}
}
