package com.elnerix.core.ide.ui;

import java.util.Vector;

import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;

/**
 * A button widget with a popup menu
 */
public class PopupButton extends Composite {

	/**
	 * PopupButtonListener instances, notified in the order added; one added twice is notified
	 * twice.
	 */
	Vector buttonListeners = new Vector();

	Label button; // inner button control

	Table table;

	Menu popMenu;

	Vector items = new Vector();

	/**
	 * -1 means nothing selected; otherwise a position in items and in the menu built from them.
	 */
	int selectedIndex = -1;

	// button images
	Image imageNormal = null;

	Image imageHover = null;

	Image imagePressed = null;

	Color white = new Color(null, 0xFF, 0xFF, 0xFF);

	Color highlight = new Color(null, 0xf8, 0xf8, 0xf4);

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            Button parent
	 * @param type
	 *            Button style
	 */
	public PopupButton(Composite parent, int type) {
		super(parent, type);

		setBackground(parent.getBackground());

		// The label covers the composite and receives all mouse events.
		button = new Label(this, type);

		button.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseExit(MouseEvent e) {
				PopupButton.this.mouseExit(e);
			}
		});
		button.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				PopupButton.this.mouseMove(e);
			}
		});
		
		button.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				PopupButton.this.mouseDown(e);
			}
		});

		// If the bundle lacks this key, the tooltip reads "!SWTWidgets_PopupButton!".
		button
		.setToolTipText(Messages.getString("SWTWidgets_PopupButton", null));
	}

	/**
	 * 设置图标
	 * 
	 * @param normal
	 *            按钮的普通图标
	 * @param hover
	 *            鼠标悬停时的图标
	 * @param pressed
	 *            按下时的图标
	 */
	public void setImages(Image normal, Image hover, Image pressed) {
		imageNormal = normal;
		imageHover = hover;
		imagePressed = pressed;
		button.setImage(normal);
	}

	/**
	 * Set alignment
	 * 
	 * @param type
	 *            the alignment. Valid values are <code>LEFT</code>,
	 *            <code>RIGHT</code> and <code>CENTER</code>.
	 */
	public void setAlignment(int type) {
		button.setAlignment(type);
	}

	/**
	 * Updates the resizing geometry of the button
	 * 
	 * @param bounds
	 *            new bounds
	 */
	public void setBounds(Rectangle bounds) {
		super.setBounds(bounds);
	}

	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		// Guards calls that arrive before the constructor has created the label.
		if (button != null) {
			button.setBounds(0, 0, width, height);
		}
	}

	/**
	 * Sets the button image
	 * 
	 * @param image
	 *            button icon
	 */
	public void setImage(Image image) {
		// The same image is used for normal, hover and pressed states.
		setImages(image, image, image);
	}

	/**
	 * Sets the button text
	 * 
	 * @param text
	 *            Text in the buttons
	 */
	public void setText(String text) {
		button.setText(text);
		// Resizes the label to its preferred size, which may differ from the bounds last given to
		// setBounds.
		Point point = button.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		button.setBounds(0, 0, point.x, point.y);
	}

	/**
	 * Adds an PopupButton listener
	 * 
	 * @param listener
	 *            Button listener
	 * @see PopupButtonListener
	 */
	public void addPopupButtonListener(PopupButtonListener listener) {
		buttonListeners.addElement(listener);
	}

	/**
	 * Removes an PopupButton listener
	 * 
	 * @param listener
	 *            Button listener
	 * @see PopupButtonListener
	 */
	public void removePopupButtonListener(PopupButtonListener listener) {
		buttonListeners.removeElement(listener);
	}

	/**
	 * Adds a text item to the menu
	 * 
	 * @param str
	 *            Options to add to the menu
	 */
	public void addItem(String str) {
		items.addElement(str);
	}

	/**
	 * Gets the menu options
	 * 
	 * @return Set of menu options
	 */
	public Vector getItems() {
		return items;
	}

	/**
	 * Remove an option
	 * 
	 * @param str
	 *            Text option to be removed
	 */
	public void removeItem(String str) {
		// An absent string gives -1, which matches selectedIndex when nothing is selected, so the
		// selection then stays -1.
		int index = items.indexOf(str);
		if (index == selectedIndex)
			selectedIndex = -1;
		else if (index > -1 && index < selectedIndex)
			selectedIndex--;
		items.remove(str);
	}

	/**
	 * 返回弹出菜单
	 */
	public Menu getPopMenu() {
		return popMenu;
	}

	/**
	 * Remove all menu options
	 */
	public void removeAllItems() {
		items.removeAllElements();
		selectedIndex = -1;
	}

	/**
	 * Gets the option in the position passed as parameter
	 * 
	 * @param index
	 *            Option position
	 * @return Returns the item at that position
	 */
	public String item(int index) {
		return (String) items.elementAt(index);
	}

	/**
	 * 获取选择的值的索引
	 * 
	 */
	public int getSelection() {
		return selectedIndex;
	}

	/**
	 * 设置选择的值的索引
	 * 
	 */
	public void setSelection(int index) {
		// Not range-checked; an index with no item leaves every entry unchecked when the menu
		// opens.
		selectedIndex = index;
	}

	/**
	 * Procedure to change the initial appearance of the button
	 * 
	 * @param e
	 *            MouseEvent
	 */
	private void mouseExit(MouseEvent e) {
		(button).setImage(imageNormal);
		// Restores the parent's background that mouseMove replaced with the highlight.
		this.setBackground(this.getParent().getBackground());
		(button).setBackground(this.getParent().getBackground());
	}

	/**
	 * Procedure to change the appearance of the button
	 * 
	 * @param e
	 *            MouseEvent
	 */
	private void mouseMove(MouseEvent e) {
		(button).setImage(imageHover);
		this.setBackground(this.highlight);
		(button).setBackground(this.highlight);
	}

	/**
	 * Implementation of the Mouse Down button event
	 * 
	 * @param e
	 *            MouseEvent
	 */
	public void mouseDown(MouseEvent e) {
		// A fresh menu is built on every mouse down, so it always reflects the current items.
		if (popMenu != null && !popMenu.isDisposed())
			popMenu.dispose();
		popMenu = new Menu((Decorations) this.getShell(), SWT.NONE);
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				MenuItem item = new MenuItem(popMenu, SWT.CHECK);
				item.setText((String) items.elementAt(i));
				if (this.selectedIndex == i)
					item.setSelection(true);
				else
					item.setSelection(false);

				item.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						PopupButton.this.widgetSelected(e);
					}
				});
			}
		}

		// open the menu just below the button, in display coordinates
		Point point = button.getParent().toDisplay(new Point(button.getBounds().x, button.getBounds().y + button.getSize().y));
		
		popMenu.setLocation(point.x, point.y);
		popMenu.setVisible(true);
		this.redraw();
	}

	/**
	 * Handles the selection of a popup menu item
	 * 
	 * @param e
	 *            SelectionEvent
	 */
	private void widgetSelected(SelectionEvent e) {
		MenuItem item = (MenuItem) e.widget;
		// Menu positions match items positions, because the menu was built from items in order.
		if (selectedIndex > -1)
			popMenu.getItem(selectedIndex).setSelection(false);
		MenuItem menuitems[] = popMenu.getItems();
		for (int i = 0; i < popMenu.getItemCount(); i++) {
			if (item.equals(menuitems[i])) {
				menuitems[i].setSelection(true);
				selectedIndex = i;
				break;
			}
		}
		PopupButtonEvent[] pb = new PopupButtonEvent[1];
		// Listeners receive the item text, not its index.
		pb[0] = new PopupButtonEvent(this, item.getText());

		// Informs listeners that a choice was made from the button pop-up
		// menu
		for (int i = 0; i < buttonListeners.size(); i++) {
			((PopupButtonListener) buttonListeners.elementAt(i))
					.itemSelected(pb[0]);
		}
		// Disposed after listeners run; getPopMenu returns this disposed menu until the next mouse
		// down.
		popMenu.dispose();
	}
}
