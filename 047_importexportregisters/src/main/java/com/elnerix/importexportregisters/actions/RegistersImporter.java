/*
 * Reads a saved register snapshot from an XML file and matches each saved register against the
 * live debug target. It then shows the planned changes as a tree in a JFace viewer and applies the
 * ones chosen. loadFromFile builds RegisterGroup actions that hold Register actions. A register is
 * marked UPDATE when its saved value differs from the target and ADD when it must join a group; a
 * group is marked ADD when it must be created. The result is stored in fUpdateRegGroups.
 * getElements and getChildren wrap those actions in TreeNode objects, filtered by
 * fShowOnlyDifferences. updateSelectedElements or updateAll then run each group's execute, which
 * writes values, changes group membership through fCDTTarget and logs to a console. loadFromFile
 * has to run first, because it sets both fCDTTarget and fUpdateRegGroups.
 */
package com.elnerix.importexportregisters.actions;

import com.elnerix.importexportregisters.Activator;
import com.elnerix.importexportregisters.debug.model.ICRegister;
import com.elnerix.importexportregisters.debug.model.LiteModelElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.core.model.IPersistableRegisterGroup;
import org.eclipse.cdt.debug.core.model.IRegisterDescriptor;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 * One object acts as both content provider and label provider for the same tree, so it supplies
 * the nodes, their text and their icons.
 */
class RegistersImporter extends LabelProvider implements ITreeContentProvider {

	/**
	 * Type of action
	 */
	private enum ActionType {
		/**
		 * On a Register, UPDATE means its value gets written. On a group, UPDATE means it wraps a
		 * group that already exists on the target. ADD means a register must join a group it is
		 * not yet in, or that a group must be created.
		 */
		UPDATE,
		ADD
	}
	
	/**
	 * Base class for all action that can be performed in view
	 * It is capable of logging the results of the operation it performs.
	 * |getLog| method should access the record of results of operation
	 *
	 */
	private abstract class Action {
		/**
		 * An EnumSet, so one action can carry both kinds at once, for example a register whose
		 * value changes and that also joins a custom group.
		 */
		private EnumSet<ActionType> fActionTypes = null;
		/**
		 * Created on the first log call. RegisterGroup overrides log and never fills this, so for
		 * groups getLog always returns the empty string.
		 */
		private StringBuilder fLog = null;
		
		Action() { fActionTypes = EnumSet.noneOf(ActionType.class); }
		
		public abstract String getMessage();
		
		/**
		 * Main method of the action. This is where operation itself is performed
		 * @param verify Should the new value be verified
		 * @param ignoreErr Should the error be ignored (action is continued in case of error, without letting to user decide)
		 * @throws InvocationTargetException
		 */
		public abstract void execute(boolean verify, boolean ignoreErr) throws InvocationTargetException;
		
		/**
		 * Appends message to the log
		 * @param message
		 */
		protected void log(final String message) {
			if (fLog == null)
				fLog = new StringBuilder();
			fLog.append(message);
		}
		
		/**
		 * Retrieves the log of executed actions and updates
		 * @return
		 */
		public String getLog() {
			String log = ""; //$NON-NLS-1$
			if (fLog != null)
				log = fLog.toString();
			return log;
		}

		/**
		 * Adding a kind the set already holds has no effect.
		 */
		void addAction(ActionType type) {
			fActionTypes.add(type);
		}
		
		/**
		 * Type of action which can be performed
		 * @return
		 */
		EnumSet<ActionType> getType() {
			return fActionTypes;
		}
		
		public abstract boolean isDifferent();
	}
	
	/**
	 * Encapsulates all information about register and a method that should provide type of action (adding register or update of 
	 * value) that should be performed to modify state of a real register to the predefined state
	 *
	 */
	private class Register extends Action  { 
		private String fName = null; //register name
		private IRegister fRegister = null; //model register corresponding to fName register
		/**
		 * The text from the file's value element. isDifferent and verification parse it as
		 * decimal, or as hexadecimal after a lowercase 0x prefix.
		 */
		private String fValue = null; 
		private boolean fWasExecuted = false; //used in order not to perform same action several times
		private ArrayList<String> fGroupsWhereToAddRegister = null; //groups in which a register should be <b>added</b>  
		private String fOriginalGroupName = null; //group that this register belong to in the source used for import
		private IRegisterDescriptor fRegisterDescriptor = null;
		/**
		 * Cached by the first successful getOldValue. A failed read leaves it null, so the next
		 * call tries the target again.
		 */
		private String fOldValue = null;
		
		/**
		 * The descriptor comes from the target's own descriptor list, so the name and the original
		 * group always name a register the target knows.
		 */
		public Register(IRegisterDescriptor descriptor) { 
			fName = descriptor.getName();
			fOriginalGroupName = descriptor.getGroupName(); 
			fGroupsWhereToAddRegister = new ArrayList<String>();
			fRegisterDescriptor = descriptor;
		}
		
