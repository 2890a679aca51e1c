/*
 * Connects the simulation's model to a window of drawing elements and controls, matching each
 * model field to a control variable of the same name. The constructor resets the model, builds the
 * elements on the Swing event thread, pushes the first values and then registers listeners. After
 * that, read(String) copies an edited control value into the model. propagateValues pushes model
 * values back out, skipping any name that blockVariable has marked and read has not yet cleared.
 * The thirteen boolean flags are the state these methods share, and reset sets all of them back to
 * true.
 */
package users.ntnu.fkh.waveReflectionfromwall_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

/**
 * This class is the view of the simulation
 */
@SuppressWarnings("all")
class waveReflectionfromwallView extends EjsControl implements View {
// --------------------------
// Variables
// --------------------------

    private waveReflectionfromwallSimulation _simulation = null;
    /**
     * Cast from the simulation's model in the constructor, and given this view through its _view
     * field. Every read and propagate goes straight to its public fields.
     */
    private waveReflectionfromwall _model = null;

// --------------------------
// Model variables
// --------------------------

  private boolean __range_canBeChanged__ = true;
  /**
   * One flag per bound name: true means propagateValues may overwrite the control's value with the
   * model's. blockVariable clears a flag, and both read(String) and reset set it again.
   */
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __dr_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __xc_canBeChanged__ = true;
  private boolean __xc2_canBeChanged__ = true;
  private boolean __yc_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;
  private boolean __v_canBeChanged__ = true;
  private boolean __vi_canBeChanged__ = true;
  private boolean __id_canBeChanged__ = true;
  private boolean __show_canBeChanged__ = true;

// --------------------------
// View elements
// --------------------------

  public Component drawingFrame;
  /**
   * The public element fields stay null until createControl has run, and they hold the objects
   * returned by getObject() cast to their Swing or drawing types.
   */
  public DrawingPanel2D drawingPanel;
  public Set shapeSet;
  public ElementShape shape;
  public Set shapeSet2;
  public ElementShape shape2;
  public ElementSegment segment;
  public ElementShape shape3;
  public JPanel buttonsPanel;
  public JButton resetButton;
  public JSliderDouble slider;
  public JSliderDouble slider2;
  public JButton playPauseButton;
  public JCheckBox checkBox;

// --------------------------
// Constructor
// --------------------------

