package com.elnerix.core.ide.ui.tree.custom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is a representation of row of widget models
 */
public class WidgetModelRow {
	
	/**
	 * list of widget models
	 */
	private List<WidgetModel> list = new ArrayList<WidgetModel>();
	
	/**
	 * List of user specified data, which are associated with given row of widgets
	 */
	private Map<String, Object> data = new HashMap<String, Object>();
	
	/**
	 * sets given data with corresponding key
	 * @param key
	 * @param datum
	 */
	public void setData( String key, Object datum ){
		data.put(key, datum);
	}
	
	public Object getData(String key){
		return data.get(key);
	}
	
	/**
	 * creation of simple widget model
	 * 
	 * @param type
	 * @return
	 */
	public SimpleWidgetModel createSimpleWidgetModel(int type){
		// New models start as ADD so the next updateItem builds their controls.
		SimpleWidgetModel model = new SimpleWidgetModel(type);
		model.setOperation(WidgetModel.Operation.ADD);
		list.add(model);
		return model;
	}
	
	/**
	 * creation of simple widget model with type {@link WidgetModel#TYPE_LABEL} 
	 * 
	 * @return
	 */
	public SimpleWidgetModel createLabelWidgetModel(){
		SimpleWidgetModel model = new SimpleWidgetModel(WidgetModel.TYPE_LABEL);
		model.setOperation(WidgetModel.Operation.ADD);
		list.add(model);
		return model;
	}
	
	/**
	 * creation of simple widget model with type {@link WidgetModel#TYPE_TEXT} 
	 * 
	 * @return
	 */
	public SimpleWidgetModel createTextWidgetModel(){
		SimpleWidgetModel model = new SimpleWidgetModel(WidgetModel.TYPE_TEXT);
		model.setOperation(WidgetModel.Operation.ADD);
		list.add(model);
		return model;
	}
	
	/**
	 * creation of simple widget model with type {@link WidgetModel#TYPE_COMBO} 
	 * 
	 * @return
	 */
	public ComboWidgetModel createComboWidgetModel(){
		ComboWidgetModel model = new ComboWidgetModel();
		model.setOperation(WidgetModel.Operation.ADD);
		list.add(model);
		return model;
	}
	
	public List<WidgetModel> getWidgetModels(){
		// This is the live list. updateItem removes models from it in place.
		return list;
	}
	
	public void updateWidgetModel( WidgetModel model ){
		if( model != null ){
			// UPDATE is ignored by updateItem, so this change alone builds or removes nothing.
			model.setOperation(WidgetModel.Operation.UPDATE);
		}
	}
	
	public void removeWidgetModel( WidgetModel model ){
		// EMPTY models have already been removed from the row and are not marked again.
		if( model != null && model.getOperation() != WidgetModel.Operation.EMPTY )
			model.setOperation(WidgetModel.Operation.REMOVE);
	}
}