		public String getName() { return fName; }
		public IRegister getRegister() { return fRegister; }
		/**
		 * Marks UPDATE only if the value differs at the moment the model register is attached. For
		 * that reason setValue must be called first, as loadFromFile does.
		 */
		public void setRegister(IRegister register) { 
				fRegister = register; 
				if (isDifferent())
					addAction(ActionType.UPDATE);
		}
		public String toString() { return fName; }
		public void setValue(String value) { fValue = value; }
		public String getValue() { return fValue; }
		/**
		 * Compares numbers, not text. Example: model "0x1F" against file "31" fails the string
		 * check; the model side becomes "1F" in radix 16, which is 31, and the file side is 31 in
		 * radix 10. Both equal 31, so the result is false. An unreadable model value counts as
		 * different.
		 */
		public boolean isDifferent() {
			boolean isDifferent = false;
			String valueFromModel =  getOldValue();
			String valueFromFile = getValue();
			if (valueFromModel != null) {
				if (!valueFromModel.equals(valueFromFile)) {
					// Only a lowercase 0x prefix switches to radix 16. Any other text is parsed as
					// decimal, and BigInteger accepts values wider than 64 bits.
					int valueFromModelRadix = 10;
					if (valueFromModel.startsWith("0x")) { //$NON-NLS-1$
						valueFromModel = valueFromModel.substring(2);
						valueFromModelRadix = 16;
					}
					int valueFromFileRadix = 10;
					if (valueFromFile.startsWith("0x")) { //$NON-NLS-1$
						valueFromFile = valueFromFile.substring(2);
						valueFromFileRadix = 16;
					}
					BigInteger valueFromModelBig = new BigInteger(valueFromModel, valueFromModelRadix);
					BigInteger valueFromFileBig = new BigInteger(valueFromFile, valueFromFileRadix);
					if (!valueFromModelBig.equals(valueFromFileBig))
						isDifferent = true;
				}
			} else { 
				isDifferent = true; //we didn't manage to retrieve real value, so we just cannot say they are the same 
			}
			return isDifferent;
		}
		
		/**
		 * The same Register object can sit in several groups. fWasExecuted makes sure its value is
		 * written, and its log produced, at most once.
		 */
		public void execute(boolean verify, boolean ignoreErr) throws InvocationTargetException {
			if (!fWasExecuted) {
				fWasExecuted = true;
				// A register marked only ADD skips the write. Its membership is changed by the
				// owning RegisterGroup.
				if (getType().contains(ActionType.UPDATE)) {
					log(String.format(ImpExpRegistersMessages.RegistersImporter_15, getName(), getOriginalGroupName(), getMessage()));
					if (fRegister != null) {
						try {
							fRegister.setValue(fValue);
							// Verification reads the value back and compares it numerically, so
							// writing 0x0A and reading back 10 counts as a match.
							if (verify) {
								String writtenValue = fRegister.getValue().getValueString();
								if (writtenValue != null) {
									int writtenValueRadix = 10;
									if (writtenValue.startsWith("0x")) { //$NON-NLS-1$
										writtenValue = writtenValue.substring(2);
										writtenValueRadix = 16;
									}	
									int toWriteValueRadix = 10;
									String toWriteValue = fValue;
									if (toWriteValue.startsWith("0x")) { //$NON-NLS-1$
										toWriteValue = toWriteValue.substring(2);
										toWriteValueRadix = 16;
									}
									BigInteger writtenValueBig = new BigInteger(writtenValue, writtenValueRadix);
									BigInteger toWriteValueBig = new BigInteger(toWriteValue, toWriteValueRadix);
									if (!writtenValueBig.equals(toWriteValueBig))
										log(String.format(ImpExpRegistersMessages.Importer_VerifyFailed_diffValues, getName()));
								} else {
									log(String.format(ImpExpRegistersMessages.Importer_VerifyFailed_InvalidNewValue, getName()));
								}						
							}
						} catch (NumberFormatException e) {
							// A value that fails to parse during verification is only logged,
							// whatever ignoreErr says.
							log(String.format(ImpExpRegistersMessages.Importer_VerifyFailed_InvalidNewValue, getName()));
						} catch (DebugException e) {
							// The DebugException comes from the write or the read-back. With
							// ignoreErr it is logged and the caller carries on with the next
							// register.
							if (!ignoreErr) {
								throw new InvocationTargetException(e);
							} else {
								log(String.format(ImpExpRegistersMessages.RegistersImporter_5, getName(), e.getMessage()));
							}
						} 
					} else {
						// Without a model register there is nothing to write to, so the missing
						// register is either thrown as an error or logged, following ignoreErr.
						if (!ignoreErr) {
							throw new InvocationTargetException( new NullPointerException("fRegister should not be null!") ); //$NON-NLS-1$
						} else {
							log(String.format(ImpExpRegistersMessages.RegistersImporter_7, getName()));
						}
					}
			 	}
			}
		}
		
		public void addRegisterToGroup(final String group) {
			// Each call adds ADD and records the group. Repeated names stay in the list, and
			// shouldBeAddTo only tests whether a name is present.
			addAction(ActionType.ADD);
			fGroupsWhereToAddRegister.add(group);
		}
		
		boolean shouldBeAddTo(final String groupName) {
			for (String elem : fGroupsWhereToAddRegister) {
				if (elem.equals(groupName))
					return true;
			}
			return false;
		}

		public String getOriginalGroupName() {
			return fOriginalGroupName;
		}
		
