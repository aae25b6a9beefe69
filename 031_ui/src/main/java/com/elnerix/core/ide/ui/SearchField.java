/*
 * Builds a search box from a borderless Text and an erase button, plus, in combo mode, a
 * down-arrow button between them that pops up a menu of stored strings. Focus and mouse events
 * switch isInEditMode through setEditMode. Only while it is true does modifyText copy the text
 * into userInput, show or hide the erase button and notify the SearchTextListeners. When the field
 * is not being edited and userInput is empty, updatePassiveText shows passiveString in gray;
 * because that happens outside edit mode, the placeholder is not taken as input. setFieldWidth
 * recomputes the text width whenever the bounds or the mode change.
 */
package com.elnerix.core.ide.ui;

import java.util.Vector;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;

public class SearchField extends Composite
{
	/**
	 * Values for searchMode: setMode switches between them, and setFieldWidth, setFocus and
	 * mouseDown branch on them.
	 */
	final static int TEXT_MODE = 1;
	final static int COMBO_MODE = 2;
	
	/**
	 * Holds the text typed while in edit mode; when it is empty and the field is not being edited,
	 * the gray placeholder is shown instead.
	 */
	String userInput = "";																			//$NON-NLS-1$
	String passiveString = "";																		//$NON-NLS-1$
	Button eraseButton = null;
	Text textField = null;
	Button comboButton = null;
	Menu comboMenu = null;
	/**
	 * These colours are released in widgetDisposed when the composite is disposed.
	 */
	Color white = new Color (null, 255, 255, 255);
	Color gray = new Color (null, 125, 125, 125);
	Color black = new Color (null, 0, 0, 0);
	/**
	 * Raw Vectors: searchTextListeners holds SearchTextListener objects and menuItems holds
	 * Strings, cast on read in fireSearchTextEnteredEvent and showList.
	 */
	Vector searchTextListeners = new Vector();
	Vector eraseButtonListeners = new Vector();
	Vector menuItems = new Vector();
	int searchMode;																	//combo box mode (2) or simple text mode (1)
	Image buttonNormal, buttonPressed, buttonHover, downArrow;
	/**
	 * Gates modifyText and decides whether the placeholder may replace the field's contents.
	 */
	boolean isInEditMode = false;
	
