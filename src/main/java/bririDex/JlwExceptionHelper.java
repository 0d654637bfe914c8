package bririDex;

/**
 * Static helpers that print a failure message to standard output.
 */
public class JlwExceptionHelper {
	public static void handleFault(String message, Throwable t) {
		System.out.println(message);
	}

	public static void handleFault(Exception e) throws JlwException {
		throwX(e.getMessage(), e);
	}

	public static void handleFault(String message, Exception e) {
		throwX(message, e);
	}

	public static void throwX(String message, Exception e) {
		System.out.println(message);
		e.printStackTrace();
		new JlwException(message);
	}

}
