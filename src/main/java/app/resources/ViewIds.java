package app.resources;

/** Standin for generated IDs from the project's R-class. */
public final class ViewIds
{

	public static final int primaryViewId;

	public static final int secondaryViewId;

	public static final int tertiaryViewId;
	/**
	 * Assigned here, not in the declarations, so these are not compile-time constants. Other
	 * classes read them at run time, and they cannot be switch labels.
	 */
	static
	{
		primaryViewId = 2131361794;
		secondaryViewId = 2131361837;
		tertiaryViewId = 2131361849;
	}

}
