/*
 * Memory rendering that shows disassembly in a two-column table whose rows come from a
 * DisassemblyRenderingContentProvider. Besides the inherited actions, it installs a disassembly
 * copy action. When the plug-in's disassemblyOptions extension point has an entry for the
 * provider's debugger id, it also adds an Options submenu whose check and radio actions set masks
 * on the provider and re-render from its base address. The popup menu entries are added each time
 * the menu shows, go-to-address input is resolved against the base and selected addresses, and a
 * selection maps to the bytes spanning its first to last record.
 */
package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.disassembly;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.Rendering;

import java.math.BigInteger;
import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.debug.ui.memory.IMemoryRenderingContainer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchActionConstants;

/**
 * The rendering for the disassembly view.
 */
public class DisassemblyRendering extends Rendering {

	private static final String	ELEMENT_DEBUGGER		= "debugger";
	private static final String	ELEMENT_OPTION			= "option";
	private static final String	ELEMENT_OPTION_VALUE	= "optionValue";

	private static final String	ATT_DEBUGGER_ID			= "debuggerId";
	private static final String	ATT_TYPE				= "type";
	private static final String	ATT_LABEL				= "label";
	private static final String	ATT_MASK				= "mask";
	private static final String	ATT_VALUE				= "value";
	private static final String	ATT_DEFAULT				= "default";

	private static final String	ATT_VALUE_CHECK			= "check";
	private static final String	ATT_VALUE_TRUE			= "true";
	private static final String	ATT_VALUE_RADIO			= "radio";

	private DisassemblyRenderingContentProvider getContentProvider() {
		return (DisassemblyRenderingContentProvider)fContentProvider;
	}

	/**
	 * Constructor for a rendering for disassembly.
	 * 
	 * @param renderingId
	 *            the id of the rendering
	 */
	public DisassemblyRendering(String renderingId) {
		super(renderingId);
		// The provider is created here so that init and createControl, which both use
		// fContentProvider, find it in place.
		fContentProvider = new DisassemblyRenderingContentProvider();
		setThreshold(25L);
	}

	/*
	 * @see IRendering#init(IMemoryRenderingSite, IMemoryBlock)
	 */
	public void init(IMemoryRenderingContainer container, IMemoryBlock block) {
		super.init(container, block);
		// The block must be an IMemoryBlockExtension; any other IMemoryBlock fails this cast.
		fContentProvider.initContext((IMemoryBlockExtension)block);
	}

	/**
	 * @see org.eclipse.debug.ui.memory.IMemoryRendering#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public Control createControl(Composite parent) {
		super.createControl(parent);

		TableColumn col = new TableColumn(fViewer.getTable(), SWT.LEFT);
		col.setText(DebuggerUIMessages.DisassemblyRendering_2);

		col = new TableColumn(fViewer.getTable(), SWT.LEFT);
		col.setText(DebuggerUIMessages.DisassemblyRendering_3);

		fViewer.setContentProvider(fContentProvider);
		fViewer.setLabelProvider(new DisassemblyRenderingLabelProvider());

		fViewer.getTable().setFont(JFaceResources.getFont(JFaceResources.TEXT_FONT));

		return finishCreateControl(new GoToDisassemblyAddressComposite());
	}

	@Override
	protected void createActions() {
		super.createActions();
		// Replaces the copy action set by the superclass, if any, with the disassembly-specific
		// one used in the popup menu.
		fCopyAction = new CopyDisassemblyToClipboardAction(this, fViewer);

		// Setup the disassembly options menu
		String debuggerId = getContentProvider().getDebuggerId();
		// The extension point is looked up under this plug-in's bundle symbolic name; if it is
		// absent, or no extension matches the debugger id, no Options menu is built here.
		final IExtensionPoint disOptionsPoint = Platform.getExtensionRegistry().getExtensionPoint(
				CWDebugUIPlugin.getDefault().getBundle().getSymbolicName(), "disassemblyOptions"); //$NON-NLS-1$
		if (disOptionsPoint != null) {
			IConfigurationElement[] configElements = parseExtPoint(disOptionsPoint, debuggerId);
			if (configElements != null) {
				createDisOptionsMenu(configElements);
			}
		}
	}

	/**
	 * Go through the extension point and find the correct configuration
	 * attributes for this debugger
	 */
	private IConfigurationElement[] parseExtPoint(IExtensionPoint disOptionsPoint, String debuggerId) {
		IExtension[] extensionsCopy;
		try {
			extensionsCopy = disOptionsPoint.getExtensions();
			// Only the first extension containing a matching debugger element is used, and its
			// whole element array is returned, so the option elements are the siblings of that
			// debugger element.
			for (IExtension extImpl : extensionsCopy) {
				IConfigurationElement[] configElements = extImpl.getConfigurationElements();

				for (IConfigurationElement configElement : configElements) {
					// Found the debugger
					if (ELEMENT_DEBUGGER.equals(configElement.getName())) {
						String thisDebuggerId = configElement.getAttribute(ATT_DEBUGGER_ID);
						if (thisDebuggerId != null && thisDebuggerId.equals(debuggerId)) {
							// Return this set of elements
							return configElements;
						}
					}
				}
			}
		} catch (InvalidRegistryObjectException iroe) {
			CWExceptionLogger.log(iroe);
		}
		// Null both when nothing matches and when a registry object becomes invalid during the
		// scan.
		return null;
	}