		@Override
		public boolean equals(Object obj) {
			// Equality is name plus original group, so two Register objects built from the same
			// descriptor are equal even when their values differ. checkChildRegister's assert
			// depends on this.
			if (obj instanceof Register) {
				Register otherReg = (Register)obj;
				if (getName().equals(otherReg.getName()) && 
						getOriginalGroupName().equals(otherReg.getOriginalGroupName()))
					return true;
			}
			return false;
		}
		
		@Override
		public String getMessage() {
			// Chooses one of three messages: a change with the known old value, a change whose old
			// value could not be read, or no change.
			if (isDifferent()) {
				String oldValue = getOldValue();
				if (oldValue != null)
					return String.format(ImpExpRegistersMessages.RegistersImporter_8, oldValue, getValue());
				else
					return String.format(ImpExpRegistersMessages.RegistersImporter_9, getValue());
			} else {
				return String.format(ImpExpRegistersMessages.RegistersImporter_10, getValue());
			}
		}

		private String getOldValue() {
			// Reads the target value lazily. On a DebugException it logs and returns null, and
			// isDifferent then treats the register as different.
			if (fOldValue == null) {
				IRegister reg = getRegister(); 
				if (reg != null) {
					try {
						fOldValue = reg.getValue().getValueString();
					} catch (DebugException e) {
						DebugPlugin.log(e);
					}
				}
			}
			return fOldValue;
		}
		
		public IRegisterDescriptor getRegisterDescriptor() {
			return fRegisterDescriptor;
		}
	}
	
	/**
	 * Encapsulates informations about changes that should be performed on a register group (action + message)
	 *
	 */
	private class RegisterGroup extends Action {
		private IRegisterGroup fGroup = null;
		private ArrayList<Register> fRegisters = null;
		/**
		 * Stays null until checkChildRegister or checkAllRegisters runs. While it is null, execute
		 * touches no register.
		 */
		private ArrayList<Register> fCheckedRegisters = null; //registers that are checked for pushing a change
		private String fName = null;
		
		/**
		 * Wraps a group that already exists on the target, so setGroup marks it UPDATE. Reading
		 * the name can throw DebugException.
		 */
		public RegisterGroup(IRegisterGroup group) throws DebugException { 
			this(group.getName());
			setGroup(group);
		}
		
		public void checkChildRegister(final Register register) {
			// Calling this again for the same register adds it twice. The second execute is
			// skipped through fWasExecuted, but its log lines are copied again.
			assert fRegisters.contains(register);
			if (fCheckedRegisters == null) 
				fCheckedRegisters = new ArrayList<Register>();
			fCheckedRegisters.add(register);
		}
		
		/**
		 * Picks the registers whose value differs or that must join this group by name. A register
		 * that only has to join some other group is left out unless its value differs.
		 */
		public void checkAllRegisters() {
			if (fCheckedRegisters == null) 
				fCheckedRegisters = new ArrayList<Register>();
			for (Register reg : fRegisters) {
				if (reg.isDifferent() || reg.shouldBeAddTo(getName())) 
					fCheckedRegisters.add(reg);
			}
		}
		
		/**
		 * Used for groups the target does not have yet. Callers add ADD themselves, and a null
		 * name is rejected.
		 */
		public RegisterGroup(String groupName) {
			super();
			if (groupName == null)
				throw new InvalidParameterException("Group's name should be not null!"); //$NON-NLS-1$
			fName = groupName;
			fRegisters = new ArrayList<Register>();
		}
		
		public void addRegister(Register register) { fRegisters.add(register); }
		public IRegisterGroup getGroup() { return fGroup; }
		public void setGroup(IRegisterGroup regGroup) { 
			fGroup = regGroup; 
			addAction(ActionType.UPDATE);
		}
		/**
		 * Returns a new array on every call, in the order the registers were added.
		 */
		public Register[] getRegisters() { return fRegisters.toArray(new Register[0]); }
		public String getName() { return fName; }
		public String toString() { return fName; }
		
