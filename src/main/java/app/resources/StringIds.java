package app.resources;

/** Standin for generated IDs from the project's R-class. */
public final class StringIds
{

	public static final int titleStringId;
	/**
	 * Being assigned in a static block, this is not a compile-time constant, so it is read at run
	 * time and cannot be a switch label.
	 */
	static
	{
		titleStringId = 2131689473;
	}

}