	private void createDisOptionsMenu(IConfigurationElement[] configElements) {
		fOptionsMenu = new MenuManager(DebuggerUIMessages.DisassemblyRendering_Options);

		try {
			for (final IConfigurationElement option : configElements) {
				// Elements other than option, including the debugger element itself, are skipped.
				if (ELEMENT_OPTION.equals(option.getName())) {
					if (ATT_VALUE_CHECK.equals(option.getAttribute(ATT_TYPE))) {
						Action changeModeAction = new Action(option.getAttribute(ATT_LABEL), IAction.AS_CHECK_BOX) {
							public void run() {
								getContentProvider().setDisassemblyOption(option.getAttribute(ATT_MASK), isChecked());
								refreshRendering(fContentProvider.getBaseAddress());
							}
						};
						fOptionsMenu.add(changeModeAction);
						if (ATT_VALUE_TRUE.equals(option.getAttribute(ATT_DEFAULT))) {
							changeModeAction.setChecked(true);
						}
						// Run once unconditionally so that the provider receives the initial mask
						// state, true or false, and the rendering is refreshed to match.
						changeModeAction.run();
					} else if (ATT_VALUE_RADIO.equals(option.getAttribute(ATT_TYPE))) {
						IConfigurationElement[] optionPrefs = option.getChildren(ELEMENT_OPTION_VALUE);
						for (final IConfigurationElement optionPref : optionPrefs) {
							Action changeModeAction = new Action(optionPref.getAttribute(ATT_LABEL),
									IAction.AS_RADIO_BUTTON) {

								public void run() {
									getContentProvider()
											.setDisassemblyOption(option.getAttribute(ATT_MASK),
													ATT_VALUE_TRUE.equals(optionPref.getAttribute(ATT_VALUE)));
									refreshRendering(fContentProvider.getBaseAddress());
								}
							};
							fOptionsMenu.add(changeModeAction);
							if (ATT_VALUE_TRUE.equals(optionPref.getAttribute(ATT_DEFAULT))) {
								changeModeAction.setChecked(true);
								// Only the default radio entry is run at setup; with no default
								// entry, nothing is sent to the provider for this mask.
								changeModeAction.run();
							}
						}
					} else {
						// An option whose type is neither check nor radio adds no action, but it
						// still gets the separator below.
						CWExceptionLogger.logAssert(false, DebuggerUIMessages.DisassemblyRendering_Options_NoAttr);
					}
					fOptionsMenu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
				}
			}
		} catch (InvalidRegistryObjectException iroe) {
			CWExceptionLogger.log(iroe);
		}
	}

	/**
	 * @see com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.Rendering#createPopupMenu()
	 */
	@Override
	protected void createPopupMenu() {
		super.createPopupMenu();

		// The listener runs every time the menu is shown, so these entries are appended on each
		// show; the options submenu is included only when one was built.
		IMenuListener fMenuListener = new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				manager.add(new Separator());
				manager.add(fResetToBaseAction);
				manager.add(fGoToAddressAction);
				if (fOptionsMenu != null) {
					manager.add(fOptionsMenu);
				}
				manager.add(new Separator());
				manager.add(fCopyAction);
				manager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
			}
		};
		getPopupMenuManager().addMenuListener(fMenuListener);
	}

	/**
	 * Override to perform disassembly-specific address completion
	 */
	@Override
	protected void doGoToAddress() {
		try {
			BigInteger address = fGoToAddressComposite.getGoToAddress(fContentProvider.getBaseAddress(),
					getSelectedAddress());
			// The address is passed to the action as a hex string with no prefix; for example,
			// 4096 becomes "1000".
			fGoToAddressAction.doGoToAddress(address.toString(16));
			hideGotoAddressComposite();
		} catch (DebugException e) {
			// A bad expression and an unparsable number show the same error dialog and leave the
			// go-to composite open, because the hide call is skipped.
			openError(DebuggerUIMessages.DisassemblyRendering_8, DebuggerUIMessages.DisassemblyRendering_9, e);
		} catch (NumberFormatException e) {
			openError(DebuggerUIMessages.DisassemblyRendering_8, DebuggerUIMessages.DisassemblyRendering_9, e);
		}
	}

	/**
	 * @see com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.Rendering#getSelectedAsBytes()
	 */
	public MemoryByte[] getSelectedAsBytes() {
		// Returns null when the table is gone, the selection is null, the rendering has no memory
		// block, or the read fails.
		if (fViewer.getTable().isDisposed()) {
			return null;
		}
		IStructuredSelection selection = (IStructuredSelection)fViewer.getSelection();
		if (selection != null) {
			Object record = selection.getFirstElement();
			BigInteger begin = fContentProvider.getAddressForRecord(record);

			Iterator<?> iter = selection.iterator();
			// Walks to the last selected record; the range runs from the first record's address to
			// the address after the last one.
			while (iter.hasNext()) {
				record = iter.next();
			}
			BigInteger end = fContentProvider.getAddressForRecordAfter(record);
			if (end == null) {
				// When the last record has no following address, its own address ends the range.
				end = fContentProvider.getAddressForRecord(record);
			}
			IMemoryBlockExtension memblock = (IMemoryBlockExtension)getMemoryBlock();
			if (memblock != null) {
				try {
					// The length is end minus begin, with a minimum of 1. Records spanning 0x1000
					// to a next address of 0x1008 give 8 bytes, and a single record with no
					// following address has end equal to begin, giving 1 byte.
					return memblock.getBytesFromAddress(begin, Math.max(end.subtract(begin).longValue(), 1));
				} catch (DebugException e) {
					CWExceptionLogger.log(e);
					return null;
				}
			}
		}
		return null;

	}

}
