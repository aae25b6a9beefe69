package com.elnerix.sa.analysispoints.ui.actions;

import com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.Rendering;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.analysispoints.ui.dialogs.ITracePointDialog;
import com.elnerix.sa.mcu.analysispoints.ui.dialogs.TriggerDialogFactory;
import com.elnerix.sa.model.PlatformType;

import java.math.BigInteger;
import java.util.ArrayList;

import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.ui.memory.IMemoryRendering;
import org.eclipse.debug.ui.memory.IMemoryRenderingContainer;
import org.eclipse.debug.ui.memory.IMemoryRenderingSite;
import org.eclipse.debug.internal.ui.views.memory.renderings.AbstractBaseTableRendering;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Sets a tracepoint (trace trigger) at the address selected in the Memory view of a debug session:
 * the session's platform must be one of m_Platforms, the dialog of m_DialogFactory asks for the
 * tracepoint's settings, and the tracepoint set for m_TraceAction is given to the analysis points
 * service.
 */
@SuppressWarnings("restriction")
public class SetTracePointActionDelegate implements IViewActionDelegate {

	protected TriggerDialogFactory m_DialogFactory;

	/** The trace action of the tracepoints this action sets (AnalysispointManagerUtils.traceActionCode). */
	protected int m_TraceAction = 1;

	/** Shown when the session's platform is not one of m_Platforms. */
	protected String m_ErrorMessage = ""; //$NON-NLS-1$

	protected ArrayList<PlatformType> m_Platforms = new ArrayList<PlatformType>();

	protected IViewPart m_View;

	private ISelection m_Selection;

	/** The platform of the session the current run works on. */
	private PlatformType m_Platform;

	public void init(IViewPart view) {
		m_View = view;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		m_Selection = selection;
	}

	protected IStructuredSelection getSelection() {
		return m_Selection instanceof IStructuredSelection ? (IStructuredSelection) m_Selection : null;
	}

	/** The address selected in the view's memory rendering (a table or the debugger's disassembly rendering), or null. */
	protected BigInteger getSelectedAddress() {
		if (!(m_View instanceof IMemoryRenderingSite))
			return null;
		for (IMemoryRenderingContainer container : ((IMemoryRenderingSite) m_View).getMemoryRenderingContainers()) {
			IMemoryRendering rendering = container.getActiveRendering();
			if (rendering instanceof AbstractBaseTableRendering && ((AbstractBaseTableRendering) rendering).getSelectedAddress() != null)
				return ((AbstractBaseTableRendering) rendering).getSelectedAddress();
			if (rendering instanceof Rendering && ((Rendering) rendering).getSelectedAddress() != null)
				return ((Rendering) rendering).getSelectedAddress();
		}
		return null;
	}

	public void run(IAction action) {
		BigInteger address = getSelectedAddress();
		if (address != null) {
			// in the form the tracepoints keep their addresses
			String hex = new Addr32(address.longValue()).toHexAddressString();
			setTracepoint(action, hex, 1, "1", hex); //$NON-NLS-1$
		}
	}

	/**
	 * Asks for the settings of a tracepoint at the address and sets it in the project of the
	 * active debug session.
	 */
	protected void setTracepoint(IAction action, String address, int size, String range, String description) {
		try {
			ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
			if (target == null)
				return;
			ILaunchConfiguration config = target.getLaunch().getLaunchConfiguration();
			IProject iproj = config.getMappedResources()[0].getProject();
			Shell shell = m_View.getSite().getShell();
			PlatformType plat = PlatformType.getPlatformType(config);
			if (m_Platforms.contains(plat)) {
				if (!keepExistingTracepoint(iproj, shell, address)) {
					ITracePointDialog dialog = m_DialogFactory.createDialog(shell, action.getText(), address, size, range,
							existsTracepoint(iproj, address), plat);
					if (dialog.open() == Window.OK) {
						m_Platform = plat;
						ITracepoint tracepoint = setTracepoint(dialog, iproj, description);
						if (tracepoint != null)
							AnalysispointsPlugin.addTpToXPCOMManager(tracepoint, iproj);
					}
				}
			} else {
				MessageBox msg = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK);
				msg.setMessage(m_ErrorMessage);
				msg.setText(action.getText());
				msg.open();
			}
		} catch (CoreException e) {
			AnalysispointsPlugin.log(e);
		}
	}

	/** Sets the tracepoint the dialog describes. */
	protected ITracepoint setTracepoint(ITracePointDialog dialog, IProject iproj, String description) throws CoreException {
		return setTracepoint(dialog, iproj, m_Platform, description);
	}

	protected ITracepoint setTracepoint(ITracePointDialog dialog, IProject iproj, PlatformType type, String description)
			throws CoreException {
		return TriggerDialogFactory.setTracepoint(dialog, iproj, type, m_TraceAction, description);
	}

	/** Whether the project already has a tracepoint of this action at the address. */
	protected boolean existsTracepoint(IProject iproj, String address) throws CoreException {
		return false;
	}

	/** Whether the user keeps the tracepoint already set at the address (and no new one is set). */
	protected boolean keepExistingTracepoint(IProject iproj, Shell shell, String address) throws CoreException {
		return false;
	}
}
