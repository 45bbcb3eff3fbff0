package it.valladex.openide.util.actions;

import javax.annotation.Nonnull;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

/***********************************************************************************************************************
 *
 * A {@link CallableSystemAction} performed in the event thread, whose display name is the entry keyed by the simple
 * name of the concrete class in the {@code Bundle.properties} beside it.
 *
 **********************************************************************************************************************/
public abstract class EnhancedCallableSystemAction extends CallableSystemAction
  {
    @Override
    public final void performAction()
      {
        doPerformAction();
      }

    protected abstract void doPerformAction();

    @Override
    protected boolean asynchronous()
      {
        return false;
      }

    @Override
    @Nonnull
    public String getName()
      {
        return NbBundle.getMessage(getClass(), getClass().getSimpleName());
      }

    @Override
    @Nonnull
    public HelpCtx getHelpCtx()
      {
        return HelpCtx.DEFAULT_HELP;
      }
  }