		/**
		 * Performs registered changes on this register group
		 */
		public void execute(boolean verify, boolean ignoreErr) throws InvocationTargetException {
			// Runs each checked register first, copies its log to the console and collects the
			// ones marked ADD. A new group is then created on fCDTTarget in one call, using the
			// descriptors of every checked register. For an existing group, the new descriptors
			// are merged into its current list and the group is rewritten once.
			log(String.format(ImpExpRegistersMessages.RegistersImporter_14, getName()));
			ArrayList<Register> newRegisters = new ArrayList<Register>();
			if (fCheckedRegisters != null) {
				for (Register reg : fCheckedRegisters) {
					reg.execute(verify, ignoreErr);
					log(reg.getLog());
					// The ADD flag is shared by every group a register must join, so this list can
					// hold registers already present here. The contains check further down skips
					// descriptors already in the list.
					if (reg.getType().contains(ActionType.ADD)) {
						//this should be done in one step, so we note new registers and wait until everything is done
						newRegisters.add(reg);
						log(String.format(ImpExpRegistersMessages.RegistersImporter_12, reg.getName()));
					}
				}
			}
			if (getType().contains(ActionType.ADD)) {
				log(ImpExpRegistersMessages.RegistersImporter_13);
				Register[] registers = (fCheckedRegisters == null) ? new Register[0]
															   : fCheckedRegisters.toArray(new Register[0]);
				IRegisterDescriptor[] descriptors = new IRegisterDescriptor[registers.length];
				for (int i = 0; i < descriptors.length; i++)
					descriptors[i] = registers[i].getRegisterDescriptor();
				fCDTTarget.addRegisterGroup(getName(), descriptors);
			} else if (newRegisters.size() > 0) {
				// If the group cannot be adapted to IPersistableRegisterGroup, its membership is
				// left unchanged.
				IPersistableRegisterGroup persistGroup = getGroup()
						.getAdapter(IPersistableRegisterGroup.class);
				if (persistGroup != null) {
					
					ArrayList<IRegisterDescriptor> descriptors = new ArrayList<IRegisterDescriptor>();
					for (IRegisterDescriptor registerDescriptor : persistGroup.getRegisterDescriptors()) { 
						descriptors.add(registerDescriptor);
					}

					for (Register newRegister : newRegisters) {
						IRegisterDescriptor descriptor = newRegister.getRegisterDescriptor();
						if (!descriptors.contains(descriptor))
							descriptors.add(descriptor);
					}
					fCDTTarget.modifyRegisterGroup(persistGroup, descriptors
							.toArray(new IRegisterDescriptor[descriptors.size()]));
				}
			}
		}
		
		@Override
		public boolean equals(Object obj) {
			// Requires the same name and pairwise equal registers in the same order. The same
			// registers added in a different sequence compare unequal.
			if (obj instanceof RegisterGroup) {
				RegisterGroup groupToCompare = (RegisterGroup)obj;
				if (getName().equals(groupToCompare.getName())) {
					Register[] registers = getRegisters();
					Register[] otherGroupRegisters = groupToCompare.getRegisters();
					if (registers.length == otherGroupRegisters.length) {
						boolean groupsHaveSameRegisters = true;
						for (int i = 0; i<registers.length; i++) {
							if (!registers[i].equals(otherGroupRegisters[i]))
								groupsHaveSameRegisters = false;
						}
						return groupsHaveSameRegisters;
					}
				}
			}
			return false;
		}
		
		/**
		 * @return <code>true</code> if group contains register(s) that differ in settings from real register(s) or registers that should be added to group
		 * 			(either completely new register, or existing register that should be added to group)
		 */
		public boolean isDifferent() {
			// Stops at the first register that qualifies. Each check may read that register's
			// value from the target, unless it is already cached.
			for (Register reg : getRegisters()) {
				if (reg.isDifferent() || reg.shouldBeAddTo(getName()))
					return true;
			}
			return false;
		}

		/**
		 * Auto-generates a message depending on the modifications that this group holds
		 */
		@Override
		public String getMessage() {
			// ADD is checked before the difference test, so a group being created always gets the
			// creation message.
			if (getType().contains(ActionType.ADD)) 
				return String.format(ImpExpRegistersMessages.RegistersImporter_1, getName());
			else {
				if (isDifferent())
					return String.format(ImpExpRegistersMessages.RegistersImporter_2, getName());
				else
					return String.format(ImpExpRegistersMessages.RegistersImporter_3, getName());
			}
		}
		
		@Override
		protected void log(String message) {
			// Group messages go straight to the import console instead of fLog. Empty register
			// logs are dropped here.
			if (message != null && !message.equals("")) { //$NON-NLS-1$
				logToConsole(message);
			}
		}
	}
	
	/**
	 * Wrapper class that nests an |Action| object 
	 *
	 */
	private class TreeNode {
		private Action fAction = null;
		
		/**
		 * Set only on register nodes created under a group node. Root group nodes have no parent.
		 */
		private TreeNode fParent = null;
		private TreeNode[] fChildren = null;
		
		/**
		 * Set by updateSelectedElements on the node objects it receives. A register counts as
		 * checked only if it is the same object its group node cached as a child.
		 */
		boolean fIsChecked = false;
		public TreeNode(Action actionObj) { fAction = actionObj; }
		public TreeNode(Action actionObj, TreeNode parent) {
			this(actionObj);
			fParent = parent; 
		}
		public boolean isChecked() { return fIsChecked; }
		public void setChecked(boolean isChecked) { fIsChecked = isChecked; }
		public String getMessage() { return fAction.getMessage(); }
		public Image getImage() { 
			// Icon order for a register: the add icon if its parent group is one it must join,
			// otherwise the update icon if it is marked UPDATE and still differs, otherwise the
			// plain icon.
			if (fAction instanceof Register) {
				Register reg = (Register)fAction;
				if (fAction.getType().contains(ActionType.ADD)) {
					TreeNode parent = parent();
					if (parent != null) {
						Action actionParent = parent.getAction();
						if (actionParent instanceof RegisterGroup) { 
							if (reg.shouldBeAddTo(((RegisterGroup)actionParent).getName()))
								return Activator.getImage("icons/add_genericregister_obj.gif"); //$NON-NLS-1$
						}
					}
				}
				if (reg.getType().contains(ActionType.UPDATE) && reg.isDifferent())
					return Activator.getImage("icons/update_genericregister_obj.gif"); //$NON-NLS-1$
				return Activator.getImage("icons/genericregister_obj.gif"); //$NON-NLS-1$
			} else if (fAction instanceof RegisterGroup) {
				// A group shows the add icon when it is to be created, the updated icon when any
				// register differs or must join it, and the plain icon otherwise.
				if (fAction.getType().contains(ActionType.ADD)) {
					return Activator.getImage("icons/add_genericreggroup_obj.gif"); //$NON-NLS-1$
				} else {
					RegisterGroup grp = (RegisterGroup)fAction;
					if (grp.isDifferent()) 
						return Activator.getImage("icons/updated_genericreggroup_obj.gif"); ////$NON-NLS-1$
					return Activator.getImage("icons/genericreggroup_obj.gif"); //$NON-NLS-1$
				}
			}
			return null; 
		}
		
