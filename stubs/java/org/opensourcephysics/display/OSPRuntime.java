// Stands in for the runtime library's OSPRuntime class: run-time flags and the look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	// Which optional tools load; this stand-in has none of them
	static public boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadFourierTool = true, loadExportTool = true;

	/** An installed look and feel by name, case ignored, or a class name; the flag decorates frames and dialogs */
	static public void setLookAndFeel(boolean _decorate, String _name) {
		String _className = _name;
		for (UIManager.LookAndFeelInfo _info : UIManager.getInstalledLookAndFeels())
			if (_info.getName().equalsIgnoreCase(_name)) _className = _info.getClassName();
		try { UIManager.setLookAndFeel(_className); }
		catch (Exception _exc) {
			System.err.println("No look and feel "+_name+": the default one stays");
			return;
		}
		JFrame.setDefaultLookAndFeelDecorated(_decorate);
		JDialog.setDefaultLookAndFeelDecorated(_decorate);
	}

	/** No launcher runs this stand-in */
	static public boolean isLauncherMode() { return false; }
}