    /**
     * Main constructor
     * @param simulation the simulation
     * @param _name name of the view
     * @param _frame its container
     */
    public waveReflectionfromwallView(waveReflectionfromwallSimulation simulation, String _name, Frame _frame) {
        // The model's _view is set before _resetModel runs, so the model can already reach this
        // view during its reset.
        super(simulation,_name,_frame);
        _simulation = simulation;
        _model = (waveReflectionfromwall) _simulation.getModel();
        _model._view = this;
        // Registers the simulation and the model under the names "_simulation" and "_model", which
        // the action strings given to elements in createControl refer to.
        addTarget("_simulation", _simulation);
        addTarget("_model",_model);
        _model._resetModel();                                             // initialize the _model
        initialize();            							         // initialize this view
        // Simulation updates stay switched off while the view is first filled and its elements are
        // built, and are switched back on only when construction is done.
        setUpdateSimulation(false);
        // If the jnlp.codebase property is unset, new URL(null) throws, the exception is swallowed
        // and no user codebase is set.
        try {  setUserCodebase(new URL (System.getProperty("jnlp.codebase"))); } catch (Exception exc) { }
        update();                                               // update the view
        // createControl must build the Swing elements on the event dispatch thread. Off that
        // thread, invokeAndWait blocks until building finishes, and any failure is only printed,
        // so construction continues even if elements are missing.
        if (SwingUtilities.isEventDispatchThread()) createControl();
        else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        createControl();
                    }
                });
            } catch(InvocationTargetException exc) { exc.printStackTrace(); }
            catch(InterruptedException exc) { exc.printStackTrace(); }
        }
        addElementsMenuEntries();
        // This second update runs after the elements exist, so the model's values now reach the
        // controls; the first update ran before any element was created.
        update();
        setUpdateSimulation(true);
        // Each of the thirteen bound names gets a listener whose action string calls apply with
        // that same name. The listeners are added only after all elements exist.
        addListener("range","apply(\"range\")");
        addListener("t","apply(\"t\")");
        addListener("dt","apply(\"dt\")");
        addListener("dr","apply(\"dr\")");
        addListener("n","apply(\"n\")");
        addListener("xc","apply(\"xc\")");
        addListener("xc2","apply(\"xc2\")");
        addListener("yc","apply(\"yc\")");
        addListener("r","apply(\"r\")");
        addListener("v","apply(\"v\")");
        addListener("vi","apply(\"vi\")");
        addListener("id","apply(\"id\")");
        addListener("show","apply(\"show\")");
    }

    /**
     * The no-argument read does nothing; values come into the model only one name at a time
     * through read(String).
     */
    public void read() {
    }

    /**
     * Copies the control's current value for _vName into the matching model field and sets that
     * name's flag back to true, so the next propagateValues pushes it again. An unknown name
     * matches no branch and changes nothing.
     */
    public void read(String _vName) {
      if ("range".equals(_vName)) {
        _model.range = getDouble("range");
        __range_canBeChanged__ = true;
      }
      if ("t".equals(_vName)) {
        _model.t = getDouble("t");
        __t_canBeChanged__ = true;
      }
      if ("dt".equals(_vName)) {
        _model.dt = getDouble("dt");
        __dt_canBeChanged__ = true;
      }
      if ("dr".equals(_vName)) {
        _model.dr = getDouble("dr");
        __dr_canBeChanged__ = true;
      }
      if ("n".equals(_vName)) {
        // n and id are read with getInt; the other scalar names use getDouble, except show, which
        // uses getBoolean.
        _model.n = getInt("n");
        __n_canBeChanged__ = true;
      }
      if ("xc".equals(_vName)) {
        _model.xc = getDouble("xc");
        __xc_canBeChanged__ = true;
      }
      if ("xc2".equals(_vName)) {
        _model.xc2 = getDouble("xc2");
        __xc2_canBeChanged__ = true;
      }
      if ("yc".equals(_vName)) {
        _model.yc = getDouble("yc");
        __yc_canBeChanged__ = true;
      }
      if ("r".equals(_vName)) {
        // The control value must really be a double[], or this cast throws ClassCastException.
        double[] _dValues = (double[]) getValue("r").getObject();
        int _size = _dValues.length;
        // Only the shorter length is copied, and the model array keeps its size. For example, 5
        // incoming values and a model array of 3 copy entries 0 to 2. With 2 incoming values and
        // an array of 3, entry 2 keeps its old value.
        if (_size>_model.r.length) _size = _model.r.length;
        for (int _i=0;_i<_size;_i++) {
          _model.r[_i] = _dValues[_i];
        }
        __r_canBeChanged__ = true;
      }
      if ("v".equals(_vName)) {
        // Same truncating element-by-element copy as for r, into the model's v array.
        double[] _dValues = (double[]) getValue("v").getObject();
        int _size = _dValues.length;
        if (_size>_model.v.length) _size = _model.v.length;
        for (int _i=0;_i<_size;_i++) {
          _model.v[_i] = _dValues[_i];
        }
        __v_canBeChanged__ = true;
      }
      if ("vi".equals(_vName)) {
        _model.vi = getDouble("vi");
        __vi_canBeChanged__ = true;
      }
      if ("id".equals(_vName)) {
        _model.id = getInt("id");
        __id_canBeChanged__ = true;
      }
      if ("show".equals(_vName)) {
        _model.show = getBoolean("show");
        __show_canBeChanged__ = true;
      }
    }

    @Override
    public void propagateValues() {
      // _isPlaying and _isPaused are pushed every time, with no flag; playPauseButton is bound to
      // _isPaused, so its image follows the simulation state.
      setValue("_isPlaying", _simulation.isPlaying());
      setValue("_isPaused", _simulation.isPaused());
      // Each model value goes out only while its flag is true. A name blocked by blockVariable
      // keeps the control's own value until read or reset clears the block.
      if (__range_canBeChanged__) {
        setValue("range", _model.range);
      }
      if (__t_canBeChanged__) {
        setValue("t", _model.t);
      }
      if (__dt_canBeChanged__) {
        setValue("dt", _model.dt);
      }
      if (__dr_canBeChanged__) {
        setValue("dr", _model.dr);
      }
      if (__n_canBeChanged__) {
        setValue("n", _model.n);
      }
      if (__xc_canBeChanged__) {
        setValue("xc", _model.xc);
      }
      if (__xc2_canBeChanged__) {
        setValue("xc2", _model.xc2);
      }
      if (__yc_canBeChanged__) {
        setValue("yc", _model.yc);
      }
      if (__r_canBeChanged__) {
        setValue("r", _model.r);
      }
      if (__v_canBeChanged__) {
        setValue("v", _model.v);
      }
      if (__vi_canBeChanged__) {
        setValue("vi", _model.vi);
      }
      if (__id_canBeChanged__) {
        setValue("id", _model.id);
      }
      if (__show_canBeChanged__) {
        setValue("show", _model.show);
      }
    }

    /**
     * Clears the flag for _vName so propagateValues stops overwriting that control. A name not in
     * the list is ignored.
     */
    public void blockVariable(String _vName) {
      if ("range".equals(_vName)) __range_canBeChanged__ = false;
      if ("t".equals(_vName)) __t_canBeChanged__ = false;
      if ("dt".equals(_vName)) __dt_canBeChanged__ = false;
      if ("dr".equals(_vName)) __dr_canBeChanged__ = false;
      if ("n".equals(_vName)) __n_canBeChanged__ = false;
      if ("xc".equals(_vName)) __xc_canBeChanged__ = false;
      if ("xc2".equals(_vName)) __xc2_canBeChanged__ = false;
      if ("yc".equals(_vName)) __yc_canBeChanged__ = false;
      if ("r".equals(_vName)) __r_canBeChanged__ = false;
      if ("v".equals(_vName)) __v_canBeChanged__ = false;
      if ("vi".equals(_vName)) __vi_canBeChanged__ = false;
      if ("id".equals(_vName)) __id_canBeChanged__ = false;
      if ("show".equals(_vName)) __show_canBeChanged__ = false;
    }