		public String getStringLabel() { 
			// A register node shows its name and original group, so register R0 from group Main is
			// labelled "R0 - Main".
			if (fAction instanceof Register) {
				Register register = (Register)fAction;
				return register.getName() + " - " + register.getOriginalGroupName(); //$NON-NLS-1$
			} else {
				return toString();
			}
		}
		public boolean hasChildren() { 
			boolean hasChildren = false;
			if (fAction instanceof RegisterGroup) {
				hasChildren = ((RegisterGroup)fAction).getRegisters().length > 0; 
			}
			return hasChildren;
		}
		public TreeNode parent() { return fParent; }
		public TreeNode[] getChildren() { 
			// Children are built once and then cached. Changing fShowOnlyDifferences later does
			// not affect nodes that were already expanded. For register nodes this stays null, so
			// every call rebuilds and returns null.
			if (fChildren == null)
				createChildren();
			return fChildren; 
		}
		private void createChildren() {
			fChildren = null;
			if (fAction instanceof RegisterGroup) {
				RegisterGroup group = (RegisterGroup)fAction;
				Register[] regChildren = group.getRegisters();
				if (regChildren != null) {
					ArrayList<TreeNode> children = new ArrayList<TreeNode>();
					for (int i = 0; i < regChildren.length; i++) {
						// Uses the same filter as checkAllRegisters: a changed value, or
						// membership still to be added in this group.
						if (fShowOnlyDifferences) {
							if (regChildren[i].isDifferent() || regChildren[i].shouldBeAddTo(group.getName()))
								children.add(new TreeNode(regChildren[i], this));
						} else {
							children.add(new TreeNode(regChildren[i], this));
						}
					}
					fChildren = children.toArray(new TreeNode[0]);
				}
			}
		}
		public String toString() { return (fAction != null) ? fAction.toString() : super.toString(); }
		public boolean equals(Object obj) { return super.equals(obj); } 
		public Action getAction() { return fAction; }
	}
	
	/**
	 * All groups of registers and their data are stored here. This array is used to generate changes that can be later adopted by user 
	 * (through some UI, like a view or wizard)
	 */
	private RegisterGroup[] fUpdateRegGroups;
	/**
	 * Stays the same for the object's whole life, and loadFromFile reads both the register groups
	 * and the debug target from it.
	 */
	private final IStackFrame fStackFrame;
	/**
	 * Set by loadFromFile only when the frame's target is an ICDebugTarget. Descriptor lookups and
	 * group creation both go through it.
	 */
	private ICDebugTarget fCDTTarget;
	/**
	 * True by default, so only groups and registers with pending changes are shown.
	 */
	private boolean fShowOnlyDifferences = true;
	/**
	 * Replaced at the start of every updateGroups run, so it holds only the latest run.
	 */
	private StringBuilder fUpdateLog;
	
	public RegistersImporter(IStackFrame stackFrame) {
		fStackFrame = stackFrame;
	}
	
	//----------------------------------------------------------------------------------------------
	//	T R E E  S T U F F
	// ---------------------------------------------------------------------------------------------
	
