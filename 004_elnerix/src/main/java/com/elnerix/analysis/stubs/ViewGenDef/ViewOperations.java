/*
 * Operations on one data view: column labels and their ids, sorting and filtering, size, and
 * lookups by user string. It also covers paged reads of records, ids and source file info,
 * deletion, and the inherited subscribe.
 */
package com.elnerix.analysis.stubs.ViewGenDef;

public interface ViewOperations  extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{

  // 获取按顺序排列的列标签
  byte[][] getFieldLabels ();

  // 把列标签转换为列id. 此函数会把列label转换为列id。传入参数为由getFieldLalbe的列标签名按指定顺序排列的数组。返回值是一个由id号组成的数组.
  short[] labelsToIDs (byte[][] fieldLabels);

  // setSortFilter 可以设置排序方式，设置哪些列在前哪些列在后（显示时），设置过滤器。对前两个列表类在每一个排序 id号在列表中出现不能超过一次。如果列表所有项未出现在前两个列表中，那么未出现的项会附加在排序id列表的最后，按它们在数组中的顺序。在第三个列表中的在正则表达式所规定的外的记录不会在列表中出现。
  void setSortFilter (short sortByIDs[], short visibleOrderIDs[], byte[] regExpFilter) throws com.elnerix.analysis.stubs.ViewGenDef.error;

  // 与setSortFilter 类似，只不过是对记录按指定顺序。
  void setSort (short sortByIDs[], short visibleOrderIDs[]) throws com.elnerix.analysis.stubs.ViewGenDef.error;

  // 获取符号表长度
  int getSize ();

  // 查找指定记录在符号表中的位置
  int find (byte[] userString);

  // 查找所有指定记录并返回位置。
  int[] findAll (byte[] userString);

  // 获取选定的纪录及用户字符串. 获取从start开始的，指定数目 的用户定义的字符串和符号表中相应的序号。基于0记数。
  byte[][][] getRecList (int start, int numRecs);

  /**
   * Takes the same start and count as getRecList but returns a flat list of byte strings instead
   * of a nested one.
   */
  byte[][] getUserStringList (int start, int numRecs);

  // 获取指定符号在符号表中的序号。如果新建了一个符号Record，那么它的ID号会追加到符号表后面。
  int[] getIDList (int start, int numIDs);

  // 获取源文件信息
  com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo[] getSourceFileInfoList (int start, int numRecs) throws com.elnerix.analysis.stubs.ViewGenDef.error;

  // 删除当前对象
  void delete ();
} // interface ViewOperations