// --------------------------
// Create the control elements
// --------------------------

    private void createControl() {
        // A hidden helper frame named _TOP_SECRET_ is added first, ahead of the visible elements.
        addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
        // Each element names its parent by an element name added earlier in this method, so the
        // adding order follows the containment tree: frame, panel, then drawables and controls.
        // Every element gets updateAfterModelAction() as a second action.
        drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","0,0").setProperty("size","712,427").getObject();
        // Values written as %...% are model method calls that supply the property, here the four
        // axis limits with autoscaling off.
        drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_drawingPanel_minimumX()%").setProperty("maximumX","%_model._method_for_drawingPanel_maximumX()%").setProperty("minimumY","%_model._method_for_drawingPanel_minimumY()%").setProperty("maximumY","%_model._method_for_drawingPanel_maximumY()%").setProperty("square","true").setProperty("background","200,220,208").getObject();
        // Plain names such as n, xc, yc and r bind a property to the model variable of that name.
        // Both shape sets draw n unfilled black ellipses sized from r, one set at xc and the other
        // at xc2.
        shapeSet = (Set) addElement(new ControlShapeSet2D(),"shapeSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("numberOfElements","n").setProperty("x","xc").setProperty("y","yc").setProperty("sizeX","r").setProperty("sizeY","r").setProperty("style","ELLIPSE").setProperty("lineColor","BLACK").setProperty("fillColor","null").getObject();
        // Both rectangles use the drawing panel's own background colour for line and fill. Their
        // size and visibility come from model methods.
        shape = (ElementShape) addElement(new ControlShape2D(),"shape").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizeX","%_model._method_for_shape_sizeX()%").setProperty("sizeY","%_model._method_for_shape_sizeY()%").setProperty("visible","%_model._method_for_shape_visible()%").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("lineColor","200,220,208").setProperty("fillColor","200,220,208").getObject();
        shapeSet2 = (Set) addElement(new ControlShapeSet2D(),"shapeSet2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("numberOfElements","n").setProperty("x","xc2").setProperty("y","yc").setProperty("sizeX","r").setProperty("sizeY","r").setProperty("style","ELLIPSE").setProperty("lineColor","BLACK").setProperty("fillColor","null").getObject();
        shape2 = (ElementShape) addElement(new ControlShape2D(),"shape2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizeX","%_model._method_for_shape2_sizeX()%").setProperty("sizeY","%_model._method_for_shape2_sizeY()%").setProperty("visible","%_model._method_for_shape2_visible()%").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("lineColor","200,220,208").setProperty("fillColor","200,220,208").getObject();
        // A vertical blue line at x = 0 with zero width; its y position and height come from the
        // model.
        segment = (ElementSegment) addElement(new ControlSegment2D(),"segment").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","%_model._method_for_segment_y()%").setProperty("sizeX","0").setProperty("sizeY","%_model._method_for_segment_sizeY()%").setProperty("lineColor","BLUE").setProperty("lineWidth","2").getObject();
        // This shape sits at xc,yc, its interaction is limited by ENABLED_X, and dragging it runs
        // a model method.
        shape3 = (ElementShape) addElement(new ControlShape2D(),"shape3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","xc").setProperty("y","yc").setProperty("sizeX","%_model._method_for_shape3_sizeX()%").setProperty("sizeY","%_model._method_for_shape3_sizeY()%").setProperty("enabledPosition","ENABLED_X").setProperty("dragAction","_model._method_for_shape3_dragAction()").getObject();
        buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","HBOX").setProperty("borderType","LOWERED_ETCHED").getObject();
        resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").getObject();
        // The slider edits dr from 0.1 up to a model-supplied maximum, with one action while
        // dragging and another on release.
        slider = (JSliderDouble) addElement(new ControlSlider(),"slider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","dr").setProperty("minimum","0.1").setProperty("maximum","%_model._method_for_slider_maximum()%").setProperty("format","r=0.00").setProperty("dragaction","_model._method_for_slider_dragaction()").setProperty("action","_model._method_for_slider_action()").getObject();
        slider2 = (JSliderDouble) addElement(new ControlSlider(),"slider2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","vi").setProperty("minimum","%_model._method_for_slider2_minimum()%").setProperty("maximum","%_model._method_for_slider2_maximum()%").setProperty("format","V=0.00").setProperty("dragaction","_model._method_for_slider2_dragaction()").setProperty("action","_model._method_for_slider2_action()").getObject();
        // This two-state button shows the play image or the pause image depending on _isPaused,
        // and each state runs its own model method.
        playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","_isPaused").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
        checkBox = (JCheckBox) addElement(new ControlCheckBox(),"checkBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","show").setProperty("text","show").getObject();
    }

    /**
     * Re-applies only the fixed literal properties set in createControl. Properties bound to model
     * variables or computed by %...% methods are not listed here.
     */
    @Override
    public void reset() {
        getElement("drawingFrame").setProperty("title","Frame").setProperty("visible","true");
        getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("background","200,220,208");
        getElement("shapeSet").setProperty("style","ELLIPSE").setProperty("lineColor","BLACK").setProperty("fillColor","null");
        getElement("shape").setProperty("x","0").setProperty("y","0").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("lineColor","200,220,208").setProperty("fillColor","200,220,208");
        getElement("shapeSet2").setProperty("style","ELLIPSE").setProperty("lineColor","BLACK").setProperty("fillColor","null");
        getElement("shape2").setProperty("x","0").setProperty("y","0").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("lineColor","200,220,208").setProperty("fillColor","200,220,208");
        getElement("segment").setProperty("x","0").setProperty("sizeX","0").setProperty("lineColor","BLUE").setProperty("lineWidth","2");
        getElement("shape3").setProperty("enabledPosition","ENABLED_X");
        getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED");
        getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
        getElement("slider").setProperty("minimum","0.1").setProperty("format","r=0.00");
        getElement("slider2").setProperty("format","V=0.00");
        getElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
        getElement("checkBox").setProperty("text","show");
      // All thirteen flags are set to true before super.reset(), so no block set by blockVariable
      // survives a reset.
      __range_canBeChanged__ = true;
      __t_canBeChanged__ = true;
      __dt_canBeChanged__ = true;
      __dr_canBeChanged__ = true;
      __n_canBeChanged__ = true;
      __xc_canBeChanged__ = true;
      __xc2_canBeChanged__ = true;
      __yc_canBeChanged__ = true;
      __r_canBeChanged__ = true;
      __v_canBeChanged__ = true;
      __vi_canBeChanged__ = true;
      __id_canBeChanged__ = true;
      __show_canBeChanged__ = true;
        super.reset();
    }
}