	public void loadFromFile(File file, IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// A null monitor is replaced, so the progress and cancel calls below need no null checks.
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		Throwable failure = null;
		try
		{
			LiteModelElement liteModel = new LiteModelElement(fStackFrame);
			// Group and register lookups below run on the groups returned by
			// createLiteRegisterGroups. They are keyed by name, so a later group with the same
			// name replaces an earlier one in the map.
			IRegisterGroup[] fRegisterGroups = liteModel.createLiteRegisterGroups(fStackFrame.getRegisterGroups());
			IDebugTarget target = fStackFrame.getDebugTarget();
			if (target instanceof ICDebugTarget)
				fCDTTarget = (ICDebugTarget)target;
			HashMap<String, IRegisterGroup> allRegistersGroupsHashtable = new HashMap<String, IRegisterGroup>();
			for (IRegisterGroup regGroup : fRegisterGroups) {
				allRegistersGroupsHashtable.put(regGroup.getName(), regGroup);
			}
			Hashtable<String, RegisterGroup> allGroupsToBeUpdated = new Hashtable<String, RegisterGroup>();
			// The file is read as UTF-8. The root holds register-group elements with a name; each
			// holds register elements with a name, an optional custom-groups text and a value
			// text.
			XMLMemento memento = XMLMemento.createReadRoot(new InputStreamReader(new FileInputStream(file), "UTF-8")); //$NON-NLS-1$
			IMemento[] regGroupNodes = memento.getChildren("register-group"); //$NON-NLS-1$
			monitor.beginTask(ImpExpRegistersMessages.WizardImportExportRegisters_23, regGroupNodes.length);
			for (IMemento regGroupMemento : regGroupNodes) {
				String regGroupName = regGroupMemento.getString("name"); //$NON-NLS-1$
				IMemento[] regsMemento = regGroupMemento.getChildren("register"); //$NON-NLS-1$
				for (IMemento regMemento : regsMemento) {
					String regName = regMemento.getString("name"); //$NON-NLS-1$
					String[] customGroups = new String[0];
					IMemento regCustomGrpMem = regMemento.getChild("custom-groups"); //$NON-NLS-1$
					if (regCustomGrpMem != null) {
						String customGrpStr = regCustomGrpMem.getTextData();
						if (customGrpStr != null && !customGrpStr.equals("")) { //$NON-NLS-1$
							ArrayList<String> customGroupsList = new ArrayList<String>();
							// Splits on comma, tab, newline, carriage return and form feed, but
							// not on space. Example: "Core,User\nExtra" gives Core, User and
							// Extra, while "Core, User" gives "Core" and " User".
							StringTokenizer strToken = new StringTokenizer(customGrpStr, ",\t\n\r\f"); //$NON-NLS-1$
							while (strToken.hasMoreTokens()) 
								customGroupsList.add(strToken.nextToken());
							customGroups = customGroupsList.toArray(new String[customGroupsList.size()]);
						}
					}
							
					IMemento regValueMemento = regMemento.getChild("value"); //$NON-NLS-1$
					String valueAsString = regValueMemento.getTextData();
					//check if this register is available on the target
					IRegisterDescriptor descriptor = findRegisterDescriptor(regGroupName, regName);
					if (descriptor != null) {
						// One Register per saved entry. The same object is then shared by its home
						// group and by every custom group it lists.
						Register reg = new Register(descriptor); 
						reg.setValue(valueAsString);
							
						//1) if group is not found - add action - add group && add action - add reg 
						IRegisterGroup modelRegGroup = allRegistersGroupsHashtable.get(regGroupName);
						if (modelRegGroup != null) {
							// Reuses the action group already built under this name, so registers
							// from separate entries end up in one group.
							RegisterGroup group = allGroupsToBeUpdated.get(modelRegGroup.getName());
							if (group == null) 
								group = new RegisterGroup(modelRegGroup);
							
							// Matches by original group and name. If there is no match, the
							// register must be added to its home group.
							IRegister modelRegister = findRegisterInGroup(modelRegGroup, regGroupName, regName);
							if (modelRegister != null) 
								reg.setRegister(modelRegister);
							else
								reg.addRegisterToGroup(regGroupName); 
						
							loadCustomGroups(allRegistersGroupsHashtable, allGroupsToBeUpdated, regGroupName, regName, customGroups, reg);
							// The result is discarded. The call caches the target's old value
							// whenever a model register is attached.
							reg.isDifferent();
							group.addRegister(reg);
							allGroupsToBeUpdated.put(group.getName(), group);
						} else {
							//group is not in the model, so it has to be added together with this register (and its custom groups)
							RegisterGroup group = allGroupsToBeUpdated.get(descriptor.getGroupName());
							if (group == null)
								group = new RegisterGroup(descriptor.getGroupName());
							group.addAction(ActionType.ADD);
						
							reg.addRegisterToGroup(descriptor.getGroupName());
							loadCustomGroups(allRegistersGroupsHashtable, allGroupsToBeUpdated, regGroupName, regName, customGroups, reg);
							reg.isDifferent();
							group.addRegister(reg);
							allGroupsToBeUpdated.put(group.getName(), group);
						}
					} else {
						// Registers the target does not describe are skipped with a debug-log note
						// and never appear in the tree.
						DebugPlugin.logDebugMessage("the register " + regName + " from group " + regGroupName + " is invalid for "  + fCDTTarget + " target");  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					}
					// Cancellation is checked after every register entry. The InterruptedException
					// leaves fUpdateRegGroups as it was.
					if (monitor.isCanceled())
						throw new InterruptedException("User cancelled loading data"); //$NON-NLS-1$
				}
				monitor.worked(1);
			}
			// Hashtable values come out in no defined order, and the root nodes of the tree follow
			// that order.
			fUpdateRegGroups = allGroupsToBeUpdated.values().toArray(new RegisterGroup[0]);
			monitor.done();
		} 
		catch (DebugException e)
		{
			failure = e;
		} catch (WorkbenchException e)
		{
			failure = e;
		} catch (UnsupportedEncodingException e)
		{
			failure = e;
		} catch (FileNotFoundException e)
		{
			failure = e;
		}
		// The four checked exceptions are rethrown wrapped in InvocationTargetException.
		// InterruptedException from cancelling passes through unwrapped.
		if (failure != null) {
			throw new InvocationTargetException(failure);
		}
	}

