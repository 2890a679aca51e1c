// Stands in for the runtime library's ResourceLoader class: search paths, and the icons that controls show.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

public class ResourceLoader {
	private static final List<String> __searchPaths = new ArrayList<String>();
	private static final Map<String,ImageIcon> __icons = new HashMap<String,ImageIcon>();

	/** A folder, or a URL such as a code base */
	static public synchronized void addSearchPath(String _path) {
		if (!__searchPaths.contains(_path)) __searchPaths.add(_path);
	}

	/** A path of the applet's class path; every search path is also looked for there */
	static public void addAppletSearchPath(String _path) { addSearchPath(_path); }

	/** The icon of a resource name, found on the class path first, then along the search paths; null if none */
	static public synchronized ImageIcon getIcon(String _name) {
		if (_name==null) return null;
		return __icons.computeIfAbsent(_name, _key -> {
			URL _url = ResourceLoader.class.getResource(_name);
			String _relative = _name.replaceFirst("^/+", "");
			for (int i=0; _url==null && i<__searchPaths.size(); i++) {
				String _path = __searchPaths.get(i);
				_url = ResourceLoader.class.getResource("/"+_path.replaceFirst("^/+", "")+_relative);
				if (_url==null) try {
					URL _candidate = _path.contains(":/") ? new URL(new URL(_path), _relative) : new File(_path, _relative).toURI().toURL();
					_candidate.openStream().close();
					_url = _candidate;
				} catch (Exception _exc) { } // not along this path
			}
			return _url==null ? null : new ImageIcon(_url);
		});
	}
}
