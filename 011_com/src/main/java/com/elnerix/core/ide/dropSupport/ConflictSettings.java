/*
 * Remembers which handler a user prefers when several handlers accept the same dropped file, and
 * stores those preferences as XML in the plugin preference store under "stringConflictSettings".
 * Each remembered preference is a pair saying one handler beats another at a given level number.
 * The constructor loads the saved pairs. resolve picks a candidate that beats every other
 * candidate at that level, or else opens a modal dialog. If the user ticks the checkbox there, the
 * chosen handler is recorded as beating each other candidate and the whole list is written back.
 */
package com.elnerix.core.ide.dropSupport;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

/**
 * Presents structure with all remembered settings of component-to-file matchings. 
 * The structure is serializable versus workbench preferences.
 * 
 *
 */
public class ConflictSettings {
       /**
     * Tag for list of file-component matches reming stored.
     */
    private final static String T_MACHES="maches";
    /**
     * Tag for single file-component match. (collection elements) 
     */
    private final static String T_MATCH="match";
    /**
     * The component remembered after conflict resolve.
     */
    private final static String T_FIRST="first";
    /**
     * Other (not selected) components with conflict priority.
     */
    private final static String T_SECOND="second";
    /**
     * Level number (priority).
     */
    private final static String T_LEVEL="level";
    /**
     * Pairwise preferences in insertion order, each read as "first beats second at level". Adding
     * the same pair twice keeps both entries; isChosenOver needs only one.
     */
    LinkedList<Match> matches;
    public ConflictSettings() {
    	matches=new LinkedList<Match>();
    	// Runs after matches is assigned, so a new instance already holds the stored preferences.
    	load();
    }
    /**
     * Load all conflict resolving settings.
     */
    protected void load() {
	   String conflictSettings=Activator.getDefault().
		getPreferenceStore().getString("stringConflictSettings");
	       	// An empty preference value skips parsing and leaves the list empty.
	       	if(conflictSettings.length() > 0) {
	       		XMLMemento xmlMemento=null; 		
				try {
					// A parse failure prints the trace and returns with no matches loaded, but
					// construction still succeeds.
					xmlMemento=XMLMemento.createReadRoot(new StringReader(conflictSettings));
				} catch (WorkbenchException e) {
					e.printStackTrace();
					return;
				}
		       	// store writes a "prefs" root holding one "maches" child, and that child is read
		       	// back here.
		       	IMemento memento=xmlMemento.getChild(T_MACHES);
		       	if(memento != null) {      		
		       	IMemento matchesMemento[]=memento.getChildren(T_MATCH);
		       		for(int i=0;i<matchesMemento.length;i++) {
		       		  String firstCompId=matchesMemento[i].getString(T_FIRST);
		       		  String secondCompId=matchesMemento[i].getString(T_SECOND);
		       		  int level=matchesMemento[i].getInteger(T_LEVEL);
		       		  // Stored ids are turned back into live handler objects through
		       		  // ExtensionManager.
		       		  Handler first=ExtensionManager.instance().findHandler(firstCompId);
		       		  Handler second=ExtensionManager.instance().findHandler(secondCompId);
		       		  // Pairs whose handler ids no longer resolve are dropped, so the next store
		       		  // call leaves them out.
		       		  if(first != null && second != null) {
		       		  	  Match match=new Match(first,second,level);
			       		  matches.add(match);
					}
		       }		  
	       }			
		}	
   }
    /**
     * Clear all stored settings. 
     */
    public void clear() {
        	// Only the in-memory list is replaced; the preference value stays unchanged until
        	// store runs.
        	matches=new LinkedList<Match>();
    }
    /**
     * Save all conflict resolution settings.
     */
    public void store() {
    	// Mirrors the layout that load expects: a "prefs" root, one "maches" node, then one
    	// "match" child per pair holding ids and level.
    	XMLMemento root = XMLMemento.createWriteRoot("prefs");
        IMemento machesNode = root.createChild(T_MACHES);
        // With an empty list an empty "maches" node is still written, and load reads it as zero
        // matches.
        if(!matches.isEmpty()) {
          Iterator<Match> it= matches.iterator(); 
          while(it.hasNext()) {
        	  Match match=it.next();
        	  IMemento matchNode= machesNode.createChild(T_MATCH);
        	  matchNode.putString(T_FIRST,match.first.getId());
        	  matchNode.putString(T_SECOND,match.second.getId());
        	  matchNode.putInteger(T_LEVEL,match.level);
          }
        }
        StringWriter out=new StringWriter();
        try {
			root.save(out);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	// putValue sets the value without notifying property-change listeners.
    	Activator.getDefault().getPreferenceStore().putValue("stringConflictSettings",out.toString());
    }
    /**
     * Invokes dialog window for manual matching file to component.
     * @param path Path of file to be matched
     * @param handlers Alternative candidate components.
     * @param level Selected level of matching file to component.
     * @return
     */
    public Handler displayResolutionWindow(IPath path, LinkedList<Handler> handlers,  int level) { 
    	ResolutionWindow resolutionWindow=new ResolutionWindow(path,handlers);
    	// open blocks until the dialog closes. Cancel or closing the window returns null to the
    	// caller.
    	if(resolutionWindow.open() == Dialog.OK) {
    		Handler selectedHandler=resolutionWindow.getSelected();
    		// Example: for candidates A, B and C at level 2, picking B adds (B,A,2) and (B,C,2),
    		// then persists the whole list. The identity check skips pairing B with itself.
    		if(resolutionWindow.alwaysUseComponent()) {
    			Iterator <Handler> it=handlers.iterator();
    			while(it.hasNext()) {
       		      Handler eachHandler=it.next();
    			  if(selectedHandler != eachHandler)    				
    			    addMatching(selectedHandler,eachHandler,level);	
    			}
    		    store();
    		}
    		// Without the checkbox the choice is returned but not remembered.
    		return selectedHandler;
    	}
    	return null;
    }
    /**
     * Add conflict match (selected one handler, other handlers).
     * @param selectedHandler
     * @param otherHandlers
     * @param level File extension priority
     */
    public void addMatching(Handler selectedHandler, Handler otherHandlers, int level) {
    	// Before the new pair is added, a stored opposite pair at the same level is removed.
    	// Example: adding B over A at level 2 removes (A,B,2), so the newer choice wins. Breaking
    	// right after remove keeps the iterator from being used on the changed list.
    	Match match=new Match(selectedHandler,otherHandlers,level);
    	Iterator<Match> it = matches.iterator();
    	while(it.hasNext()) {
    		Match each=it.next();
    		if(each.first == otherHandlers && each.second == selectedHandler && each.level == level) {
    			matches.remove(each);
    			break;
    		}
    	}
    	matches.add(match);
    }
    /**
     * Manual selection of handler to file with multiple acceptable component.
     * @param path
     * @param handlers
     * @param level
     * @return
     */
    public Handler resolve(IPath path, LinkedList<Handler> handlers, int level) {
    	// A candidate wins only if isChosenOver holds against every other handler. Example: with
    	// matches (B,A,2) and (B,C,2) and candidates A, B, C, A fails against B, while B passes
    	// both and is returned without a dialog. With only (B,A,2), no candidate passes and the
    	// dialog opens.
    	Iterator<Handler> iterator1=handlers.iterator();	
    	// A list with a single handler returns it at once, because the inner loop only meets
    	// itself. An empty list skips the loop and opens the dialog with an empty table.
    	while(iterator1.hasNext()) {
    		Handler candidate=iterator1.next();
    		boolean isChosenOverEveryone=true;
    		Iterator<Handler> iterator2=handlers.iterator();	
    		while(iterator2.hasNext()) {
        		Handler against=iterator2.next();
        		// Candidates are skipped by reference here, while isChosenOver compares with
        		// equals.
        		if(candidate!=against && !(isChosenOver(candidate,against,level))) {
        			isChosenOverEveryone=false;
        			break;
        		}
        	}
    		if(isChosenOverEveryone)
    		 return candidate;
    	}
    	return displayResolutionWindow(path,handlers,level);
    }  
    /**
     * Returns true if left component previously matched higher then right component.
     * @param left
     * @param right
     * @return
     */
    private boolean isChosenOver(Handler left, Handler right, int level) {
    	// Linear scan; the level must match exactly, so a preference at one level says nothing
    	// about another.
    	Iterator<Match> iterator3=matches.iterator();	
    	while(iterator3.hasNext()) {
    	 Match match=iterator3.next();
           if(match.first.equals(left) && match.second.equals(right) && match.level == level)
        	  return true;
    	}
    	return false;
    }
    /**
     * Returns true if no matches are remembered.
     */
    public boolean isEmpty() {
    	return matches.isEmpty();
    }
    /**
     * A single file-component match.
     *
     */
    static class Match {
    	/**
    	 *  The remembered handler as selected.
    	 */
	    Handler first;
	    /**
	     * The competitive handler as matched at lower level.
	     */
	    Handler second;
	    /**
	     * Matching level
	     */
	    int level;  
	    /**
	     * Stores references as given.
	     */
	    public Match(Handler first, Handler second, int level) {
		   super();
		   this.first = first;
		   this.second = second;
		   this.level = level;
	    }   
    }
    /**
     * The modal dialog in the case of multiple application components were matched.
     *
     */
    static class ResolutionWindow extends Dialog {
    	IPath path;
    	LinkedList<Handler> handlers;
    	TableViewer tableViewer;
    	/**
    	 * Stays null until a Handler row is selected; OK is disabled meanwhile.
    	 */
    	Handler selected=null;
    	Button okButton;
    	Button alwaysUseComponentButton;
    	/**
    	 * Mirrors the checkbox and is read by alwaysUseComponent after the dialog closes.
    	 */
    	boolean alwaysUseComponentFlag=false;
    	  public ResolutionWindow(IPath path, LinkedList<Handler> handlers) {
				// Parents the dialog on the active workbench window's shell, so it must be built
				// while such a window exists.
				super(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());    	
	          	this.handlers=handlers;
	          	this.path=path;
	          	// Adds resizing to the default dialog shell style.
	          	int style=getShellStyle() | SWT.RESIZE;
	          	setShellStyle(style);
	      }
    	  protected Control createDialogArea(Composite parent) {
    		
    		// The composite from the superclass later gets its layout replaced at the gridLayout
    		// step, giving one column for the header row and the group.
    		Composite dialogArea = (Composite) super.createDialogArea(parent);
    		dialogArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    		       		
    		// Two-column header row: image on the left, message texts on the right.
    		Composite composite = new Composite(dialogArea, SWT.NULL);
       		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
       		GridLayout gl = new GridLayout();
       		composite.setLayout(gl);
       		gl.numColumns=2;
       		gl.horizontalSpacing = 20;
       		
       		Label imageLabel=new Label(composite, SWT.NULL);
       		Image image=Activator.imageDescriptorFromPlugin(
       		  "com.elnerix.core.ide.dropSupport",Messages.getString("ConflictSettings_imageOpenWith",null)).createImage(); //$NON-NLS-1$
       		imageLabel.setImage(image);	
       		 		
       		Composite messageComposite = new Composite(composite, SWT.NULL);
       		messageComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
       		GridLayout messageCompositeLayout = new GridLayout();
       		messageComposite.setLayout(messageCompositeLayout);
       		messageCompositeLayout.numColumns=1;
       		messageCompositeLayout.horizontalSpacing = 20;

       		Label messageLabel=new Label(messageComposite, SWT.NULL);
       		messageLabel.setText(Messages.getString("ConflictSettings.ChooseComponent",null)); //$NON-NLS-1$
       		Label messageLabel2=new Label(messageComposite, SWT.NULL);
       		// Only the last path segment (the file name) is shown.
       		messageLabel2.setText(Messages.getString("ConflictSettings.File",new Object[]{path.lastSegment()})); //$NON-NLS-1$
       			
       		GridLayout gridLayout = new GridLayout();
       		dialogArea.setLayout(gridLayout);
       		gridLayout.numColumns=1;
       		gridLayout.horizontalSpacing = 20;
       		
       		Group group = new Group(dialogArea, SWT.NULL);
       		group.setText(Messages.getString("ConflictSettings.Components",null)); //$NON-NLS-1$
       		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));        		
       		GridLayout groupLayout = new GridLayout();
       		group.setLayout(groupLayout);
       		groupLayout.numColumns=1;
       		groupLayout.verticalSpacing = 9;
          
       		tableViewer = new TableViewer(group, SWT.V_SCROLL|SWT.FULL_SELECTION|SWT.BORDER);
            Table table = tableViewer.getTable();
            GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
            gd.horizontalAlignment = SWT.FILL;
            gd.horizontalSpan = 1;
            gd.widthHint=300;
            gd.heightHint=100;
       		table.setLayoutData(gd);
       		table.setLayout(new TableLayout());       		           		
            // Column widths of 25 and 275 add up to the 300-pixel width hint of the table.
            int[] widths = new int[] {25, 275};
            String headings[]=new String[]{"icon","name"};
            for(int i = 0; i < headings.length; i++) {     
            	        TableColumn tc = null;
		                tc = new TableColumn(table, SWT.LEFT, i);        
		                tc.setText(headings[i]);
		                tc.setWidth(widths[i]);
            }
            table.showColumn(table.getColumn(0));
            
       		// Ignores the viewer input and always returns the handler list given to the
       		// constructor.
       		tableViewer.setContentProvider(new IStructuredContentProvider() {

					public Object[] getElements(Object inputElement) {
						return handlers.toArray();
					}

					public void dispose() {
					}

					public void inputChanged(Viewer viewer, Object oldInput,
							Object newInput) {
					}           
       		});
            tableViewer.setLabelProvider(new ViewLabelProvider());
            // Set after both providers, because setting the input is what fills the rows.
            tableViewer.setInput(this);
            tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

				public void selectionChanged(SelectionChangedEvent event) {
                   ISelection sel = event.getSelection();
                   if (sel.isEmpty())
                     {
            	      selected=null;
                	  // By the time selection events arrive the dialog is open, so
                	  // createButtonsForButtonBar has already set okButton.
                	  getOkButton().setEnabled(false);
                     }
                   else if (sel instanceof IStructuredSelection) 
                   {  
                      final IStructuredSelection ss = (IStructuredSelection) sel;
                      Object element=ss.getFirstElement();
                      // A selection whose first element is not a Handler leaves the previous
                      // selection and OK state unchanged.
                      if(element instanceof Handler) {
						selected=(Handler) element;
                        getOkButton().setEnabled(true);
                      }
                   }					
				}
            	
            });
            tableViewer.addDoubleClickListener(new IDoubleClickListener() {
				public void doubleClick(DoubleClickEvent event) {
					// close() leaves the window's return code at its initial OK value, so
					// displayResolutionWindow treats a double-click as confirming the selection.
					if(selected != null)
					  close();
				}
							
            });
            Composite checkboxComposite=new Composite(group,SWT.NULL);
            GridLayout checkboxCompositeLayot=new GridLayout();
            checkboxComposite.setLayout(checkboxCompositeLayot);
            // Three columns but only two children, so the checkbox and the empty label share the
            // first row.
            checkboxCompositeLayot.numColumns=3;
            checkboxCompositeLayot.verticalSpacing = 9;
            GridData gridData2=new GridData();
            gridData2.horizontalAlignment = GridData.FILL_HORIZONTAL;
            gridData2.horizontalSpan = 1;
            checkboxComposite.setLayoutData(gridData2);
            
            	
            alwaysUseComponentButton=new Button(checkboxComposite,SWT.CHECK);
            alwaysUseComponentButton.setText(Messages.getString("ConflictSettings.AlwaysUseSelected",null)); //$NON-NLS-1$
            GridData customCommandListGrid2 = new GridData(GridData.FILL_HORIZONTAL);
            alwaysUseComponentButton.setLayoutData(customCommandListGrid2);
            alwaysUseComponentButton.addSelectionListener(new SelectionListener(){
						public void widgetDefaultSelected(SelectionEvent e) {
							// Both callbacks copy the current check state, so any way of toggling
							// updates the flag.
							alwaysUseComponentFlag=alwaysUseComponentButton.getSelection();
						}
						public void widgetSelected(SelectionEvent e) {
							alwaysUseComponentFlag=alwaysUseComponentButton.getSelection();
						}
            	});
            // Empty filler label occupying a grid cell next to the checkbox.
            Label label3 =new Label(checkboxComposite, SWT.NONE);
            GridData gridData3=new GridData();
            gridData3.horizontalAlignment = GridData.FILL;
            gridData3.horizontalSpan = 1;
            label3.setLayoutData(gridData3);
           	applyDialogFont(group);      
           	// The group is returned as the dialog area control, not the outer composite.
           	return group;
       }	
    	  protected Button getOkButton() {
    		  return okButton;
    	  }
    	  
    	  protected void createButtonsForButtonBar(Composite parent) {
    			// filler label so the buttons are pushed to the right
    			parent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    			// Filler label that takes the spare width so the buttons sit on the right.
    			Label label=new Label(parent,SWT.NULL);
    			GridData gridData=new GridData(GridData.FILL_HORIZONTAL);
    			label.setLayoutData(gridData);
    			((GridLayout) parent.getLayout()).numColumns++;
    			((GridLayout) parent.getLayout()).makeColumnsEqualWidth=false;
    			okButton = createButton(parent, IDialogConstants.OK_ID,IDialogConstants.OK_LABEL, true);
    			createButton(parent, IDialogConstants.CANCEL_ID,IDialogConstants.CANCEL_LABEL, false);
    			// OK starts disabled and is enabled by the table selection listener.
    			getOkButton().setEnabled(false);
    		}    		    	
    	  protected void buttonPressed(int buttonId) {
              // The superclass maps OK and Cancel to their return codes and closes the dialog.
              super.buttonPressed(buttonId);
    	  }
    	  
    	  protected void configureShell(Shell newShell) {
    			super.configureShell(newShell);
    			newShell.setText(Messages.getString("ConflictSettings.OpenWith",null));  //$NON-NLS-1$
    	  }
    	  public boolean alwaysUseComponent() {
    		  return alwaysUseComponentFlag;
          } 
    	  public Handler getSelected() {
    		  return selected;
          }    	  
     }
     static class ViewLabelProvider extends LabelProvider implements ITableLabelProvider {
            public String getColumnText(Object obj, int index) {
                  // Column 0 shows the icon and column 1 the name; elements are cast to Handler
                  // because the content provider only supplies handlers.
                  return (index == 1)? ((Handler) obj).getName() : null;
            }
            
            public Image getColumnImage(Object obj, int index) {
                  return (index == 0) ? ((Handler) obj).getIcon() : null;
            }

     }

}
