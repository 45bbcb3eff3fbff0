/*
 * Docks the activated component into the "rightpane" mode, and is enabled only while that
 * component is in the "leftpane" mode, so it moves components from left to right and disables
 * itself once the move is done.
 */
package it.valladex.openide.docking.action;

import javax.annotation.Nonnull;

/***********************************************************************************************************************
 *
 * Docks the active {@link TopComponent} to the right side mode.
 *
 **********************************************************************************************************************/
public final class DockToRightSideAction extends DockAction
  {
    private static final long serialVersionUID = 6160034738700590250L;

    /*******************************************************************************************************************
     *
     * {@inheritDoc}
     * 
     ******************************************************************************************************************/
    @Override
    public @Nonnull String getModeName()
      {
        return "rightpane";
      }
    
    @Override
    public boolean testEnabled (final @Nonnull String mode) 
      {
        // Components in any other mode, "rightpane" included, leave this action disabled.
        return "leftpane".equals(mode);
      }
  }
