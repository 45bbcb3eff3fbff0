/*
 * Wraps the java.util.logging logger of a given name so callers log FINE messages with
 * String.format templates, the only level offered here.
 */
package it.valladex.logger;

import javax.annotation.Nonnull;

/***********************************************************************************************************************
 *
 * A logger taking {@link String#format(String, Object...)} templates, handing on to {@code java.util.logging}.
 *
 **********************************************************************************************************************/
public final class Logger
  {
    @Nonnull
    private final java.util.logging.Logger delegate;

    private Logger (final @Nonnull java.util.logging.Logger delegate)
      {
        this.delegate = delegate;
      }

    @Nonnull
    public static Logger getLogger (final @Nonnull String name)
      {
        return new Logger(java.util.logging.Logger.getLogger(name));
      }

    public void fine (final @Nonnull String template, final Object ... args)
      {
        // The message goes as a supplier, so formatting, and any error from a bad template,
        // happens only when FINE is loggable.
        delegate.fine(() -> String.format(template, args));
      }
  }
