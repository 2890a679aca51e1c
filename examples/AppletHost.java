// Does a browser's part for the simulation's applet: its stub, a frame to hold it, and its life cycle.
// Run on the built classes: java -cp target/classes examples/AppletHost.java
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

import users.ntnu.fkh.waveReflectionfromwall_pkg.waveReflectionfromwall;
import users.ntnu.fkh.waveReflectionfromwall_pkg.waveReflectionfromwallApplet;

public class AppletHost {
	public static void main(String[] _args) throws Exception {
		// The code base is the working folder
		URL _codeBase = new File(".").getCanonicalFile().toURI().toURL();
		waveReflectionfromwallApplet _applet = new waveReflectionfromwallApplet();
		_applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return _codeBase; }
			public URL getCodeBase() { return _codeBase; }
			public String getParameter(String _name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int _width, int _height) { }
		});
		JFrame _frame = new JFrame("waveReflectionfromwall applet");
		_frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		_frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent _event) {
				_applet.stop();
				_applet.destroy();
			}
		});
		_applet.setPreferredSize(waveReflectionfromwall._getEjsAppletDimension());
		_frame.add(_applet);
		_applet.init();
		_frame.pack();
		_frame.setVisible(true);
		_applet.start();
	}
}
