package com.elnerix.core.ide.ui.tree.custom;

public class SimpleWidgetModel extends WidgetModel{
	
	/**
	 * The content stays null until setContent is called.
	 */
	private String text;
	
	/**
	 * default constructor
	 * 
	 * @param type of widget's model
	 */
	public SimpleWidgetModel( int type ){
		super(type);
	}
	
	/**
	 * @return the content
	 */
	public String getContent() {
		return text;
	}

	/**
	 * @param text the content to set
	 */
	public void setContent(String text) {
		this.text = text;
	}
	
}
