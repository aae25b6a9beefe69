/*
 * Keeps a static cache, keyed by data object GUID, of the sorted UIBookmark list for each data
 * object. It is shared by all callers in the plugin. addBookmark and removeBookmark also write to
 * the bookmarks stored in the data object, while replaceBookmarks and clearAllBookmarks change
 * only the cache.
 */
package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class BookmarkManager {
	/**
	 * A TreeMap from GUID to its bookmark list, sorted by UIBookmark's natural ordering.
	 */
	private static TreeMap<String, ArrayList<UIBookmark>> uBookmarkMap = new TreeMap<String, ArrayList<UIBookmark>>();

	public static boolean addBookmark(DataObjDef dataObj, UIBookmark uBookmark) {
		boolean result = false;

		String dataObjGUID = dataObj.getGUID();
		if (uBookmarkMap.containsKey(dataObjGUID)) {
			ArrayList<UIBookmark> uBookmarks = uBookmarkMap.get(dataObjGUID);

			// A bookmark equal to one already cached is not added again, and the method returns
			// false.
			if (uBookmarks.indexOf(uBookmark) < 0) {
				try {
					// The bookmark is stored in the data object only if no bookmark there has this
					// name, but it is still added to the cache.
					if (dataObj.getBookmarkIdx(uBookmark.getName()) < 0)
						dataObj.setBookmark(uBookmark.getEvtIdx(), uBookmark.getName());

					uBookmarks.add(uBookmark);
					Collections.sort(uBookmarks);
					result = true;
				} catch (DataObjException e) {
					e.getStackTrace();
				}
			}
		} else {
			ArrayList<UIBookmark> uBookmarks = new ArrayList<UIBookmark>();

			try {
				// Caching happens only after setBookmark succeeds; on DataObjException no list is
				// created and false is returned.
				dataObj.setBookmark(uBookmark.getEvtIdx(), uBookmark.getName());
				uBookmarks.add(uBookmark);
				uBookmarkMap.put(dataObjGUID, uBookmarks);
				result = true;
			} catch (DataObjException e) {
				e.getStackTrace();
			}
		}

		return result;
	}

	public static boolean removeBookmark(DataObjDef dataObj, UIBookmark ubm) {
		boolean result = false;

		String dataObjGUID = dataObj.getGUID();
		if (uBookmarkMap.containsKey(dataObjGUID)) {
			ArrayList<UIBookmark> uBookmarks = uBookmarkMap.get(dataObjGUID);
			try {
				// The data object deletes by event index; the method returns true only if the
				// bookmark was also in the cache.
				dataObj.deleteBookmarkByIdx(ubm.getEvtIdx());
				result = uBookmarks.remove(ubm);
			} catch (DataObjException e) {
				e.getStackTrace();
			}
		}

		return result;
	}

	/**
	 * Returns the live cached list, so changes to it alter the cache; returns null for an unknown
	 * GUID.
	 */
	public static List getBookmarks(DataObjDef dataObj) {
		String dataObjGUID = dataObj.getGUID();
		if (uBookmarkMap.containsKey(dataObjGUID)) {
			ArrayList uBookmarks = uBookmarkMap.get(dataObjGUID);
			return uBookmarks;
		}

		return null;
	}

	public static void replaceBookmarks(DataObjDef dataObj, ArrayList<UIBookmark> ubms) {
		String dataObjGUID = dataObj.getGUID();

		if (uBookmarkMap.containsKey(dataObjGUID)) {
			ArrayList<UIBookmark> uBookmarks = uBookmarkMap.get(dataObjGUID);
			uBookmarks.clear();
			uBookmarks.addAll(ubms);
			Collections.sort(uBookmarks);
		} else {
			// The caller's list itself is stored after sorting, so later changes to it alter the
			// cache.
			Collections.sort(ubms);
			uBookmarkMap.put(dataObjGUID, ubms);
		}
	}

	public static void clearAllBookmarks(DataObjDef dataObj) {
		String dataObjGUID = dataObj.getGUID();
		if (uBookmarkMap.containsKey(dataObjGUID)) {
			ArrayList<UIBookmark> uBookmarks = uBookmarkMap.get(dataObjGUID);

			// The list is emptied but its map entry is kept.
			uBookmarks.clear();
		}
	}
}
