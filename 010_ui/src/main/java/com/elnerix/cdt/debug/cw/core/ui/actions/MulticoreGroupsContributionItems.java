/*
 * Builds the dynamic contents of the multicore groups menu from MulticoreManager state each time
 * getContributionItems runs. The menu has one check item per group, or a disabled placeholder,
 * then a separator and three global toggles. Each item reads the manager's current state when
 * filled, and its listener flips that state in the manager. Group, all-mode and halt-group toggles
 * then call notifyGroupsChanged, so listeners such as the multicore action delegates refresh.
 */
package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreGroupComponent;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.actions.CompoundContributionItem;

/*
 * A menu item designed to contain anything from one to many turn on/off entries
 * for groups of cores, as discovered by reading the MulticoreManager object
 */

public class MulticoreGroupsContributionItems extends CompoundContributionItem
{

	public MulticoreGroupsContributionItems()
	{
		super();
	}
	
	public MulticoreGroupsContributionItems( String id )
	{
		super( id );
	}
	
	/**
	 * Disabled placeholder that keeps the group section visible when the manager reports no
	 * groups.
	 */
	class EmptyItem extends ContributionItem
	{
		public void fill( Menu menu, int idx )
		{
			MenuItem mi = new MenuItem( menu, SWT.NONE, idx );
			mi.setText( DebuggerUIMessages.MulticoreGroups_noGroupsLabel );
			mi.setEnabled( false );
		}
	}
	
	/**
	 * Check item that mirrors and toggles one group's enabled flag.
	 */
	class GroupItem extends ContributionItem 
	{
		private final IMulticoreGroupComponent group;
		
		GroupItem( IMulticoreGroupComponent group ) {
			this.group = group;
		}

		public boolean isDynamic() { return true; }
		
		public void fill( Menu menu, int idx )
		{
			MenuItem mi = new MenuItem( menu, SWT.CHECK, idx );
			// idx is the item's position in the menu passed to fill, not the group's index. The
			// item at position 0 becomes "&1 name", with 1 as its mnemonic.
			mi.setText( "&" + (idx+1) + " " + group.getName() );
			mi.setSelection( group.getEnabled() );
			
			mi.addSelectionListener( new SelectionAdapter() {
				public void widgetSelected( SelectionEvent e ) {
					// The new state comes from the group model, not from the widget's check state.
					boolean newEnabled = !group.getEnabled();	// Toggle
					// Only enabling is checked. When the manager refuses, an error dialog is shown
					// and the group and listeners are left untouched.
					if( newEnabled && !MulticoreManager.getDefault().canEnable( group ) ) {
						// Warn user we can't enable this group right now
						ErrorDialog.openError( Display.getCurrent().getActiveShell(), 
								DebuggerUIMessages.MulticoreGroupsDialog_title,
								DebuggerUIMessages.MulticoreGroupsErrorMessage_failedEnablingGroup,
								new Status(IStatus.ERROR, CWPlugin.getPluginId(), 
								DebuggerUIMessages.MulticoreGroupsErrorMessage_enabledCoreOverlap) );
						return;
					}
					group.setEnabled( newEnabled );
					// Lets manager listeners, such as the multicore action delegates, re-evaluate
					// after the change.
					MulticoreManager.getDefault().notifyGroupsChanged();
				}
			} );
			// Group toggles are greyed while all mode is on.
			mi.setEnabled( !MulticoreManager.getDefault().getAllMode() );
		}
	}
	
	class SeparatorItem extends ContributionItem
	{
		public boolean isSeparator() { return true; }
		
		public void fill( Menu menu, int idx )
		{
			new MenuItem( menu, SWT.SEPARATOR, idx );
		}
	}
	
	class AllModeItem extends ContributionItem
	{
		public boolean isDynamic() { return true; }

		public void fill( Menu menu, int idx )
		{
			MenuItem mi = new MenuItem( menu, SWT.CHECK, idx );
			mi.setText( DebuggerUIMessages.MulticoreAllModeMenu_label );
			mi.setSelection( MulticoreManager.getDefault().getAllMode() );
			mi.addSelectionListener( new SelectionAdapter() {
				public void widgetSelected( SelectionEvent e ) {
					MulticoreManager mgr = MulticoreManager.getDefault();
					// Flips all mode, then notifies listeners so group items and dependent actions
					// refresh.
					mgr.setAllMode( !mgr.getAllMode() );
					mgr.notifyGroupsChanged();
				}
			} );
		}

	}
	
	class DisableHaltGroupsItem extends ContributionItem
	{
		public boolean isDynamic() { return true; }
        
		public void fill( Menu menu, int idx )
		{
			MenuItem mi = new MenuItem( menu, SWT.CHECK, idx );
			mi.setText( DebuggerUIMessages.MulticoreDisableHaltGroupsMenu_label );
			mi.setSelection( MulticoreManager.getDefault().getDisableHaltGroups() );
			mi.addSelectionListener( new SelectionAdapter() {
				public void widgetSelected( SelectionEvent e ) {
					MulticoreManager mgr = MulticoreManager.getDefault();
					// Flips the manager's halt-groups flag and notifies listeners the same way as
					// all mode.
					mgr.setDisableHaltGroups( !mgr.getDisableHaltGroups() );
					mgr.notifyGroupsChanged();
				}
			} );
		}
	}
	
	class GroupBreakpointsItem extends ContributionItem
	{
		public boolean isDynamic() { return true; }
        
		public void fill( Menu menu, int idx )
		{
			MenuItem mi = new MenuItem( menu, SWT.CHECK, idx );
			mi.setText( DebuggerUIMessages.MulticoreGroupsBreakpointOption_label );
			mi.setSelection( MulticoreManager.getDefault().getGroupBPMode() );
			mi.addSelectionListener( new SelectionAdapter() {
				public void widgetSelected( SelectionEvent e ) {
					MulticoreManager mgr = MulticoreManager.getDefault();
					// Only the manager's group breakpoint flag is flipped here.
					mgr.setGroupBPMode( !mgr.getGroupBPMode() );
				}
			} );
			// Like the group items, this option is greyed while all mode is on.
			mi.setEnabled( !MulticoreManager.getDefault().getAllMode() );
		}
	}
	
	/**
	 * Called each time the menu is shown, so the list reflects the manager's groups at that
	 * moment. Groups come first, then the separator, all mode, halt groups and group breakpoints.
	 */
	protected IContributionItem[] getContributionItems()
	{
		List<IContributionItem> items = new ArrayList<IContributionItem>();
		for( IMulticoreGroupComponent group : MulticoreManager.getDefault().getGroups() )
			items.add( new GroupItem( group ) );
		// With no groups, the placeholder stands in, so the separator never leads the menu.
		if ( items.size() == 0 )
			items.add( new EmptyItem() );
		items.add( new SeparatorItem() );
		items.add( new AllModeItem() );
        items.add( new DisableHaltGroupsItem() );
        items.add( new GroupBreakpointsItem() );
		return items.toArray( new IContributionItem[items.size()] );
	}
	
}
