/*
 * Supplies a JFace tree viewer with debugger tasks. With machine scope, the roots are the
 * processes of the input's Machine, and each process expands into its threads. Otherwise, the
 * roots are the threads of the input's process, and they have no parent. Each list comes from a
 * cwdbg call that fills a sequence holder and returns a DebugError; on error the DebugError is
 * released and an empty array or null is returned. The inherited updater refreshes the viewer on
 * suspend events, and getElements clears its pending-refresh flag.
 */
package com.elnerix.system.browser.internal.ui.builtintab.tasks;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.system.browser.ui.ContentProviderAutoUpdater;

import cwdbg.DebugError;
import cwdbg.Machine;
import cwdbg.ProcessInfo;
import cwdbg.ProcessSequenceHolder;
import cwdbg.ThreadInfo;
import cwdbg.ThreadSequenceHolder;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TasksTreeContentProvider extends ContentProviderAutoUpdater
		implements ITreeContentProvider {
	/**
	 * Fixed at construction: true makes processes the roots, false makes threads of a single
	 * process the roots.
	 */
	private boolean fScopeIsMachine;

	public static class ProcessElement {
		public Machine machine;

		public ProcessInfo processInfo;

	}

	public static class ThreadElement {
		public ProcessElement parent;

		public ThreadInfo threadInfo;

	}

	public TasksTreeContentProvider(Viewer viewer, boolean scopeIsMachine) {
		super(viewer);
		fScopeIsMachine = scopeIsMachine;
	}

	public Object[] getElements(Object inputElement) {
		// Marks the pending refresh as served, so showing the viewer again refreshes only if
		// another suspend event arrived while it was hidden.
		elementsRequested();

		if (inputElement instanceof CDebugElement) {
			if (fScopeIsMachine) {
				Machine cwMachine = ((CDebugElement) inputElement).getAdapter(Machine.class);
				if(cwMachine != null){
					ProcessSequenceHolder processes = new ProcessSequenceHolder();
					DebugError err = cwMachine.GetProcessList(processes);
					if(err == null){
						ProcessElement[] elements = new ProcessElement[processes.value.length];
						for(int i = 0 ; i< elements.length ;++i){
							elements[i] = new ProcessElement();
							elements[i].machine = cwMachine;
							elements[i].processInfo = processes.value[i];
						}
						return elements;
					}else{
						err.Release();
					}
				}
			} else {
				// The machine-scope branch uses the input's Machine; this branch reaches the
				// machine through the process and asks for that process's threads.
				cwdbg.Process cwProcess = ((CDebugElement) inputElement).getAdapter(cwdbg.Process.class);
				if(cwProcess != null){
					ThreadSequenceHolder threads = new ThreadSequenceHolder();
					DebugError err = cwProcess.GetMachine().GetThreadList(cwProcess.GetProcessID(), threads);
					if(err == null){
						ThreadElement[] elements = new ThreadElement[threads.value.length];
						for(int i = 0 ; i< elements.length ;++i){
							elements[i] = new ThreadElement();
							// These threads are roots, so getParent returns null for them.
							elements[i].parent = null;
							elements[i].threadInfo = threads.value[i];
						}
						return elements;
					}else{
						err.Release();
					}
				}
			}
		}

		return new Object[0];
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		CWExceptionLogger.logAssert(viewer == fViewer,"Input viewer is not the one we're supposed to be exclusively servicing");
	}
	
	public Object[] getChildren(Object parentElement) {
		if(parentElement instanceof ProcessElement) {
			ProcessElement element = (ProcessElement) parentElement;
			
			ThreadSequenceHolder threads = new ThreadSequenceHolder();
			// Queries the machine again on every expansion, using the process id taken when
			// getElements built the element.
			DebugError err = element.machine.GetThreadList(element.processInfo.processId, threads);
			if(err == null){
				ThreadElement[] telements = new ThreadElement[threads.value.length];
				for(int i = 0 ;i < telements.length;++i){
					telements[i] = new ThreadElement();
					telements[i].parent = element;
					telements[i].threadInfo = threads.value[i];
				}
				return telements;
			}else{
				err.Release();
			}
		}
		// Returns null both for thread elements, which are leaves, and on a failed query.
		return null;
	}

	public Object getParent(Object element) {
		if(element instanceof ThreadElement)
		{
			return ((ThreadElement)element).parent;
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		if(element instanceof ProcessElement){
			ProcessElement pelement = (ProcessElement) element;
			ThreadSequenceHolder threads = new ThreadSequenceHolder();
			// Repeats the getChildren query, so a process whose thread list is empty shows no
			// expand arrow.
			DebugError err = pelement.machine.GetThreadList(pelement.processInfo.processId, threads);
			if(err == null){
				if(threads.value.length>0){
					return true;
				}else{
					return false;
				}
			}
		}
		return false;
	}
}
