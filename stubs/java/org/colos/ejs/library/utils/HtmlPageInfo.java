// Stands in for the runtime library's HtmlPageInfo class: a page's link and title in one locale.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
	private final LocaleItem _localeItem;
	private final String _link, _title;

	public HtmlPageInfo(LocaleItem _localeItem, String _link, String _title) {
		this._localeItem = _localeItem;
		this._link = _link;
		this._title = _title;
	}

	public LocaleItem getLocaleItem() { return _localeItem; }
	public String getLink() { return _link; }
	public String getTitle() { return _title; }
}
