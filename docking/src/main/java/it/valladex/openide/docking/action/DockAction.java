/*
 * Enables or disables a docking action according to the mode that holds the activated
 * TopComponent, and moves that component into a target mode when the action runs. A listener on
 * the TopComponent registry stores the activated component in a field and asks the subclass,
 * through testEnabled with the current mode's name, whether the action applies. Subclasses name
 * the target mode through getModeName. Running the action closes the component, docks it into the
 * target mode, reopens it and activates it again.
 */
package it.valladex.openide.docking.action;

import it.valladex.logger.Logger;
import it.valladex.openide.util.actions.EnhancedCallableSystemAction;

import java.awt.EventQueue;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/***********************************************************************************************************************
 *
 * Base class for actions that dock the active {@link TopComponent} into another mode.
 *
 **********************************************************************************************************************/
public abstract class DockAction extends EnhancedCallableSystemAction
  {
    private static final String CLASS = DockAction.class.getName();
    private static final Logger logger = Logger.getLogger(CLASS);

    /**
     * Written by the registry listener and read by doPerformAction; it is null while nothing is
     * activated, and then performing the action does nothing.
     */
    @CheckForNull
    private TopComponent activeComponent;
    
    /*******************************************************************************************************************
     *
     * Constructor.
     * 
     ******************************************************************************************************************/
    public DockAction()
      { 
        // Activation is tracked here: activeComponent changes on PROP_ACTIVATED events, and the
        // component already active when the action is created is taken through the same path.
        final PropertyChangeListener listener = new PropertyChangeListener()
          {
            @Override
            public void propertyChange (final @Nonnull PropertyChangeEvent event)
              { 
                if (TopComponent.Registry.PROP_ACTIVATED.equals(event.getPropertyName()))
                  {
                    activeComponent = (TopComponent)event.getNewValue();
                    boolean enabled = false;
                    
                    if (activeComponent != null) 
                      {
                        Mode mode = WindowManager.getDefault().findMode(activeComponent);
                        // A component that is not docked in any mode has no mode
                        enabled = (mode != null) && testEnabled(mode.getName());
                      }

                    // The enabled state is recomputed on every activation change, so it is false
                    // whenever there is no activated component or the component has no mode.
                    setEnabled(enabled);
                  }
              }
          };
        TopComponent.getRegistry().addPropertyChangeListener(listener);
        listener.propertyChange(new PropertyChangeEvent(this, TopComponent.Registry.PROP_ACTIVATED, null,
                                                        TopComponent.getRegistry().getActivated()));
      }

    /*******************************************************************************************************************
     *
     * {@inheritDoc}
     * 
     ******************************************************************************************************************/
    @Override
    protected final void doPerformAction()
      { 
        if (activeComponent != null)
          {
            // The window system calls below run on the event dispatch thread; this check only runs
            // when assertions are enabled.
            assert EventQueue.isDispatchThread() : "Not in EDT!";

            // The target mode is looked up by name on each call; if no mode has that name, the
            // component is left where it is.
            final Mode targetMode = WindowManager.getDefault().findMode(getModeName());
            logger.fine("doPerformAction() - docking to %s", targetMode);
  
            if (targetMode != null)
              {
                // Closing the component may change activation and so this field; the local copy
                // keeps all four steps on the same component.
                final TopComponent component = activeComponent;
                // The component is closed before dockInto and then opened in the new mode.
                // requestActive fires a new activation event, which recomputes the enabled state,
                // e.g. after a move to "leftpane" the left action's testEnabled("leftpane") is
                // false, so it turns itself off.
                component.close();
                targetMode.dockInto(component);
                component.open();
                component.requestActive();
              }
          }
      }

    /**
     * The mode name passed to findMode in doPerformAction.
     */
    @Nonnull
    public abstract String getModeName();
    
    /**
     * Receives the name of the activated component's current mode; returning true enables the
     * action.
     */
    public abstract boolean testEnabled (@Nonnull String mode);
  }
