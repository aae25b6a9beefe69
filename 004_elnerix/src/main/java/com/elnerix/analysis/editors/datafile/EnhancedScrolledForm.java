/*
 * Gives scrolled forms a base that lays out their content again whenever the parent composite is
 * resized, so the scroll bars follow the new size.
 */
package com.elnerix.analysis.editors.datafile;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public abstract class EnhancedScrolledForm extends ScrolledForm {
	public EnhancedScrolledForm(final Composite parent, int style) {
		super(parent, style);
		//add scroll bars on parent resize
		final ControlAdapter resizeListener = new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				parent.getDisplay().asyncExec(reflow);
			}
		};
		parent.addControlListener(resizeListener);
		// the parent may outlive this form
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				parent.removeControlListener(resizeListener);
			}
		});
	}
	public EnhancedScrolledForm(final Composite parent) {
		super(parent);
		//add scroll bars on parent resize
		final ControlAdapter resizeListener = new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				parent.getDisplay().asyncExec(reflow);
			}
		};
		parent.addControlListener(resizeListener);
		// the parent may outlive this form
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				parent.removeControlListener(resizeListener);
			}
		});
	}

	/**
	 * Lets subclasses request the same deferred reflow after building their content, without
	 * waiting for a resize.
	 */
	public void InitScrollBars(){
		getParent().getDisplay().asyncExec(reflow);
	}	
	/**
	 * Field initializers run right after the super constructor call, before the listener is
	 * attached; reflow(true) flushes cached sizes.
	 */
	final Runnable reflow = new Runnable() {
		public void run() {
			reflow(true);
		}
	};

}
