package bririDex;

/**
 * Static helpers that print a failure message to standard output; throwX then throws it as a
 * JlwException.
 */
public class JlwExceptionHelper {
	public static void handleFault(String message, Throwable t) {
		System.out.println(message);
	}

	public static void handleFault(Exception e) throws JlwException {
		throwX(e.getMessage(), e);
	}

	public static void handleFault(String message, Exception e) throws JlwException {
		throwX(message, e);
	}

	public static void throwX(String message, Exception e) throws JlwException {
		System.out.println(message);
		e.printStackTrace();
		throw new JlwException(message);
	}

}