	/**
	 * For each custom group that exists on the target, the register is attached to it. It supplies
	 * the model register only if the home group had none; otherwise it is marked to be added. For
	 * each custom group that does not exist, a named group marked ADD is created. In every case
	 * the same Register goes into that group's list.
	 */
	private void loadCustomGroups(HashMap<String, IRegisterGroup> allRegistersGroupsHashtable,
			Hashtable<String, RegisterGroup> allGroupsToBeUpdated, String regGroupName, String regName,
			String[] customGroups, Register reg) throws DebugException {
		//2) then add custom groups (may be there is no such group) - for each group -> add action - add reg
		for (String customGrpName : customGroups) {
			IRegisterGroup customGrp = allRegistersGroupsHashtable.get(customGrpName);
			if (customGrp != null) {
				RegisterGroup updateCustomGrp = allGroupsToBeUpdated.get(customGrp.getName());
				if (updateCustomGrp == null)
					updateCustomGrp = new RegisterGroup(customGrp);
				
				// Searches by the home group name, because a register reached through a custom
				// group still carries its original group in its descriptor.
				IRegister modelRegisterInCustomGrp = findRegisterInGroup(customGrp, regGroupName, regName);
				if (modelRegisterInCustomGrp != null) {
					// Keeps a model register already found in the home group. setRegister here may
					// also mark UPDATE.
					if (reg.getRegister() == null)
						reg.setRegister(modelRegisterInCustomGrp);
				} else {
					reg.addRegisterToGroup(customGrpName);
				}
				updateCustomGrp.addRegister(reg);
				allGroupsToBeUpdated.put(customGrpName, updateCustomGrp);
			} else {
				RegisterGroup updateCustomGrp = allGroupsToBeUpdated.get(customGrpName);
				if (updateCustomGrp == null)
					updateCustomGrp = new RegisterGroup(customGrpName); 
				updateCustomGrp.addAction(ActionType.ADD);
				reg.addRegisterToGroup(customGrpName);
				updateCustomGrp.addRegister(reg);
				allGroupsToBeUpdated.put(customGrpName, updateCustomGrp);
			}
		}
	}
	
	private IRegister findRegisterInGroup(IRegisterGroup modelGroup, String originalGroupName, String registerName) throws DebugException {
		for (IRegister register : modelGroup.getRegisters()) {
			// Each model register is cast to ICRegister to read its descriptor. The match needs
			// both the original group and the name.
			IRegisterDescriptor descriptor = ((ICRegister)register).getRegisterDescriptor();
			if (originalGroupName.equals(descriptor.getGroupName()) && 
					registerName.equals(descriptor.getName()))
				return register;
		}
		return null;
	}
	
	private IRegisterDescriptor findRegisterDescriptor(String regGroupName, String regName) throws DebugException {
		// Fetches the descriptors from the target on every call. loadFromFile calls this once for
		// each saved register.
		IRegisterDescriptor[] descriptors = fCDTTarget.getRegisterDescriptors();
		for (IRegisterDescriptor descriptor : descriptors) {
			if (regGroupName.equals(descriptor.getGroupName()) && 
					regName.equals(descriptor.getName()))
				return descriptor;
		}
		return null;
	}

	public Object[] getChildren(Object parentElement) {
		// Returns null for anything that is not a TreeNode.
		Object[] children = (Object[])null;
		if (parentElement instanceof TreeNode) {
			children = ((TreeNode)parentElement).getChildren();
		}
		return children;
	}

	public Object getParent(Object element) {
		TreeNode parent = (TreeNode)null;
		if (element instanceof TreeNode) {
			parent = ((TreeNode)element).parent();
		}
		return parent;
	}

	public boolean hasChildren(Object element) {
		boolean hasChildren = false;
		if (element instanceof TreeNode) {
			hasChildren = ((TreeNode) element).hasChildren();
		}
		return hasChildren;
	}

	public Object[] getElements(Object inputElement) {
		// Builds new root nodes on every call and ignores inputElement. With fShowOnlyDifferences,
		// only groups with at least one changed or to-be-added register appear.
		ArrayList<TreeNode> collectedNodes = new ArrayList<TreeNode>();
		if (fUpdateRegGroups != null) {
			for (int i=0; i<fUpdateRegGroups.length; i++)
				if (fShowOnlyDifferences) {
					if (fUpdateRegGroups[i].isDifferent())
						collectedNodes.add(new TreeNode(fUpdateRegGroups[i]));
				} else 
					collectedNodes.add(new TreeNode(fUpdateRegGroups[i]));
		}
		return collectedNodes.toArray(new TreeNode[0]);
	}

	@Override
	public void dispose() {
		// Drops the loaded groups. getElements then returns no nodes until loadFromFile runs
		// again.
		fUpdateRegGroups = null;
	}
	
	public void clear() {
		fUpdateRegGroups = null;
	}
	
