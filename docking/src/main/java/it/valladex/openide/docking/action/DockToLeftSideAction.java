/*
 * Docks the activated component into the "leftpane" mode, and is enabled only while that component
 * is in the "rightpane" mode, so it moves components from right to left and disables itself once
 * the move is done.
 */
package it.valladex.openide.docking.action;

import javax.annotation.Nonnull;

/***********************************************************************************************************************
 *
 * Docks the active {@link TopComponent} to the left side mode.
 *
 **********************************************************************************************************************/
public final class DockToLeftSideAction extends DockAction
  {
    private static final long serialVersionUID = 6016169093996503072L;
    
    /*******************************************************************************************************************
     *
     * {@inheritDoc}
     * 
     ******************************************************************************************************************/
    @Override
    public @Nonnull String getModeName()
      {
        return "leftpane";
      }
    
    @Override
    public boolean testEnabled (final @Nonnull String mode) 
      {
        // Components in any other mode, "leftpane" included, leave this action disabled.
        return "rightpane".equals(mode);
      }
  }
