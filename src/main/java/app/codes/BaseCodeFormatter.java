package app.codes;

/**
 * Base of the code formatters. CodeFormatter's conversion is static and takes nothing from it.
 */
public abstract class BaseCodeFormatter {
}