	public SearchField(Composite parent, int style) 
	{
		super(parent, style);
		setBackground(white);
		setForeground(parent.getForeground());
		
		// Two columns hold the text and the erase button; setMode raises this to three when the
		// combo button is added.
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 2;
		layout.marginWidth = 1;
		layout.marginHeight = 1;
		setLayout(layout);
		
		ImageDescriptor ed = Activator.getImageDescriptor(Messages.getString("SearchField_imageEraseButton", null));					//$NON-NLS-1$
		buttonNormal = new Image(null, ed.getImageData());
		ed = Activator.getImageDescriptor(Messages.getString("SearchField_imageEraseButtonPressed", null));							//$NON-NLS-1$
		buttonPressed = new Image(null, ed.getImageData());
		ed = Activator.getImageDescriptor(Messages.getString("SearchField_imageEraseButtonHover", null));							//$NON-NLS-1$
		buttonHover = new Image(null, ed.getImageData());
		ed = Activator.getImageDescriptor(Messages.getString("SearchField_imageDownArrow", null));								//$NON-NLS-1$
		downArrow = new Image(null, ed.getImageData());
		
		// The text field is created first so that it takes the first grid column.
		createTextField();
		createEraseButton();
		searchMode = TEXT_MODE;
		
		addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent event) 
			{
				SearchField.this.widgetDisposed(event);
			}	
		});
		
		textField.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent event) 
			{
				SearchField.this.focusLost(event);
			}
			
			public void focusGained(FocusEvent event) 
			{
				SearchField.this.focusGained(event);
			}
		});
	}
	
	public void setBounds(Rectangle r) 
	{
		super.setBounds(r);
	}
	
	/**
	 * Feeds the new client area into the text field's width hint, so the buttons keep their image
	 * size and the text takes the rest.
	 */
	public void setBounds(int x, int y, int width, int height) 
	{
		super.setBounds(x, y, width, height);
		setFieldWidth(getClientArea());
	}
	public String getText() 
	{
		return userInput;
	}
	
	/**
	 * Entering combo mode disposes the erase button, adds the combo button and then recreates the
	 * erase button, so the grid order becomes text, combo, erase. Leaving combo mode disposes the
	 * combo button and goes back to two columns.
	 */
	public void setMode(int mode)
	{
		if(searchMode != mode)
		{
			searchMode = mode;
			if(mode == COMBO_MODE)
			{
				if(comboButton == null || comboButton.isDisposed())
				{
					eraseButton.dispose();
					((GridLayout)getLayout()).numColumns = 3;
					
					createComboBox();
					createEraseButton();
				}
			}
			else if(comboButton != null)
			{
				comboButton.dispose();
				((GridLayout)getLayout()).numColumns = 2;
			}
			
			setFieldWidth(getClientArea());
			layout();
		}
		// This runs even when the mode is unchanged, so any mode call leaves the erase button
		// hidden until new input arrives.
		eraseButton.setVisible(false);
	}
	
	public boolean setFocus() 
	{
		// Only text mode enters edit mode on focus; in combo mode, edit mode comes from
		// focusGained or a click.
		if(searchMode == TEXT_MODE)
			setEditMode(true);
		return super.setFocus();
	}
	
	public void addSearchTextListener(SearchTextListener listener)
	{
		searchTextListeners.addElement(listener);
	}
	
	public void removeSearchTextListener(SearchTextListener listener)
	{
		searchTextListeners.removeElement(listener);
	}
	
	void setEditMode(boolean _editMode)
	{
		if (isInEditMode != _editMode) 
		{
			// Existing input is selected for replacement; otherwise the placeholder is wiped. The
			// flag changes only after these setText calls, so the ModifyEvent they raise is
			// ignored by modifyText.
			if (_editMode) 
			{
				if (userInput != "")									//$NON-NLS-1$
					textField.selectAll();
				else
					textField.setText("");									//$NON-NLS-1$
				textField.setForeground(black);
			}
			isInEditMode = _editMode;							
			// On leaving edit mode with no input, this brings back the gray placeholder.
			updatePassiveText();
		}
	}
	
	void updatePassiveText()
	{
		if (!isInEditMode && userInput == "")						// not editing and no input? //$NON-NLS-1$
		{														// yes, show the passive text							
			textField.setText(passiveString);
			textField.setForeground(gray);
		}
	}
	
	public void setPassiveText(String text)
	{
		passiveString = text;
		updatePassiveText();
	}
	
	public void removeMenuItem(String text)
	{
		// showList rebuilds its menu from this Vector on every popup, so changes take effect at
		// the next popup.
		menuItems.remove(text);
	}
	
	public void removeAllMenuItems()
	{
		menuItems.removeAllElements();
	}
	
	public void addMenuItem(String text)
	{
		menuItems.add(text);
	}
	
	/**
	 * The text width is the client width minus each button's computed width, minus one horizontal
	 * spacing per button and one marginWidth. Example: in text mode, a client width of 200 with an
	 * erase button computing to 16 gives 200 - 16 - 2 - 1 = 181.
	 */
	private void setFieldWidth(Rectangle r) 
	{
		GridLayout layout = (GridLayout)getLayout();
		GridData gd = (GridData) eraseButton.getLayoutData();

		if(searchMode == TEXT_MODE)
		{
			GridData gdText = (GridData) textField.getLayoutData();
			gdText.widthHint = r.width - eraseButton.computeSize(gd.widthHint, gd.heightHint).x - layout.horizontalSpacing - layout.marginWidth;
		}
		else
		{
			GridData gd1 = (GridData) eraseButton.getLayoutData();
			GridData gd2 = (GridData) comboButton.getLayoutData();
			
			// gd is reused here for the text field's data, while gd1 and gd2 size the two buttons.
			gd = (GridData) textField.getLayoutData();
			gd.widthHint = r.width - comboButton.computeSize(gd2.widthHint, gd2.heightHint).x - 
									eraseButton.computeSize(gd1.widthHint, gd1.heightHint).x - layout.horizontalSpacing*2 - layout.marginWidth;
		}
	}
	
	private void createTextField()
	{
		textField = new Text(this, SWT.NONE);
		textField.setBackground(white);
		textField.setToolTipText(Messages.getString("SWTWidgets_SearchText", null));																										//$NON-NLS-1$
		// The text field grabs the spare space; its width hint is then set by setFieldWidth.
		GridData gd = new GridData(SWT.LEFT | SWT.FILL, SWT.CENTER, true, true);	
		gd.minimumWidth = 2;
		textField.setLayoutData(gd);
		textField.addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent e) 
			{
				switch(e.keyCode)
				{
					// Escape empties the field through the same path as the erase button.
					case SWT.ESC:
						clearText();
						break;
				}
			}
			public void keyReleased(KeyEvent e) 
			{
				
			}
		});
		
		textField.addModifyListener(new ModifyListener()
		{

			public void modifyText(ModifyEvent e) 
			{
				SearchField.this.modifyText(e);
			}
		});
		
		textField.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent event) 
			{
				SearchField.this.mouseDown(event);
			}
		});
		
		// The initial placeholder is shown in gray while isInEditMode is still false, so
		// modifyText ignores it.
		if (passiveString != null)
		{
			
			textField.setText(passiveString);
			textField.setForeground(gray);
		}
	}
	
	private void createComboBox()
	{
		comboButton = new Button(this, SWT.PUSH);
		comboButton.setImage(downArrow);
		comboButton.setBackground(white);
		comboButton.setToolTipText(Messages.getString("SWTWidgets_SearchOptions", null));											//$NON-NLS-1$
		// The size is fixed to the arrow image both directly and through the grid hints, so
		// setFieldWidth can subtract a stable width.
		comboButton.setSize(downArrow.getImageData().width, downArrow.getImageData().height);
		GridData gd = new GridData(SWT.END, SWT.CENTER, false, false);
		gd.widthHint = downArrow.getImageData().width;
		gd.heightHint = downArrow.getImageData().height;
		comboButton.setLayoutData(gd);
		
		// Shares mouseDown with the text field, and mouseDown opens the menu for this button.
		comboButton.addMouseListener(new MouseAdapter()
			{
				public void mouseDown(MouseEvent event) 
				{
					SearchField.this.mouseDown(event);
				}
			});
	}
	
	private void createEraseButton()
	{
		// The button is built and wired only when it is absent or disposed, so repeated calls
		// never stack listeners. In every case it ends hidden until modifyText sees input.
		if(eraseButton == null || eraseButton.isDisposed())
		{
			eraseButton = new Button(this, SWT.PUSH);
			eraseButton.setBackground(white);
			eraseButton.setSize(buttonNormal.getImageData().width, buttonNormal.getImageData().height);
			eraseButton.setToolTipText(Messages.getString("SWTWidgets_EraseText", null));					//$NON-NLS-1$
			eraseButton.setImage(buttonNormal);
			GridData gd = new GridData(SWT.END, SWT.CENTER, false, false);
			gd.widthHint = buttonNormal.getImageData().width;
			gd.heightHint = buttonNormal.getImageData().height;
			eraseButton.setLayoutData(gd);
			
			// The pressed image appears on mouse down, the hover image on move and the normal
			// image on exit; mouse up does the clearing.
			eraseButton.addMouseListener(new MouseAdapter()
			{
				public void mouseUp(MouseEvent event) 
				{
					SearchField.this.mouseUp(event);
				}
				
				public void mouseDown(MouseEvent event) 
				{
					SearchField.this.mouseDown(event);
				}
			});
			
			eraseButton.addMouseTrackListener(new MouseTrackAdapter()
			{
				public void mouseExit(MouseEvent event) 
				{
					SearchField.this.mouseExit(event);
				}
			});
			
			eraseButton.addMouseMoveListener(new MouseMoveListener()
			{
				public void mouseMove(MouseEvent e) 
				{
					SearchField.this.mouseMove(e);
				}
			});
		}
		eraseButton.setVisible(false);
	}
	
	private void mouseExit(MouseEvent e)
	{
		eraseButton.setImage(buttonNormal);
	}
	
	private void mouseMove(MouseEvent e)
	{
		eraseButton.setImage(buttonHover);
	}
	
	/**
	 * A press on the erase button only changes its image. Any other source enters edit mode, and
	 * in combo mode even a click in the text field opens the menu.
	 */
	private void mouseDown(MouseEvent event)
	{
		if(event.widget.equals(eraseButton))
		{
			eraseButton.setImage(buttonPressed);
			eraseButton.redraw();
		}
		else
		{
			setEditMode(true);
			textField.redraw();
			if(searchMode == COMBO_MODE || event.widget.equals(comboButton))
				showList();
		}
	}
	
	private void showList()
	{
		// A new Menu is built on every call and placed just under the combo button by converting
		// its parent-relative bottom-left corner to display coordinates; widgetSelected disposes
		// it after a choice.
		comboMenu = new Menu(getShell(), SWT.NONE);
		for(int i=0; i<menuItems.size(); i++)
		{
			MenuItem item = new MenuItem(comboMenu, SWT.NONE);
			item.setText((String) menuItems.elementAt(i));
			
			item.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e) 
				{
					SearchField.this.widgetSelected(e);
				}
			});
		}
		
		Point p = comboButton.getParent().toDisplay(new Point(comboButton.getBounds().x, comboButton.getBounds().y + comboButton.getSize().y));
		
		comboMenu.setLocation(p.x, p.y);
		comboMenu.setVisible(true);
	}
	
	private void mouseUp(MouseEvent event)
	{	
		clearText();
	}
	
	private void widgetSelected(SelectionEvent event)
	{
		String itemText = ((MenuItem) event.widget).getText();
		// Setting the text raises a ModifyEvent, which updates userInput and notifies the
		// listeners only if the field is still in edit mode.
		textField.setText(itemText);
		comboMenu.dispose();
		textField.redraw();
	}
	
	private void modifyText(ModifyEvent event)
	{
		String text = ((Text) event.widget).getText();
		// Outside edit mode the change comes from the code itself (placeholder or reset), so it is
		// neither recorded nor reported.
		if (isInEditMode) 
		{
			userInput = text;
			if (text.equals("")) 										//$NON-NLS-1$
			{
				eraseButton.setVisible(false);
			}
			else
			{
				eraseButton.setVisible(true);
				eraseButton.setImage(buttonNormal);
			}
			fireSearchTextEnteredEvent();
		}
	}
	
	/**
	 * Sends the field's current text to the listeners in registration order; the listener count is
	 * read once, before the loop.
	 */
	void fireSearchTextEnteredEvent() 
	{
		SearchTextEnteredEvent ev = new SearchTextEnteredEvent(this, textField.getText());
		int size = searchTextListeners.size();
		for (int i = 0; i < size; i++) 
		{
			((SearchTextListener) searchTextListeners.elementAt(i)).textEntered(ev);
		}
	}
	
	private void widgetDisposed(DisposeEvent event)
	{
		white.dispose();
		gray.dispose();
		black.dispose();
	}
	
	void focusGained(FocusEvent event)
	{
		setEditMode(true);
	}
	
	private void focusLost(FocusEvent event)
	{
		setEditMode(false);
	}
	
	public void clearText()
	{
		// Does nothing when there is no input. The field may also raise its own ModifyEvent here
		// while in edit mode, so listeners can hear the empty text more than once; afterwards the
		// placeholder returns if the field is not being edited.
		if (userInput.length() > 0)
		{
			userInput = "";											//$NON-NLS-1$
			textField.setText("");									//$NON-NLS-1$
			fireSearchTextEnteredEvent();
			eraseButton.setImage(buttonNormal);
			eraseButton.setVisible(false);
		
			redraw();
			updatePassiveText();

		}
	}
}
