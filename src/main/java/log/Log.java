/*
 * Wraps one java.util.logging logger so that each message becomes one bare line in a single file
 * chosen at run time.
 */
package log;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * The library's log. Nothing is written anywhere until setLogFile is called.
 */
public class Log
{
	private static final Logger logger = Logger.getLogger("canonicalizer");

	static
	{
		// Without this, messages would also reach the root logger's handlers, by default the
		// console.
		logger.setUseParentHandlers(false);
	}

	/**
	 * Sends every following line to this file, replacing the file set before, if any.
	 */
	public static void setLogFile(String logFile) throws SecurityException, IOException
	{
		// FileHandler opens the file now, truncating it by default, so a bad path throws here,
		// before the old handler is removed.
		FileHandler handler = new FileHandler(logFile);
		handler.setFormatter(new Formatter() {
			@Override
			public String format(LogRecord record)
			{
				// Only the message and a line separator, so each log call adds exactly one line;
				// failedTraversalIsLogged counts lines.
				return record.getMessage() + System.lineSeparator();
			}
		});
		for (Handler old : logger.getHandlers())
		{
			logger.removeHandler(old);
			// Closing releases the previous file.
			old.close();
		}
		logger.addHandler(handler);
	}

	public static void log(String message)
	{
		logger.info(message);
	}
}
