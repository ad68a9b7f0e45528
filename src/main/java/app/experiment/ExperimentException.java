package app.experiment;

/**
 * An experiment could not be read, or analytics is not there to hold it.
 */
public class ExperimentException extends Exception {
  public ExperimentException(String message) {
    super(message);
  }

  public ExperimentException(String message, Exception cause) {
    super(message, cause);
  }
}
