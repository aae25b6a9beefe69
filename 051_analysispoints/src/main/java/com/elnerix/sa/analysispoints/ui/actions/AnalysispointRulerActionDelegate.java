package com.elnerix.sa.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.texteditor.AbstractRulerActionDelegate;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Puts a trace point ruler action into the ruler context menu of an editor. The action's class,
 * with a constructor (IWorkbenchPart, IVerticalRulerInfo), is the data of the contribution's class
 * attribute: class="...AnalysispointRulerActionDelegate:...ToggleHwTraceStartPointRulerAction".
 */
public class AnalysispointRulerActionDelegate extends AbstractRulerActionDelegate implements IExecutableExtension {

	private String m_actionClass;

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		m_actionClass = (String) data;
	}

	protected IAction createAction(ITextEditor editor, IVerticalRulerInfo rulerInfo) {
		try {
			return (IAction) Class.forName(m_actionClass).getConstructor(IWorkbenchPart.class, IVerticalRulerInfo.class)
					.newInstance(editor, rulerInfo);
		} catch (Exception e) {
			AnalysispointsPlugin.log(e);
			return null;
		}
	}
}
