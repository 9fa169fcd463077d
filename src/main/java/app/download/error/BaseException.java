/*
 * Root checked exception for the download error types, with an optional message.
 */
package app.download.error;

import java.util.HashMap;

public class BaseException extends Exception {

	public BaseException() {
		new HashMap<>();
	}

	public BaseException(String message) {
		super(message);
		new HashMap<>();
	}
}
