/*
 * Runs the docking actions in a full GUI platform with all clusters and modules, looking each
 * action up by its menu registration and moving fresh windows between the left and right panes.
 * Helpers open a window in a named mode and make it active, then run an action and, in a later
 * event-queue task, check the window's new mode, that it stays open and activated, and which
 * action is enabled afterwards. Each step runs on the event thread through invokeAndWait, so the
 * test thread waits for it and its assertions.
 */
package it.valladex.openide.docking;

import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import junit.framework.Test;
import org.netbeans.junit.NbModuleSuite;
import org.netbeans.junit.NbTestCase;
import org.openide.filesystems.FileUtil;
import org.openide.util.actions.CallableSystemAction;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/***********************************************************************************************************************
 *
 * Docks windows with the module's actions, taken from their menu registration, in the assembled platform.
 *
 **********************************************************************************************************************/
public class DockingTest extends NbTestCase
  {
    public DockingTest (final String name)
      {
        super(name);
      }

    public static Test suite()
      {
        // The tests run in the listed order, so the first one looks the actions up before any
        // other test has created them.
        return NbModuleSuite.createConfiguration(DockingTest.class).gui(true).clusters(".*").enableModules(".*")
                            .addTest("testActiveBeforeTheActionsExist", "testDockToLeftSide", "testDockToRightSide",
                                     "testDisabledAndInertInAnotherMode")
                            .suite();
      }

    private CallableSystemAction action (final String side)
      {
        // For side Left this resolves the instance file ending in DockToLeftSideAction.instance;
        // each call looks it up again.
        return FileUtil.getConfigObject("Menu/Window/it-valladex-openide-docking-action-DockTo" + side + "SideAction.instance",
                                        CallableSystemAction.class);
      }

    private String mode (final TopComponent tc)
      {
        return WindowManager.getDefault().findMode(tc).getName();
      }

    private TopComponent openIn (final String mode)
      throws Exception
      {
        final TopComponent tc = new TopComponent();
        EventQueue.invokeAndWait(() ->
          {
            WindowManager.getDefault().findMode(mode).dockInto(tc);
            tc.open();
            tc.requestActive();
          });
        return tc;
      }

    private void dock (final TopComponent tc, final String side, final String back)
      throws Exception
      {
        EventQueue.invokeAndWait(() ->
          {
            assertTrue(action(side).isEnabled());
            action(side).actionPerformed(null);
          });
        // A separate task queued after the first returns, so events the action posted run before
        // these checks; the expected mode is the side lowercased plus pane, so Left gives
        // leftpane.
        EventQueue.invokeAndWait(() ->
          {
            assertEquals(side.toLowerCase() + "pane", mode(tc));
            assertTrue(tc.isOpened());
            assertSame(tc, TopComponent.getRegistry().getActivated());
            assertFalse(action(side).isEnabled());
            assertTrue(action(back).isEnabled());
          });
      }

    // Runs first: nothing in the platform has created the actions yet
    public void testActiveBeforeTheActionsExist()
      throws Exception
      {
        final TopComponent tc = openIn("rightpane");
        EventQueue.invokeAndWait(() -> {}); // the activation events go out before the actions exist
        // Right is already disabled because the window sits in rightpane, though no activation
        // event reached the newly created actions.
        EventQueue.invokeAndWait(() -> assertFalse(action("Right").isEnabled()));
        dock(tc, "Left", "Right");
      }

    public void testDockToLeftSide()
      throws Exception
      {
        final TopComponent other = openIn("rightpane");
        // As a dialog shown on closing would, runs the events queued by then
        TopComponent.getRegistry().addPropertyChangeListener(event ->
          {
            // The exit is queued before entering, so the nested loop dispatches what was queued
            // earlier and then returns; the listener stays registered for the later tests.
            final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
            EventQueue.invokeLater(loop::exit);
            loop.enter();
          });
        dock(openIn("rightpane"), "Left", "Right");
        // Only the activated window moves; the other one stays in rightpane.
        EventQueue.invokeAndWait(() -> assertEquals("rightpane", mode(other)));
      }

    public void testDockToRightSide()
      throws Exception
      {
        dock(openIn("leftpane"), "Right", "Left");
      }

    public void testDisabledAndInertInAnotherMode()
      throws Exception
      {
        final TopComponent tc = openIn("editor");
        EventQueue.invokeAndWait(() ->
          {
            for (final String side : new String[] { "Left", "Right" })
              {
                assertFalse(action(side).isEnabled());
                // Performing a disabled action anyway must leave the window in editor.
                action(side).actionPerformed(null);
              }
            assertEquals("editor", mode(tc));
          });
      }
  }
