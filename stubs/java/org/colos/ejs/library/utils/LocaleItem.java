// Stands in for the runtime library's LocaleItem class: one item per locale id, and the default item.
package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
	private static final Map<String,LocaleItem> __items = new HashMap<String,LocaleItem>();
	// null for the default item
	private final Locale _locale;

	private LocaleItem(Locale _locale) { this._locale = _locale; }

	/** "_default_" gives the default item, the id of an available Locale ("es", "zh_TW") its item, anything else null */
	static public synchronized LocaleItem getLocaleItem(String _id) {
		LocaleItem _item = __items.get(_id);
		if (_item!=null) return _item;
		if ("_default_".equals(_id)) _item = new LocaleItem(null);
		else for (Locale _locale : Locale.getAvailableLocales()) if (_locale.toString().equals(_id)) _item = new LocaleItem(_locale);
		if (_item!=null) __items.put(_id, _item);
		return _item;
	}

	public boolean isDefaultItem() { return _locale==null; }
}