	/**
	 * The viewer's input is ignored, because content comes only from fUpdateRegGroups.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof TreeNode) {
			return ((TreeNode)element).getImage();
		}
		return super.getImage(element);
	}

	@Override
	public String getText(Object element) {
		if (element instanceof TreeNode) {
			return ((TreeNode)element).getStringLabel();
		}
		return super.getText(element);
	}
	
	public String getMessageFor(Object obj) {
		// Returns null for anything that is not a TreeNode.
		if (obj instanceof TreeNode) 
			return ((TreeNode)obj).getMessage();
		return null;
	}
	
	public void setShowOnlyDifferences(boolean onlyDiff) {
		// Affects the next getElements call and any children not yet built.
		fShowOnlyDifferences = onlyDiff;
	}
	
	/**
	 * Marks the given tree nodes as checked and updates the groups among them,
	 * pushing changes only for their checked child registers.
	 * @param elements
	 * @param verify
	 * @param ignoreErr
	 * @param monitor
	 * @throws InvocationTargetException
	 * @throws InterruptedException
	 */
	public void updateSelectedElements(Object[] elements, boolean verify, boolean ignoreErr, IProgressMonitor monitor) 
														throws InvocationTargetException, InterruptedException {
		// Every element must be a TreeNode, or the cast fails. Marking all of them first lets each
		// group find its selected children, whatever their order in the array.
		for (Object obj : elements) {
			TreeNode node = (TreeNode)obj;
			node.setChecked(true); 
		}
		
		ArrayList<RegisterGroup> groups = new ArrayList<RegisterGroup>();
		for (Object obj : elements) {
			TreeNode node = (TreeNode)obj;
			Action action = node.getAction();
			if (action instanceof RegisterGroup) {
				RegisterGroup group = (RegisterGroup)action;
				groups.add(group);
				// Uses the cached children. Children built only now would all be unchecked, so no
				// register of that group would be pushed.
				TreeNode[] children = node.getChildren();
				if (children != null) {
					for (TreeNode childNode : children) { 
						// A selected register whose group node was not selected is marked but
						// never run, because only groups are executed.
						if (childNode.isChecked())
							group.checkChildRegister((Register)childNode.getAction());
					}
				}
			}
		}
		updateGroups(monitor, groups.toArray(new RegisterGroup[0]), verify, ignoreErr);
	}
	
	/**
	 * This action should update all the registers that are not the same to model values.
	 * This list is obtained through checking whether modelValue of  a register is the same as that in an imported file
	 * If a modelValue is |null|, the register is treated as different
	 * @param verify
	 * @param ignoreErr
	 * @param monitor
	 * @throws InvocationTargetException 
	 * @throws InterruptedException 
	 */
	public void updateAll(boolean verify, boolean ignoreErr, IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		ArrayList<RegisterGroup> differentGroups = new ArrayList<RegisterGroup>();
		// Requires a completed loadFromFile. Groups qualify when any register differs or must join
		// them, and checkAllRegisters then selects those registers.
		for (RegisterGroup group : fUpdateRegGroups) {
			if (group.isDifferent()) {
				group.checkAllRegisters();
				differentGroups.add(group);
			}
		}
		updateGroups(monitor, differentGroups.toArray(new RegisterGroup[differentGroups.size()]), verify, ignoreErr);
	}
	
	public String getUpdateLog() {
		// Returns null before the first update run.
		if (fUpdateLog != null)
			return fUpdateLog.toString();
		else
			return null;
	}
	
	private void updateGroups(IProgressMonitor monitor, RegisterGroup[] allGroups, boolean verify, boolean ignoreErr) throws InvocationTargetException, InterruptedException {
		// UNKNOWN gives an indeterminate bar; monitor must not be
		// null here. Cancellation is checked only between groups, so the current group finishes
		// and groups already written stay written.
		monitor.beginTask(ImpExpRegistersMessages.RegistersImporter_11, IProgressMonitor.UNKNOWN);
		fUpdateLog = new StringBuilder();
		for (RegisterGroup registerGroup : allGroups) {
			// A register shared by several groups is written by whichever group runs it first.
			// Later groups only copy its log.
			registerGroup.execute(verify, ignoreErr);
			fUpdateLog.append(registerGroup.getLog());			
			if (monitor.isCanceled())
				throw new InterruptedException("User cacelled importing registers"); //$NON-NLS-1$
		}
		monitor.done();
	}
	
	private void logToConsole(final String message) {
		// Looks up or creates the console and opens a new stream for every message.
		MessageConsole console = findConsole(ImpExpRegistersMessages.Wizard_ImportConsoleTitle);
		MessageConsoleStream out = console.newMessageStream();
		out.println(message);
		try {
			// force stream contents to be output.
			out.flush();
		} catch (Exception e) {
			DebugPlugin.log(e);
		}
	}
	
	/**
	 * Matches by name. An existing console with that name is cast to MessageConsole and brought
	 * into view.
	 */
	private MessageConsole findConsole(String name) {
		ConsolePlugin plugin = ConsolePlugin.getDefault();
		IConsoleManager conMan = plugin.getConsoleManager();
		IConsole[] existing = conMan.getConsoles();
		for (int i = 0; i < existing.length; i++)
			if (name.equals(existing[i].getName())) {
				conMan.showConsoleView(existing[i]);
				return (MessageConsole) existing[i];
			}
		// no console found, so create a new one
		MessageConsole myConsole = new MessageConsole(name, null);
		conMan.addConsoles(new IConsole[] { myConsole });
		conMan.showConsoleView(myConsole);
		return myConsole;
	}
}
