/*
 * Operations of the view generator: build a View for a category and a list of event type handles,
 * or fetch a user string by category and record id, plus the inherited subscribe.
 */
package com.elnerix.analysis.stubs.ViewGenDef;

public interface VGenOperations  extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{

  // 创建并返回数据视图的对象
  View createView (com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum category, short[] eventTypeHandleList) throws com.elnerix.analysis.stubs.ViewGenDef.error;

  // 获取某一目录下指定序号的userString
  byte[] getUserString (com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum category, int record_id) throws com.elnerix.analysis.stubs.ViewGenDef.error;
} // interface VGenOperations
